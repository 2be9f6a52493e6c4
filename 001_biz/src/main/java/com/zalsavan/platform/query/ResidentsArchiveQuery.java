package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over residents archive records.
 * Each non-null field becomes one condition, joined with AND.
 */
public class ResidentsArchiveQuery extends BaseQuery {

	/** Key. */
	private String id;
	/** Soft delete flag (YnEnums). */
	private Integer yn;

	/**
	 * With both fields null no condition is added. An empty id is not null, so it still adds an IS
	 * condition on the empty value.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != yn) {
			condition.and("yn", yn, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over lab reports.
 * Each non-null field becomes one condition, joined with AND.
 */
public class LisReportQuery extends BaseQuery {

	/** Key. */
	private String id;

	/**
	 * id is the only filter; when it is null the query has no condition, and an empty id still
	 * adds one.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}

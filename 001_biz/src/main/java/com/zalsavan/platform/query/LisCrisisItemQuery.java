/*
 * Builds a MongoQuery over lab crisis items from an optional id and an optional numeric status.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over lab crisis items.
 * Each non-null field becomes one condition, joined with AND.
 */
public class LisCrisisItemQuery extends BaseQuery {

	/** Key. */
	private String id;
	/** Handling status. */
	private Integer status;

	/**
	 * Each of the two fields adds an IS condition only when it is not null, id first and then
	 * status. For example, status 2 with id null yields the single condition status IS 2.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != status) {
			condition.and("status", status, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}

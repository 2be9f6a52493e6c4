/*
 * Filters entries of the sync queue by key, action, entity class, entity id and status, turning
 * the fields that are set into a MongoQuery; a caller can, for example, look up all pending
 * entries for one entity by setting className, dataId and status together.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over the sync queue.
 * Each non-null field becomes one condition, joined with AND.
 */
public class SyncDataQuery extends BaseQuery {

	/** Key. */
	private String id;
	/** Sync action. */
	private String action;
	/** Class name of the entity. */
	private String className;
	/** Id of the entity. */
	private String dataId;
	/** Sync status. */
	private Integer status;

	/**
	 * A fresh MongoCondition is built per call with one equality per non-null field, in
	 * declaration order; with all five null the query has no filter and matches the whole queue.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != action) {
			condition.and("action", action, MongoOper.IS);
		}
		if (null != className) {
			condition.and("className", className, MongoOper.IS);
		}
		// dataId alone does not name one entity, since ids from different classes could collide;
		// pairing it with className narrows the match to one entity's entries.
		if (null != dataId) {
			condition.and("dataId", dataId, MongoOper.IS);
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

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}

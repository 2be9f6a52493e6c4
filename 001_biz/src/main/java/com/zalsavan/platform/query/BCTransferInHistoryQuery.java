/*
 * Turns a filter on id, status and a transfer-in time window into a MongoDB query, adding one
 * condition per non-null field and joining them with AND.
 */
package com.zalsavan.platform.query;

import java.util.Date;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over blood-card transfer-in history.
 * Each non-null field becomes one condition, joined with AND.
 */
public class BCTransferInHistoryQuery extends BaseQuery {

	/** Key. */
	private String id;
	/** Status of the transfer-in. */
	private Integer status;
	/** Earliest transfer-in time, inclusive. */
	private Date inDateStart;
	/** Latest transfer-in time, inclusive. */
	private Date inDateEnd;

	/**
	 * Both bounds go on the same inDate field, so setting both gives a closed window, while
	 * setting only one leaves the range open on the other side.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != status) {
			condition.and("status", status, MongoOper.IS);
		}
		if (null != inDateStart) {
			// GTE keeps the start inclusive; a start later than the end gives a window no document
			// can satisfy.
			condition.and("inDate", inDateStart, MongoOper.GTE);
		}
		if (null != inDateEnd) {
			// LTE includes a record stamped exactly at the end time, but if the end is midnight,
			// records later that same day fall outside the window.
			condition.and("inDate", inDateEnd, MongoOper.LTE);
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

	public Date getInDateStart() {
		return inDateStart;
	}

	public void setInDateStart(Date inDateStart) {
		this.inDateStart = inDateStart;
	}

	public Date getInDateEnd() {
		return inDateEnd;
	}

	public void setInDateEnd(Date inDateEnd) {
		this.inDateEnd = inDateEnd;
	}
}

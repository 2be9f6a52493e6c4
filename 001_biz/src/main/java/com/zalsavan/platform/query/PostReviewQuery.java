/*
 * Builds a MongoQuery over postpartum review records from up to four optional equality filters on
 * id, parentId, hospitalId and yn.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query of postpartum review records (PostReviewModel).
 */
public class PostReviewQuery extends BaseQuery {

	private String id;
	private String parentId;
	private String hospitalId;
	/**
	 * Integer rather than int, so a null yn lets convertToQuery leave the yn condition out.
	 */
	private Integer yn;

	/**
	 * Each non-null field becomes one condition; the conditions are joined with AND.
	 */
	public MongoQuery convertToQuery() {
		// Fields are checked in declaration order. With id "r1" and hospitalId "h1" set and the
		// rest null, the query holds id IS "r1" and hospitalId IS "h1". A non-null empty string
		// still adds a condition, since only null is skipped.
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != parentId) {
			condition.and("parentId", parentId, MongoOper.IS);
		}
		if (null != hospitalId) {
			condition.and("hospitalId", hospitalId, MongoOper.IS);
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

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

/*
 * Builds a MongoQuery over referral apply orders from an optional parentId and an optional
 * hospitalId.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query of referral apply orders (ReferralApplyOrderModel).
 */
public class ReferralApplyOrderQuery extends BaseQuery {

	private String parentId;
	private String hospitalId;

	/**
	 * Each non-null field becomes one condition; the conditions are joined with AND.
	 */
	public MongoQuery convertToQuery() {
		// Each field adds an IS condition only when it is not null, parentId first and then
		// hospitalId. With both null the query has no condition, and with only parentId "p1" it
		// holds parentId IS "p1".
		MongoCondition condition = MongoCondition.newInstance();
		if (null != parentId) {
			condition.and("parentId", parentId, MongoOper.IS);
		}
		if (null != hospitalId) {
			condition.and("hospitalId", hospitalId, MongoOper.IS);
		}
		return condition.toMongoQuery();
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
}

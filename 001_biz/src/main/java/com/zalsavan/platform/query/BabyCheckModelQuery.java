/*
 * Builds a MongoDB query for baby checks, adding an exact-match condition for each of buildId,
 * hospitalId and yn that is not null, joined with AND.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query of baby checks.
 */
public class BabyCheckModelQuery extends BaseQuery {

	private String buildId;
	private String hospitalId;
	/**
	 * Soft delete flag; set it to 1 to leave out deleted checks, or leave it null to match both.
	 */
	private Integer yn;

	/**
	 * With every field null, no condition is added and the condition stays empty.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != buildId) {
			condition.and("buildId", buildId, MongoOper.IS);
		}
		if (null != hospitalId) {
			condition.and("hospitalId", hospitalId, MongoOper.IS);
		}
		if (null != yn) {
			condition.and("yn", yn, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getBuildId() {
		return buildId;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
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

package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over first antenatal examinations (AntExChuModel).
 * Each non-null field becomes one condition, joined with AND.
 */
public class AntExChuQuery extends BaseQuery {

	/** Id of the person (PersonModel). */
	private String pid;
	/** Id of the pregnancy record (Patients). */
	private String parentId;
	/** Hospital of the examination. */
	private String hospitalId;
	/** Soft delete flag (YnEnums). */
	private Integer yn;

	/**
	 * A null field adds no condition, so leaving yn null returns soft-deleted examinations too. An
	 * empty string is not null and matches only an empty value.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != pid) {
			condition.and("pid", pid, MongoOper.IS);
		}
		if (null != parentId) {
			condition.and("parentId", parentId, MongoOper.IS);
		}
		if (null != hospitalId) {
			condition.and("hospitalId", hospitalId, MongoOper.IS);
		}
		// yn is checked last, but order does not matter because all the conditions are joined with
		// AND.
		if (null != yn) {
			condition.and("yn", yn, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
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

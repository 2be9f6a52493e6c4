/*
 * Turns the filled-in fields of a baby query into a MongoQuery. Each of the six filter fields that
 * is not null adds one equality condition on the stored field of the same name, and null fields
 * add nothing. The order field travels alongside for callers and takes no part in convertToQuery.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query of baby records; order names the field to sort by (not a filter).
 */
public class BabyModelQuery extends BaseQuery {

	private String id;
	private String pid;
	private String source;
	private String enable;
	private String hospitalId;
	private Integer yn;
	/** Field to sort by, descending */
	private String order;

	/**
	 * Builds the filter in a fixed order: id, pid, source, enable, hospitalId, yn. With all six
	 * null the result carries no conditions. Example: pid "p1" and yn 1 give pid IS "p1" and yn IS
	 * 1.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != pid) {
			condition.and("pid", pid, MongoOper.IS);
		}
		if (null != source) {
			condition.and("source", source, MongoOper.IS);
		}
		if (null != enable) {
			condition.and("enable", enable, MongoOper.IS);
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

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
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

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}

/*
 * Builds a MongoQuery over prenatal screening records. The fields parentId, hospitalId, status and
 * yn each add an equality condition when set, and lastMensesEnd adds an upper bound on the stored
 * lastMenses date. Fields left null add nothing.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

import java.util.Date;

/**
 * Query of prenatal screening records (SieveModel).
 */
public class SieveQuery extends BaseQuery {

	private String parentId;
	private String hospitalId;
	/**
	 * Matched with IS, so one status value per query.
	 */
	private Integer status;
	/** Latest last menses, inclusive */
	private Date lastMensesEnd;
	private Integer yn;

	/**
	 * Each non-null field becomes one condition; the conditions are joined with AND.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != parentId) {
			condition.and("parentId", parentId, MongoOper.IS);
		}
		if (null != hospitalId) {
			condition.and("hospitalId", hospitalId, MongoOper.IS);
		}
		if (null != status) {
			condition.and("status", status, MongoOper.IS);
		}
		// last menses on or before lastMensesEnd
		if (null != lastMensesEnd) {
			// The queried field is lastMenses, not lastMensesEnd; the Java field name only carries
			// the bound. With lastMensesEnd set to some date D and status 1, records need status 1
			// and a lastMenses no later than D.
			condition.and("lastMenses", lastMensesEnd, MongoOper.LTE);
		}
		if (null != yn) {
			condition.and("yn", yn, MongoOper.IS);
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getLastMensesEnd() {
		return lastMensesEnd;
	}

	public void setLastMensesEnd(Date lastMensesEnd) {
		this.lastMensesEnd = lastMensesEnd;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

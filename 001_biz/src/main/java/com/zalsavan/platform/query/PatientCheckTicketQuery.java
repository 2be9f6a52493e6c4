package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over free check tickets (PatientCheckTicket).
 * Each non-null field becomes one condition, joined with AND; sort only orders the results.
 */
public class PatientCheckTicketQuery extends BaseQuery {

	/** Id of the person (PersonModel). */
	private String pid;
	/** Id of the pregnancy record (Patients). */
	private String patientId;
	/** Hospital that issued the ticket. */
	private String hospitalId;
	/** Hospital where the ticket was used or cancelled. */
	private String consumeHospitalId;
	/** 1 usable, 2 used, 3 cancelled, 4 expired. */
	private Integer status;
	/** Field to order ascending by. */
	private String sort;

	/**
	 * sort never enters the condition, and with every field null none is added. An empty string is
	 * not null, so it still adds an IS condition.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != pid) {
			condition.and("pid", pid, MongoOper.IS);
		}
		if (null != patientId) {
			condition.and("patientId", patientId, MongoOper.IS);
		}
		// hospitalId and consumeHospitalId are separate conditions: setting both matches only
		// tickets issued by the one hospital and used or cancelled at the other.
		if (null != hospitalId) {
			condition.and("hospitalId", hospitalId, MongoOper.IS);
		}
		if (null != consumeHospitalId) {
			condition.and("consumeHospitalId", consumeHospitalId, MongoOper.IS);
		}
		// Matches one status code exactly; selecting several statuses takes more than one query.
		if (null != status) {
			condition.and("status", status, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getConsumeHospitalId() {
		return consumeHospitalId;
	}

	public void setConsumeHospitalId(String consumeHospitalId) {
		this.consumeHospitalId = consumeHospitalId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}

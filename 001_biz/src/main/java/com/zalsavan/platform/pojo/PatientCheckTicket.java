package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A free antenatal check ticket issued to a pregnant woman.
 */
@Document(collection = "lyms_patient_check_ticket")
public class PatientCheckTicket implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 830228663352949512L;

	/** Ticket number, kept as the document id. */
	private String id;
	/** Id of the person (PersonModel). */
	private String pid;
	/** Id of the pregnancy record (Patients). */
	private String patientId;
	/** Hospital that issued the ticket. */
	private String hospitalId;
	/** 1 usable, 2 used, 3 cancelled, 4 expired. */
	private Integer status;
	/** Hospital where the ticket was used or cancelled. */
	private String consumeHospitalId;
	/** Time the ticket was used. */
	private Date consumeDate;

	/**
	 * Because the ticket number is the document's _id, two tickets with the same number cannot
	 * exist side by side.
	 */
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

	/**
	 * consumeHospitalId applies to status 2 and 3, and consumeDate to status 2 only; a usable
	 * ticket (1) has neither.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * May differ from hospitalId when a ticket is used or cancelled at a hospital other than the
	 * one that issued it.
	 */
	public String getConsumeHospitalId() {
		return consumeHospitalId;
	}

	public void setConsumeHospitalId(String consumeHospitalId) {
		this.consumeHospitalId = consumeHospitalId;
	}

	public Date getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(Date consumeDate) {
		this.consumeDate = consumeDate;
	}
}

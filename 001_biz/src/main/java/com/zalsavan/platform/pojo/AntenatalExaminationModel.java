package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A later antenatal examination (产前复诊) of a pregnancy.
 */
@Document(collection = "lyms_antex")
public class AntenatalExaminationModel implements Serializable {

	/**
	 * Fixed so examinations serialized earlier still read back; changing it makes them fail to
	 * read.
	 */
	private static final long serialVersionUID = 272298846679962787L;

	/** Key, kept as the document id. */
	private String id;
	/** Id of the person (PersonModel). */
	private String pid;
	/** Id of the pregnancy record (Patients). */
	private String parentId;
	/** Hospital of the examination. */
	private String hospitalId;
	/** Bar code of the examination. */
	private String barCode;
	/** Date of the examination. */
	private Date checkDate;
	/** Examining doctor. */
	private String checkDoctor;
	/** Day of the next check. */
	private Date nextCheckTime;
	/** High-risk factor ids, as a JSON list. */
	private String riskFactor;
	/** Soft delete flag: 1 live, 0 deleted (YnEnums). */
	private Integer yn;
	/** Creation time. */
	private Date created;
	/** Last modification time. */
	private Date modified;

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

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	/**
	 * Called checkTime in AntExChuModel and in the list rows, so mapping into AntExRecordModel has
	 * to change the name.
	 */
	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public String getCheckDoctor() {
		return checkDoctor;
	}

	public void setCheckDoctor(String checkDoctor) {
		this.checkDoctor = checkDoctor;
	}

	public Date getNextCheckTime() {
		return nextCheckTime;
	}

	public void setNextCheckTime(Date nextCheckTime) {
		this.nextCheckTime = nextCheckTime;
	}

	/**
	 * Same content as AntExChuModel.highrisk under another name: ids as JSON text.
	 */
	public String getRiskFactor() {
		return riskFactor;
	}

	public void setRiskFactor(String riskFactor) {
		this.riskFactor = riskFactor;
	}

	/**
	 * Integer, so a null yn is neither 1 nor 0; a match on 1 leaves such examinations out.
	 */
	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public Date getModified() {
		return modified;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}
}

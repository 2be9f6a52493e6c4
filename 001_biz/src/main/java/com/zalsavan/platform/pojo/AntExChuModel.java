package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A first antenatal examination (产前初诊) of a pregnancy.
 */
@Document(collection = "lyms_antexchu")
public class AntExChuModel implements Serializable {

	/**
	 * Fixed so bytes from SerializUtils.objToByte still read back after fields change; a new value
	 * makes earlier bytes fail to read.
	 */
	private static final long serialVersionUID = 363001659631799742L;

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
	/** Time of the examination. */
	private Date checkTime;
	/** Day of the next check. */
	private Date nextCheckTime;
	/** Examining doctor. */
	private String prodDoctor;
	/** High-risk factor ids, as a JSON list. */
	private String highrisk;
	/** First day of the last menses. */
	private Date lastMenses;
	/** Number of spontaneous abortions. */
	private Integer abortionZR;
	/** Number of induced abortions. */
	private Integer abortionRG;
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
	 * The examination time is checkTime here but checkDate in AntenatalExaminationModel; a query
	 * over both needs each name.
	 */
	public Date getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}

	public Date getNextCheckTime() {
		return nextCheckTime;
	}

	public void setNextCheckTime(Date nextCheckTime) {
		this.nextCheckTime = nextCheckTime;
	}

	public String getProdDoctor() {
		return prodDoctor;
	}

	public void setProdDoctor(String prodDoctor) {
		this.prodDoctor = prodDoctor;
	}

	/**
	 * JSON text, not a list; it has to be parsed before its ids can be used.
	 */
	public String getHighrisk() {
		return highrisk;
	}

	public void setHighrisk(String highrisk) {
		this.highrisk = highrisk;
	}

	/**
	 * Returns the stored Date itself, so changing it changes this model too.
	 */
	public Date getLastMenses() {
		return lastMenses;
	}

	public void setLastMenses(Date lastMenses) {
		this.lastMenses = lastMenses;
	}

	/**
	 * Integer, so a missing count stays null rather than 0; unboxing it without a check throws
	 * NullPointerException.
	 */
	public Integer getAbortionZR() {
		return abortionZR;
	}

	public void setAbortionZR(Integer abortionZR) {
		this.abortionZR = abortionZR;
	}

	public Integer getAbortionRG() {
		return abortionRG;
	}

	public void setAbortionRG(Integer abortionRG) {
		this.abortionRG = abortionRG;
	}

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

package com.zalsavan.platform.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * SMS settings of one hospital.
 */
@Document(collection = "lyms_smsconfig")
public class SmsConfigModel implements Serializable {

	/**
	 * Keep this value unchanged for serialized copies.
	 */
	private static final long serialVersionUID = 8548443312624633527L;

	/** Key, kept as the document id. */
	private String id;
	/** Hospital the settings belong to. */
	private String hospitalId;
	/** Kind of SMS prefix; a new config starts with 0. */
	private Integer prefixType;
	/** JSON array of {deptPrefix, deptId, hospitalId} maps, one per department. */
	private String deptPrefix;
	/** Soft delete flag: 1 live, 0 deleted (YnEnums). */
	private Integer yn;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	/**
	 * Boxed, so a document without the field reads back null rather than 0.
	 */
	public Integer getPrefixType() {
		return prefixType;
	}

	public void setPrefixType(Integer prefixType) {
		this.prefixType = prefixType;
	}

	/**
	 * This is raw JSON text that is never parsed here, so an edit must write the whole array back
	 * as one string.
	 */
	public String getDeptPrefix() {
		return deptPrefix;
	}

	public void setDeptPrefix(String deptPrefix) {
		this.deptPrefix = deptPrefix;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

/*
 * Maps one referral reference value of a hospital to the lyms_refervalue collection through Spring
 * Data MongoDB, as a plain bean with no checks in its accessors. Unlike the Date-based records
 * beside it, its timestamps are epoch-millisecond Longs and its hospital id is an Integer.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;

/**
 * Referral reference value of a hospital; charRefer and emergencyChar are "" when unset.
 */
@Document(collection = "lyms_refervalue")
public class ReferValue implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Spring Data maps a field named id to the document's _id key.
	 */
	private String id;
	/**
	 * An Integer here, while the other records keep hospitalId as a String, so a value taken from
	 * them must be converted before it is compared or set.
	 */
	private Integer hospitalId;
	/** Diagnosis code */
	private String code;
	/** Syndrome code */
	private String standardCode;
	private String name;
	/** Referral value */
	private String charRefer;
	/** Emergency value */
	private String emergencyChar;
	/** Soft delete flag, YnEnums */
	private Integer yn;
	/** Epoch milliseconds */
	private Long createDate;
	/** Epoch milliseconds */
	private Long modifiedDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStandardCode() {
		return standardCode;
	}

	public void setStandardCode(String standardCode) {
		this.standardCode = standardCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCharRefer() {
		return charRefer;
	}

	public void setCharRefer(String charRefer) {
		this.charRefer = charRefer;
	}

	public String getEmergencyChar() {
		return emergencyChar;
	}

	public void setEmergencyChar(String emergencyChar) {
		this.emergencyChar = emergencyChar;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	/**
	 * Returns the raw millisecond count; new Date(getCreateDate()) turns it into a time, but an
	 * unset (null) value throws NullPointerException when unboxed to long.
	 */
	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	/**
	 * Same millisecond form as createDate, and the same unboxing rule holds when it is null.
	 */
	public Long getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}

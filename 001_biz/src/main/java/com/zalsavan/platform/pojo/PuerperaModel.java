/*
 * Maps one puerpera document to the lyms_puerpera collection through Spring Data MongoDB, as a
 * plain bean whose getters and setters read and write each field as given, with no checks or
 * conversion.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.Date;

/**
 * Puerpera (产妇) record.
 */
@Document(collection = "lyms_puerpera")
public class PuerperaModel implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 6451236958712301003L;

	/**
	 * Spring Data maps a field named id to the document's _id key.
	 */
	private String id;
	/** Id of the patient record this belongs to */
	private String parentId;
	/**
	 * Kept as a String, unlike the Integer hospitalId of ReferValue.
	 */
	private String hospitalId;
	/** Identity card number */
	private String cardNo;
	/** Soft delete flag, YnEnums YES (1) live, NO (0) deleted */
	private Integer yn;
	/**
	 * Nothing in this class fills created or modified; callers set both.
	 */
	private Date created;
	private Date modified;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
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

package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.Date;

/**
 * Postpartum review (产后复查) record of a patient.
 * queryPostOrder groups these by parentId, so a grouped result carries the parentId in id.
 */
@Document(collection = "lyms_postreview")
public class PostReviewModel implements Serializable {

	/**
	 * Keep this value unchanged; a new value makes previously serialized copies fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6451236958712301002L;

	/**
	 * Spring Data maps a field named id to the Mongo _id, so this is the document key in stored
	 * records.
	 */
	private String id;
	/** Id of the patient record this belongs to */
	private String parentId;
	/**
	 * Kept as a String here, while ReferValue keeps hospitalId as an Integer, so the two never
	 * compare equal directly.
	 */
	private String hospitalId;
	/** Appointed date of the next review */
	private Date nextCheckTime;
	/** Soft delete flag, YnEnums YES (1) live, NO (0) deleted */
	private Integer yn;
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

	public Date getNextCheckTime() {
		return nextCheckTime;
	}

	public void setNextCheckTime(Date nextCheckTime) {
		this.nextCheckTime = nextCheckTime;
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

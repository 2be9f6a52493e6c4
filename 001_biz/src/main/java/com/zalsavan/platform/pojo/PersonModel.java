package com.zalsavan.platform.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A person across pregnancies; pregnancy records (Patients) name it in pid.
 */
@Document(collection = "lyms_person")
public class PersonModel implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 3896836390180800399L;

	/** Key, kept as the document id. */
	private String id;
	/** 1 pregnant, 3 delivered. */
	private Integer type;
	/** Soft delete flag: 1 live, 0 deleted (YnEnums). */
	private Integer yn;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Kept in this document apart from each Patients.type, so updating one does not change the
	 * other.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

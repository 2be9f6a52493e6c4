package com.zalsavan.platform.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Settings of one assay (lab test) project of a hospital.
 */
@Document(collection = "lyms_assayconfig")
public class AssayConfig implements Serializable {

	/**
	 * Fixed so settings serialized earlier still read back.
	 */
	private static final long serialVersionUID = 4453084373933881643L;

	/** Key, kept as the document id. */
	private String id;
	/** Hospital the setting belongs to. */
	private String hospitalId;
	/** Project name. */
	private String projectName;
	/** Project code. */
	private String projectCode;
	/** Standard code of the project. */
	private String standardCode;
	/** Last modification time in epoch milliseconds. */
	private Long modifiedDate;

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

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getStandardCode() {
		return standardCode;
	}

	public void setStandardCode(String standardCode) {
		this.standardCode = standardCode;
	}

	/**
	 * Epoch milliseconds as a Long, not a Date as in the other models: 86400000 is one day after
	 * the epoch start; null when unset.
	 */
	public Long getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}

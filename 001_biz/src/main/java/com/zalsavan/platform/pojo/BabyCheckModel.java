/*
 * Holds one check of a baby in the lyms_babycheck collection, tied to its baby record only through
 * buildId. Besides the doctor, the age in months, the next date, the diagnosis and the growth
 * evaluations, it keeps its own copy of the birth date and a yn soft-delete flag. Each field has a
 * plain getter and setter and nothing else.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.Date;

/**
 * One check of a baby; buildId is the id of the BabyModel.
 */
@Document(collection = "lyms_babycheck")
public class BabyCheckModel implements Serializable {

	/**
	 * Fixed at 1, so a serialized check stays readable after a rebuild while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/** Id of the baby record (BabyModel) */
	private String buildId;
	private String hospitalId;
	/** Birth of the baby, kept in line with the baby record */
	private Date birth;
	private String checkDoctor;
	/** Age of the baby at the check, in months */
	private Integer checkMonth;
	/** Next check date */
	private Date nextDate;
	/** High risk factors, as JSON */
	private String highRisk;
	private String diagnose;
	/**
	 * BabyModel has fields with these four evaluation names and with nextDate, and its comment
	 * says it holds the latest check's values of them.
	 */
	private String weightEvaluate;
	private String heightEvaluate;
	private String headEvaluate;
	private String heightWeight;
	/** Soft delete flag, YnEnums */
	private Integer yn;
	/**
	 * Plain Dates that only callers set; nothing in this class fills created or modified.
	 */
	private Date created;
	private Date modified;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBuildId() {
		return buildId;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Date getBirth() {
		return birth;
	}

	/**
	 * Keeps any date it is given; keeping it equal to the baby record's birth is left to the
	 * caller.
	 */
	public void setBirth(Date birth) {
		this.birth = birth;
	}

	public String getCheckDoctor() {
		return checkDoctor;
	}

	public void setCheckDoctor(String checkDoctor) {
		this.checkDoctor = checkDoctor;
	}

	public Integer getCheckMonth() {
		return checkMonth;
	}

	public void setCheckMonth(Integer checkMonth) {
		this.checkMonth = checkMonth;
	}

	public Date getNextDate() {
		return nextDate;
	}

	public void setNextDate(Date nextDate) {
		this.nextDate = nextDate;
	}

	public String getHighRisk() {
		return highRisk;
	}

	public void setHighRisk(String highRisk) {
		this.highRisk = highRisk;
	}

	public String getDiagnose() {
		return diagnose;
	}

	public void setDiagnose(String diagnose) {
		this.diagnose = diagnose;
	}

	public String getWeightEvaluate() {
		return weightEvaluate;
	}

	public void setWeightEvaluate(String weightEvaluate) {
		this.weightEvaluate = weightEvaluate;
	}

	public String getHeightEvaluate() {
		return heightEvaluate;
	}

	public void setHeightEvaluate(String heightEvaluate) {
		this.heightEvaluate = heightEvaluate;
	}

	public String getHeadEvaluate() {
		return headEvaluate;
	}

	public void setHeadEvaluate(String headEvaluate) {
		this.headEvaluate = headEvaluate;
	}

	public String getHeightWeight() {
		return heightWeight;
	}

	public void setHeightWeight(String heightWeight) {
		this.heightWeight = heightWeight;
	}

	public Integer getYn() {
		return yn;
	}

	/**
	 * Takes any Integer: nothing here limits it to the YnEnums values, and null leaves the flag
	 * unset.
	 */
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

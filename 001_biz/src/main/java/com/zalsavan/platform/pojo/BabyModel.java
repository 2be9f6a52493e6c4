package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.Date;

/**
 * Baby record (book-building of a child); the latest growth evaluations and next check date are
 * copied here from the checks.
 */
@Document(collection = "lyms_baby")
public class BabyModel implements Serializable {

	/**
	 * Fixed at 1, so serialized records read back only while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/** Id of the mother (Patients) */
	private String parentId;
	/** Person id shared by all copies of the record */
	private String pid;
	private String name;
	private Integer sex;
	private Date birth;
	private String cardNo;
	private String hospitalId;
	/** Doctor who built the record */
	private String buildDoctor;
	/** Next check date, from the latest check */
	private Date nextDate;
	/**
	 * Copied from the latest BabyCheckModel; a check edited later leaves these stale until they
	 * are copied again.
	 */
	private String weightEvaluate;
	private String heightEvaluate;
	private String headEvaluate;
	private String heightWeight;
	/** Id of the master record this one is a copy of; empty for the master itself */
	private String source;
	/** "2" marks a copy made for another hospital */
	private String enable;
	/** Soft delete flag, YnEnums */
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

	public String getPid() {
		return pid;
	}

	/**
	 * Shared by all copies, so a change here has to reach the master and every copy.
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	/**
	 * Returns the stored Date itself, so changing it changes this record; BabyCheckModel.birth has
	 * to stay equal to it.
	 */
	public Date getBirth() {
		return birth;
	}

	public void setBirth(Date birth) {
		this.birth = birth;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getBuildDoctor() {
		return buildDoctor;
	}

	public void setBuildDoctor(String buildDoctor) {
		this.buildDoctor = buildDoctor;
	}

	public Date getNextDate() {
		return nextDate;
	}

	public void setNextDate(Date nextDate) {
		this.nextDate = nextDate;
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

	public String getSource() {
		return source;
	}

	/**
	 * Empty marks the master; copies hold its id, so the master's id must not change while copies
	 * exist.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	public String getEnable() {
		return enable;
	}

	/**
	 * A String field: the copy mark is the text "2", which an Integer 2 does not equal.
	 */
	public void setEnable(String enable) {
		this.enable = enable;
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

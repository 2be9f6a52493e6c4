package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * One row of the antenatal check list, flattened from an examination (type 1) or a first
 * examination (type 2) and the pregnant woman's record.
 */
@Document(collection = "lyms_antexrecord")
public class AntExRecordModel implements Serializable {

	/**
	 * Fixed so rows serialized earlier still read back; a new value makes them fail to read.
	 */
	private static final long serialVersionUID = 4091882404386137926L;

	/** Key, kept as the document id. */
	private String id;
	/** Id of the examination the row was made from. */
	private String fId;
	/** 1 from an AntenatalExaminationModel, 2 from an AntExChuModel. */
	private Integer type;
	/** Id of the pregnancy record (Patients). */
	private String parentId;
	/** Id of the person (PersonModel). */
	private String pid;
	/** Hospital of the examination. */
	private String hospitalId;
	/** Examining doctor. */
	private String checkDoctor;
	/** Time of the examination. */
	private Date checkTime;
	/** Day of the next check. */
	private Date nextCheckTime;
	/** Bar code of the examination. */
	private String barCode;
	/** Days from the last menses to the examination. */
	private Integer cDay;
	/** High-risk factor ids. */
	private List<String> hRisk;
	/** High-risk score. */
	private Integer hScore;
	/** High-risk level ids. */
	private List<String> hLevel;
	/** 2 while pregnant (patient type 1), 1 otherwise. */
	private Integer status;
	/** Name of the pregnant woman. */
	private String name;
	/** Identity card number. */
	private String cardNo;
	/** Phone number. */
	private String phone;
	/** Birth date. */
	private Date brith;
	/** First day of the last menses. */
	private Date lastMenses;
	/** Expected delivery date. */
	private Date dueDate;
	/** Booking date. */
	private Date buildTime;
	/** Doctor who made the booking. */
	private String buildDoctor;
	/** Current address: street and the rest. */
	private String address;
	/** Current address: province. */
	private String provinceId;
	/** Current address: city. */
	private String cityId;
	/** Current address: area. */
	private String areaId;
	/** Current address: street. */
	private String streetId;
	/** Registered address: street and the rest. */
	private String addressRegister;
	/** Registered address: province. */
	private String provinceRegisterId;
	/** Registered address: city. */
	private String cityRegisterId;
	/** Registered address: area. */
	private String areaRegisterId;
	/** Registered address: street. */
	private String streetRegisterId;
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

	/**
	 * Only meaningful together with type, which tells which collection this id belongs to.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	/**
	 * 1 means fId points into lyms_antex, 2 into lyms_antexchu; the id alone does not say which.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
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

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getCheckDoctor() {
		return checkDoctor;
	}

	public void setCheckDoctor(String checkDoctor) {
		this.checkDoctor = checkDoctor;
	}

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

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	/**
	 * Stored rather than computed, so it has to be rewritten when lastMenses or checkTime changes;
	 * a check 280 days after lastMenses gives 280.
	 */
	public Integer getcDay() {
		return cDay;
	}

	public void setcDay(Integer cDay) {
		this.cDay = cDay;
	}

	/**
	 * A list here, while the source models keep the ids as JSON text; the getter returns the
	 * stored list itself, so editing it edits the row.
	 */
	public List<String> gethRisk() {
		return hRisk;
	}

	public void sethRisk(List<String> hRisk) {
		this.hRisk = hRisk;
	}

	/**
	 * The lower-case h gives the bean property hScore, matching the field; gethRisk and gethLevel
	 * follow the same pattern.
	 */
	public Integer gethScore() {
		return hScore;
	}

	public void sethScore(Integer hScore) {
		this.hScore = hScore;
	}

	public List<String> gethLevel() {
		return hLevel;
	}

	public void sethLevel(List<String> hLevel) {
		this.hLevel = hLevel;
	}

	/**
	 * Not the patient type itself: patient type 1 becomes status 2, any other type becomes 1.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Date getBrith() {
		return brith;
	}

	public void setBrith(Date brith) {
		this.brith = brith;
	}

	public Date getLastMenses() {
		return lastMenses;
	}

	public void setLastMenses(Date lastMenses) {
		this.lastMenses = lastMenses;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getBuildTime() {
		return buildTime;
	}

	public void setBuildTime(Date buildTime) {
		this.buildTime = buildTime;
	}

	public String getBuildDoctor() {
		return buildDoctor;
	}

	public void setBuildDoctor(String buildDoctor) {
		this.buildDoctor = buildDoctor;
	}

	/**
	 * Current address fields pair with the Register ones of the same stem; copying one set into
	 * the other must keep the pairs matched.
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getStreetId() {
		return streetId;
	}

	public void setStreetId(String streetId) {
		this.streetId = streetId;
	}

	public String getAddressRegister() {
		return addressRegister;
	}

	public void setAddressRegister(String addressRegister) {
		this.addressRegister = addressRegister;
	}

	public String getProvinceRegisterId() {
		return provinceRegisterId;
	}

	public void setProvinceRegisterId(String provinceRegisterId) {
		this.provinceRegisterId = provinceRegisterId;
	}

	public String getCityRegisterId() {
		return cityRegisterId;
	}

	public void setCityRegisterId(String cityRegisterId) {
		this.cityRegisterId = cityRegisterId;
	}

	public String getAreaRegisterId() {
		return areaRegisterId;
	}

	public void setAreaRegisterId(String areaRegisterId) {
		this.areaRegisterId = areaRegisterId;
	}

	public String getStreetRegisterId() {
		return streetRegisterId;
	}

	public void setStreetRegisterId(String streetRegisterId) {
		this.streetRegisterId = streetRegisterId;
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

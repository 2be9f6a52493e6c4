package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A pregnant woman's booking (建档) record: one per pregnancy and hospital; a hospital's
 * copy of another hospital's record names that record in source.
 */
@Document(collection = "lyms_patient")
public class Patients implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 6592264989013998212L;

	/** Key, kept as the document id. */
	private String id;
	/** Id of the person (PersonModel) the record belongs to. */
	private String pid;
	/** Hospital that keeps the record. */
	private String hospitalId;
	/** Id of the record this copy was made from; empty on an original record. */
	private String source;
	/** "2" on a copy made from a source record. */
	private String enable;
	/** 1 pregnant, 3 delivered. */
	private Integer type;
	/** How the record came to be; 2 when the delivery was switched automatically. */
	private Integer buildType;
	/** YES (YnEnums) when the delivery was switched automatically. */
	private Integer isAutoFm;
	/** End of the pregnancy; 0 while it goes on. */
	private Integer dueStatus;
	/** Name of the pregnant woman. */
	private String username;
	/** Identity card number. */
	private String cardNo;
	/** Phone number. */
	private String phone;
	/** Birth date. */
	private Date birth;
	/** Husband's birth date. */
	private Date husbandBirth;
	/** First day of the last menses. */
	private Date lastMenses;
	/** Expected delivery date. */
	private Date dueDate;
	/** Delivery date. */
	private Date fmDate;
	/** Booking date. */
	private Date bookbuildingDate;
	/** Doctor who made the booking. */
	private String bookbuildingDoctor;
	/** Day of the next (predicted) antenatal check. */
	private Date nextCheckTime;
	/** Employee who made the last check. */
	private String lastCheckEmployeeId;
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
	/** Registered (hukou) address: street and the rest. */
	private String addressRegister;
	/** Registered address: province. */
	private String provinceRegisterId;
	/** Registered address: city. */
	private String cityRegisterId;
	/** Registered address: area. */
	private String areaRegisterId;
	/** Registered address: street. */
	private String streetRegisterId;
	/** Soft delete flag: 1 live, 0 deleted (YnEnums). */
	private Integer yn;
	/** Creation time. */
	private Date created;
	/** Last modification time. */
	private Date modified;

	/**
	 * A person can have several records, one per pregnancy and hospital, so id and pid differ.
	 * Reach the person through pid.
	 */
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

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	/**
	 * On a copy, following source leads to the record it was made from, which another hospital may
	 * keep.
	 */
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * A String, so queries have to match "2". In MongoDB an Integer 2 does not match a stored "2".
	 */
	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	/**
	 * Uses the same codes as PersonModel.type, but the two are stored in separate documents, so
	 * updating one does not change the other.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * An automatic delivery switch is marked in two fields, buildType 2 and isAutoFm YES. Keep
	 * both in step when setting either.
	 */
	public Integer getBuildType() {
		return buildType;
	}

	public void setBuildType(Integer buildType) {
		this.buildType = buildType;
	}

	public Integer getIsAutoFm() {
		return isAutoFm;
	}

	public void setIsAutoFm(Integer isAutoFm) {
		this.isAutoFm = isAutoFm;
	}

	/**
	 * Boxed. A MongoDB query for 0 does not match records where the field is missing or null.
	 */
	public Integer getDueStatus() {
		return dueStatus;
	}

	public void setDueStatus(Integer dueStatus) {
		this.dueStatus = dueStatus;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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

	public Date getBirth() {
		return birth;
	}

	public void setBirth(Date birth) {
		this.birth = birth;
	}

	public Date getHusbandBirth() {
		return husbandBirth;
	}

	public void setHusbandBirth(Date husbandBirth) {
		this.husbandBirth = husbandBirth;
	}

	public Date getLastMenses() {
		return lastMenses;
	}

	public void setLastMenses(Date lastMenses) {
		this.lastMenses = lastMenses;
	}

	/**
	 * dueDate is the expected delivery date and fmDate the actual one. Computations on the
	 * pregnancy's end must pick the right field.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getFmDate() {
		return fmDate;
	}

	public void setFmDate(Date fmDate) {
		this.fmDate = fmDate;
	}

	public Date getBookbuildingDate() {
		return bookbuildingDate;
	}

	public void setBookbuildingDate(Date bookbuildingDate) {
		this.bookbuildingDate = bookbuildingDate;
	}

	public String getBookbuildingDoctor() {
		return bookbuildingDoctor;
	}

	public void setBookbuildingDoctor(String bookbuildingDoctor) {
		this.bookbuildingDoctor = bookbuildingDoctor;
	}

	public Date getNextCheckTime() {
		return nextCheckTime;
	}

	public void setNextCheckTime(Date nextCheckTime) {
		this.nextCheckTime = nextCheckTime;
	}

	public String getLastCheckEmployeeId() {
		return lastCheckEmployeeId;
	}

	public void setLastCheckEmployeeId(String lastCheckEmployeeId) {
		this.lastCheckEmployeeId = lastCheckEmployeeId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The current address (address, provinceId, cityId, areaId, streetId) and the registered one
	 * (the Register fields) are separate sets. An area filter has to choose which set it reads.
	 */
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

	/**
	 * Null when a stored document has no yn field, so unboxing it without a check throws
	 * NullPointerException.
	 */
	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	/**
	 * Returns the stored mutable Date itself, so changing it changes this record.
	 */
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

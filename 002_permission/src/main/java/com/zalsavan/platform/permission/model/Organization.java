package com.zalsavan.platform.permission.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An organization such as a hospital (table organization). Its region columns hold the
 * region ids of its address.
 */
public class Organization implements Serializable {

	/**
	 * Kept fixed so Java-serialized copies stay readable after compatible field changes. Changing
	 * it makes older copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id; // primary key, generated on insert
	private String name; // organization name
	private Integer type; // organization type, an OrganizationTypeEnum id
	/**
	 * The four region ids are Strings, like Regions.id, so they hold region codes as text.
	 */
	private String provinceId; // province region id
	private String cityId; // city region id
	private String areaId; // area (county) region id
	private String streetId; // street region id
	private Integer publishId; // id of the user who published the row
	private String publishName; // name of the user who published the row
	/**
	 * An Integer, so it is null until set rather than 0, which means deleted.
	 */
	private Integer yn; // soft delete flag, YnEnums: 1 live, 0 deleted
	private Date created; // creation time
	private Date modified; // last modification time
	private Integer orgType; // computed by the service, not a column: 1 hospital types, 0 other types, -1 no type

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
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

	public Integer getPublishId() {
		return publishId;
	}

	public void setPublishId(Integer publishId) {
		this.publishId = publishId;
	}

	public String getPublishName() {
		return publishName;
	}

	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	/**
	 * Returns the stored Date itself. Changes to the returned object show up here.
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

	public Integer getOrgType() {
		return orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}
}

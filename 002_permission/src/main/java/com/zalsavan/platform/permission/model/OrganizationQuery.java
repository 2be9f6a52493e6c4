/*
 * Bean of organization filters over BaseQuery: id, yn, the hospital-type switch and four region
 * ids.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the organization queries; the region ids narrow by address.
 */
public class OrganizationQuery extends BaseQuery {

	private Integer id;
	/**
	 * Region ids are Strings, the same codes that Organization stores and that Regions uses as its
	 * key.
	 */
	private String provinceId;
	private String cityId;
	private String areaId;
	private String streetId;
	/**
	 * Takes the soft-delete flag values of Organization.yn.
	 */
	private Integer yn;
	/** Whether only the hospital types of OrganizationTypeEnum match. */
	private boolean hospital;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	public boolean isHospital() {
		return hospital;
	}

	/**
	 * Being a primitive boolean, hospital starts false, so the hospital-type restriction stays off
	 * until setHospital(true) is called.
	 */
	public void setHospital(boolean hospital) {
		this.hospital = hospital;
	}
}

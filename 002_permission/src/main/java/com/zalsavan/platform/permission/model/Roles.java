package com.zalsavan.platform.permission.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A role of an organization (table roles).
 */
public class Roles implements Serializable {

	/**
	 * Fixed so Java-serialized copies stay readable after compatible field changes. A change makes
	 * older copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id; // primary key, generated on insert
	private String name; // role name
	private Integer orgId; // owning organization id
	private String remarks; // remarks; copies of template roles hold "<organization name>_<template id>"
	private Integer publishId; // id of the user who published the row
	private String publishName; // name of the user who published the row
	/**
	 * An Integer, so a role built without it holds null, not 0, which means deleted.
	 */
	private Integer yn; // soft delete flag, YnEnums: 1 live, 0 deleted
	private Date created; // creation time
	private Date modified; // last modification time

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

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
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
	 * Returns the stored Date itself, so changing it alters this role.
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

package com.zalsavan.platform.permission.model;

import java.io.Serializable;

/**
 * A region of the address tree (table regions): province, city, area or street. The id
 * is the region code, the same value Organization keeps in provinceId, cityId, areaId and streetId.
 */
public class Regions implements Serializable {

	/**
	 * Fixed so Java-serialized copies stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A String, so codes keep any leading zeros and compare as text.
	 */
	private String id; // region code, the key
	private String name; // region name
	private String parentId; // code of the parent region

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}

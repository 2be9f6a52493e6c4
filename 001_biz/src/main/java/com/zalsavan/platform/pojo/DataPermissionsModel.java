package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Data permissions of a user: the organizations whose data the user may see, each with its
 * permission, and the areas (JSON list of addresses) whose organizations are granted as well.
 */
@Document(collection = "lyms_datapermissions")
public class DataPermissionsModel implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private Integer userId;
	/** JSON list of addresses (province, city, area, street) */
	private String areaPermission;
	/** Organization id to its permission */
	private Map<String, SimplePermission> data;

	/**
	 * Grants one organization, replacing any permission it had.
	 */
	public void addOnePer(String id, SimplePermission permission) {
		// Created lazily because a document loaded without data leaves the field null.
		if (null == data) {
			data = new HashMap<String, SimplePermission>();
		}
		// An earlier entry under the same id is replaced. Keys are stored as field names of the
		// embedded map.
		data.put(id, permission);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getAreaPermission() {
		return areaPermission;
	}

	public void setAreaPermission(String areaPermission) {
		this.areaPermission = areaPermission;
	}

	/**
	 * Returns the live map, which is null until addOnePer or setData is called. After setData,
	 * addOnePer writes into the caller's map.
	 */
	public Map<String, SimplePermission> getData() {
		return data;
	}

	public void setData(Map<String, SimplePermission> data) {
		this.data = data;
	}

	/**
	 * Permission on one organization; type is a PermissionTypeEnums id.
	 */
	public static class SimplePermission implements Serializable {

		/**
		 * Must stay Serializable, since the values of data are serialized along with the outer
		 * model.
		 */
		private static final long serialVersionUID = 1L;

		private Integer type;

		public Integer getType() {
			return type;
		}

		public void setType(Integer type) {
			this.type = type;
		}
	}
}

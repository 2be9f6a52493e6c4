package com.zalsavan.platform.permission.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Link of a user to a role (table user_role_maps).
 */
public class UserRoleMaps implements Serializable {

	/**
	 * Fixed at 1; changing it makes instances serialized earlier unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id; // primary key, generated on insert
	private Integer userId; // user id
	private Integer roleId; // role id
	private Integer yn; // soft delete flag, YnEnums: 1 live, 0 deleted
	private Date created; // creation time
	private Date modified; // last modification time

	/**
	 * Null until the row is inserted; the mapper's add call fills it in, and SlaveMappersTest
	 * reads it right after.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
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

package com.zalsavan.platform.permission.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Link of a role to a permission (table role_permission_maps).
 */
public class RolePermissionMaps implements Serializable {

	/**
	 * Kept fixed so Java-serialized copies survive compatible field changes. Changing it makes
	 * older copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id; // primary key, generated on insert
	private Integer roleId; // role id
	private Integer permissionId; // permission id
	private Integer yn; // soft delete flag, YnEnums: 1 live, 0 deleted
	private Date created; // creation time
	private Date modified; // last modification time

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(Integer permissionId) {
		this.permissionId = permissionId;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	/**
	 * Returns the stored Date itself, so a change to it changes this link.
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

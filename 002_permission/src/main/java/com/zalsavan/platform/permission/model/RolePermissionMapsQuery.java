/*
 * Bean of filters over BaseQuery for links between roles and permissions: link id, role id,
 * permission id and yn, all boxed Integers that may stay null.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the role-permission link queries.
 */
public class RolePermissionMapsQuery extends BaseQuery {

	private Integer id;
	/**
	 * roleId and permissionId match the same columns of RolePermissionMaps.
	 */
	private Integer roleId;
	private Integer permissionId;
	private Integer yn;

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
}

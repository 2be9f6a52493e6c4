/*
 * Holds optional id, user, role and soft-delete filters for user-role link lookups, on top of the
 * paging fields inherited from BaseQuery.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the user-role link queries.
 */
public class UserRoleMapsQuery extends BaseQuery {

	private Integer id;
	private Integer userId;
	private Integer roleId;
	/**
	 * yn filters by the same soft-delete flag as UserRoleMaps.yn, where 1 is live and 0 deleted.
	 */
	private Integer yn;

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
}

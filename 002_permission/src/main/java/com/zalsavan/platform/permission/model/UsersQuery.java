/*
 * Holds optional id, login center account and soft-delete filters for user lookups;
 * SlaveMappersTest finds a user by loginCenterId alone.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the users queries; paging comes from BaseQuery.
 */
public class UsersQuery extends BaseQuery {

	private Integer id;
	/**
	 * Matches Users.loginCenterId, the account id in the login center.
	 */
	private Integer loginCenterId;
	private Integer yn;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getLoginCenterId() {
		return loginCenterId;
	}

	public void setLoginCenterId(Integer loginCenterId) {
		this.loginCenterId = loginCenterId;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

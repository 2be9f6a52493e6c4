/*
 * Bean of filters over BaseQuery for links between users and organizations: link id, user id,
 * organization id and yn, each a boxed Integer that may stay null.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the user-organization link queries.
 */
public class UserOrganizationMapsQuery extends BaseQuery {

	private Integer id;
	/**
	 * userId and orgId match the same columns of UserOrganizationMaps.
	 */
	private Integer userId;
	private Integer orgId;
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

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

/*
 * Bean of optional department filters over BaseQuery; each field is a boxed Integer, so a filter
 * can be left null.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the departments queries.
 */
public class DepartmentsQuery extends BaseQuery {

	private Integer id;
	private Integer orgId;
	/**
	 * Takes the soft-delete flag values of Departments.yn.
	 */
	private Integer yn;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

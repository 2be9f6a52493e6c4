/*
 * Bean of permission filters over BaseQuery: id, a parentId matching Permissions.parentId, and yn,
 * each a boxed Integer that may stay null.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the permissions queries.
 */
public class PermissionsQuery extends BaseQuery {

	private Integer id;
	private Integer parentId;
	private Integer yn;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

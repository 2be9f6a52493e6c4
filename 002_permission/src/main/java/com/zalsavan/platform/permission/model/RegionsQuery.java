/*
 * Bean of region filters over BaseQuery, both String codes: id for one region, and parentId for
 * the regions under a parent code.
 */
package com.zalsavan.platform.permission.model;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Filters of the regions queries.
 */
public class RegionsQuery extends BaseQuery {

	private String id;
	private String parentId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}

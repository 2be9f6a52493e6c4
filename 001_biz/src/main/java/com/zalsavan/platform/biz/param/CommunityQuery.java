/*
 * Holds community search parameters on top of BaseQuery as plain fields with getters and setters.
 * It builds no query itself, so callers read these fields to form their criteria.
 */
package com.zalsavan.platform.biz.param;

import com.zalsavan.platform.common.dao.BaseQuery;

public class CommunityQuery  extends BaseQuery{

	private String keyword;
	private String id;
	private String orgAreaId;
	private String gxxq;
	/**
	 * Boolean wrappers let these flags stay null when unset, and a caller can tell that apart from
	 * false.
	 */
	private Boolean isGxxqNull;
	private Boolean isAreasNull;

	public String getGxxq() {
		return gxxq;
	}

	public void setGxxq(String gxxq) {
		this.gxxq = gxxq;
	}

	public Boolean getIsAreasNull() {
		return isAreasNull;
	}

	public void setIsAreasNull(Boolean isAreasNull) {
		this.isAreasNull = isAreasNull;
	}

	public Boolean getIsGxxqNull() {
		return isGxxqNull;
	}

	public void setIsGxxqNull(Boolean isGxxqNull) {
		this.isGxxqNull = isGxxqNull;
	}

	public String getOrgAreaId() {
		return orgAreaId;
	}

	public void setOrgAreaId(String orgAreaId) {
		this.orgAreaId = orgAreaId;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Overrides BaseQuery's getKeyword so that this class's own keyword field is returned.
	 */
	@Override
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	
}

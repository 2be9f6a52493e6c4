package com.zalsavan.platform.biz.param;

import com.zalsavan.platform.common.dao.BaseQuery;

/**
 * Query parameters for assay settings. AssayConfigService builds the condition itself: type 1, 2
 * or 3 matches keywords against projectName, projectCode or standardCode.
 */
public class AssayConfigQuery extends BaseQuery {

	/** Hospital the settings belong to. */
	private String hospitalId;
	/** Text matched against the field that type picks. */
	private String keywords;
	/** 1 project name, 2 project code, 3 standard code; any other value adds no keyword filter. */
	private int type;

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public int getType() {
		return type;
	}

	/**
	 * Type is a primitive int, so a query that never sets it has type 0 and gets no keyword
	 * filter.
	 */
	public void setType(int type) {
		this.type = type;
	}
}

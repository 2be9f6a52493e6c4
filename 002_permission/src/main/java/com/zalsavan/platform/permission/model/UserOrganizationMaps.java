package com.zalsavan.platform.permission.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Link of a user to an organization (table user_organization_maps).
 */
public class UserOrganizationMaps implements Serializable {

	/**
	 * Kept fixed so Java-serialized copies survive compatible field changes. Changing it breaks
	 * older copies.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id; // primary key, generated on insert
	private Integer userId; // user id
	private Integer orgId; // organization id
	private Integer yn; // soft delete flag, YnEnums: 1 live, 0 deleted
	private Date created; // creation time
	private Date modified; // last modification time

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

	/**
	 * Returns the stored Date itself rather than a copy.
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

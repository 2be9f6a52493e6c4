package com.zalsavan.platform.permission.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A permission of the second permission table (table permissions2).
 */
public class Permissions2 implements Serializable {

	/**
	 * Kept fixed so Java-serialized copies stay readable. A new value breaks reading older copies.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id; // primary key, generated on insert
	private String name; // permission name
	private Integer parentId; // parent permission id
	private Integer yn; // soft delete flag, YnEnums: 1 live, 0 deleted
	private Date created; // creation time
	private Date modified; // last modification time

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	/**
	 * Hands out the stored Date itself, so a change to it changes this object.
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

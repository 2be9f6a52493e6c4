package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A critical (crisis) value item from a lab report.
 */
@Document(collection = "lyms_liscrisisitem")
public class LisCrisisItem implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1910057105615141033L;

	/** Key, kept as the document id. */
	private String id;
	/** Handling status; lists are sorted by it ascending. */
	private Integer status;
	/** Creation time. */
	private Date created;
	/** Last modification time. */
	private Date modified;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * In an ascending MongoDB sort, items whose status is null or missing come before any number.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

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

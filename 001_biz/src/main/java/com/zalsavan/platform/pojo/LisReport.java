/*
 * Mongo-mapped bean for one lab report, holding its id and its creation and modification times,
 * with accessors only.
 */
package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A lab (LIS) report.
 */
@Document(collection = "lyms_lisreport")
public class LisReport implements Serializable {

	/**
	 * Java serialization checks this value, so changing it breaks reading instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 2891804745021874299L;

	/** Key, kept as the document id. */
	private String id;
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
	 * Returns the stored Date itself, not a copy, so a caller that mutates it changes this record.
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

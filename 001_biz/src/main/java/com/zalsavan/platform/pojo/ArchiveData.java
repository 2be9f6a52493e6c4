/*
 * Holds one archived record of the lyms_archivedata collection: only its document id and its
 * creation and modification times, each with a plain getter and setter.
 */
package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * An archived data record.
 */
@Document(collection = "lyms_archivedata")
public class ArchiveData implements Serializable {

	/**
	 * The serial version is fixed, so bytes made by SerializUtils.objToByte stay readable by
	 * byteToObj as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 3035208427382542196L;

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

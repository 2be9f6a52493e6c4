package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * An emergency treatment record.
 */
@Document(collection = "lyms_emergencetreatment")
public class EmergenceTreatmentModel implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 7730195466218803954L;

	/** Key, kept as the document id. */
	private String id;
	/** Soft delete flag: 1 live, 0 deleted (YnEnums). */
	private Integer yn;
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
	 * Null when a stored document has no yn field, so unboxing without a check throws
	 * NullPointerException.
	 */
	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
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

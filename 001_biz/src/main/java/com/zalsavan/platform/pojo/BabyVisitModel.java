package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A baby follow-up visit record.
 */
@Document(collection = "lyms_babyvisit")
public class BabyVisitModel implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 6047718253190486625L;

	/** Key, kept as the document id. */
	private String id;
	/** Id of the baby the visit belongs to. */
	private String parentId;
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

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * Boxed, so this is null when a stored document has no yn field, and unboxing it without a
	 * check throws NullPointerException.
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

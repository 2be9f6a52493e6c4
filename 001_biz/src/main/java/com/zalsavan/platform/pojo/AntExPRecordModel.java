package com.zalsavan.platform.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A row of the second antenatal check list (lyms_antexprecord), read with AntExRecordQuery.
 */
@Document(collection = "lyms_antexprecord")
public class AntExPRecordModel implements Serializable {

	/**
	 * Fixed, so serialized rows stay readable; changing it makes earlier bytes fail to read.
	 */
	private static final long serialVersionUID = 8987481519969759551L;

	/** Key, kept as the document id. */
	private String id;
	/** Id of the examination the row was made from. */
	private String fId;
	/** Id of the pregnancy record (Patients). */
	private String parentId;
	/** Id of the person (PersonModel). */
	private String pid;
	/** Examining doctor. */
	private String checkDoctor;
	/** Time of the examination. */
	private Date checkTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The lower-case f gives the bean property name fId, matching the field; getFId would give the
	 * property FId instead.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCheckDoctor() {
		return checkDoctor;
	}

	public void setCheckDoctor(String checkDoctor) {
		this.checkDoctor = checkDoctor;
	}

	public Date getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(Date checkTime) {
		this.checkTime = checkTime;
	}
}

package com.zalsavan.platform.common.pojo;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A record of the sync queue: an action on an entity that MongoSyncService.syncData later
 * applies (ADD, UPDATE, DELETE, UPDATEMULTI, Mysql*, POSTMSG).
 */
@Document(collection = "lyms_syncdata")
public class SyncDataModel implements Serializable {

	private static final long serialVersionUID = 8883926310659861240L;

	/** Key, kept as the document id. */
	private String id;
	/** Sync action, e.g. ADD, UPDATE, MysqlAdd, POSTMSG. */
	private String action;
	/** Class name of the entity ("msgcenter" for message posts). */
	private String className;
	/** Body of the entity or message. */
	private String jsonData;
	/** Id of the entity the action applies to. */
	private String dataId;
	/** Sync status; 1 when queued. */
	private Integer status;
	/** Creation time. */
	private Date created;
	/** Last modification time. */
	private Date modified;

	/**
	 * Spring Data maps a field named id to the document's _id. A save with the id already set
	 * replaces the record with that key.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getJsonData() {
		return jsonData;
	}

	/**
	 * For UPDATEMULTI this holds an UpdateMultiData as JSON; for the other actions it holds the
	 * entity or message body.
	 */
	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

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

/*
 * Plain bean that Spring Data maps to and from lyms_basicconfig, with accessors only. parentId
 * links an entry to another entry, so the collection can form a tree. Its timestamps are Long
 * milliseconds rather than Date, so callers fill them in themselves.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;

/**
 * Entry of the basic configuration dictionary; top-level entries have parentId "0".
 */
@Document(collection = "lyms_basicconfig")
public class BasicConfig implements Serializable {

	/**
	 * Java serialization compares this value, so changing it makes instances serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Spring Data treats a field named id as the document's _id.
	 */
	private String id;
	private String parentId;
	private String name;
	private String code;
	/** Soft delete flag, YnEnums */
	private Integer yn;
	/** Epoch milliseconds */
	private Long createDate;
	/** Epoch milliseconds */
	private Long modifiedDate;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public Long getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}

/*
 * Plain Mongo-mapped bean for one community, with accessors only. Queries match its jurisdiction
 * text by regex and it refers to areas by id, so renaming fields breaks stored documents and
 * queries.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;
import java.util.List;

/**
 * Community (area) configuration.
 */
@Document(collection = "lyms_communityconfig")
public class CommunityConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Spring Data stores this as the document's _id.
	 */
	private String id;
	private String name;
	/** Jurisdiction text, matched by regex in queries */
	private String gxxq;
	/** Area ids the community belongs to */
	private List<String> areas;
	/** Soft delete flag, YnEnums */
	private Integer yn;
	/** Epoch milliseconds */
	private Long modifiedDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGxxq() {
		return gxxq;
	}

	public void setGxxq(String gxxq) {
		this.gxxq = gxxq;
	}

	/**
	 * Returns the stored list itself, or null if none was set, so a caller that edits it changes
	 * this object.
	 */
	public List<String> getAreas() {
		return areas;
	}

	/**
	 * Keeps the caller's list without copying, so later edits to that list show here.
	 */
	public void setAreas(List<String> areas) {
		this.areas = areas;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	public Long getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}

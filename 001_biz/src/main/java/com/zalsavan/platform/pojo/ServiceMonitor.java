package com.zalsavan.platform.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A monitored service entry, soft-deleted through yn.
 */
@Document(collection = "lyms_servicemonitor")
public class ServiceMonitor implements Serializable {

	/**
	 * Keep this value unchanged for serialized copies.
	 */
	private static final long serialVersionUID = 916354103218915414L;

	/** Key, kept as the document id. */
	private String id;
	/** Full name of the service. */
	private String name;
	/** Soft delete flag: 1 live, 0 deleted (YnEnums). */
	private Integer yn;
	/** Creation time in epoch milliseconds. */
	private Long createDate;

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

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}

	/**
	 * Epoch milliseconds as a Long, unlike the Date created field on most models, so sort and
	 * range values must be numbers.
	 */
	public Long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}
}

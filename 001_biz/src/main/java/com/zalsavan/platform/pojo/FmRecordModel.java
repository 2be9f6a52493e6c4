/*
 * Mongo-mapped bean for lyms_fmrecord that holds only its id.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;

/**
 * History record of a fetal heart monitoring report.
 */
@Document(collection = "lyms_fmrecord")
public class FmRecordModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Spring Data stores this as _id.
	 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}

/*
 * Mongo-mapped bean for lyms_guidelines holding a guideline's id and title, with accessors only.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;

/**
 * Health education guideline.
 */
@Document(collection = "lyms_guidelines")
public class Guidelines implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Spring Data maps a field named id to the document's _id.
	 */
	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

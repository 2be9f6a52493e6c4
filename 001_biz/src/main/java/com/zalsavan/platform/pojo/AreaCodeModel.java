package com.zalsavan.platform.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * An administrative area with its code.
 */
@Document(collection = "lyms_areacode")
public class AreaCodeModel implements Serializable {

	private static final long serialVersionUID = 8092306200604875359L;

	/** Key, kept as the document id. */
	private String id;
	/** Area code. */
	private String code;
	/** Area name. */
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * A String, so leading zeros are kept and codes compare as text.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

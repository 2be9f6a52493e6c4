package com.zalsavan.platform.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * One blood card held in inventory.
 */
@Document(collection = "lyms_bcinventory")
public class BCInventoryModel implements Serializable {

	private static final long serialVersionUID = 3654131524760864698L;

	/** Key, kept as the document id. */
	private String id;
	/** Card code. */
	private Long code;
	/** Code of the holder the card is stocked under. */
	private String enCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * A Long, so leading zeros are not kept: a code written as 0012 reads back as 12, unlike the
	 * String enCode.
	 */
	public Long getCode() {
		return code;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public String getEnCode() {
		return enCode;
	}

	public void setEnCode(String enCode) {
		this.enCode = enCode;
	}
}

/*
 * Mongo-mapped bean for one height-to-weight standard row, with accessors only.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;

/**
 * Height-to-weight standard row, looked up by height and sex.
 */
@Document(collection = "lyms_hw")
public class HwModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Boxed types, so unset height or sex stays null rather than 0, and unboxing them unchecked
	 * throws NullPointerException.
	 */
	private Double height;
	private Integer sex;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}
}

/*
 * Maps one row of the lyms_aw growth standard collection, described as looked up by age or
 * ageType, sex, type and height. It holds only those values and its id, each with a plain getter
 * and setter and no logic.
 */
package com.zalsavan.platform.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

import java.io.Serializable;

/**
 * Growth standard row of a baby, looked up by age or age type, sex, type and height.
 */
@Document(collection = "lyms_aw")
public class AwModel implements Serializable {

	/**
	 * Fixed at 1, so a serialized row stays readable after a rebuild as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private Integer age;
	private Integer ageType;
	private Integer sex;
	private Integer type;
	private Double height;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public Integer getAgeType() {
		return ageType;
	}

	public void setAgeType(Integer ageType) {
		this.ageType = ageType;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}
}

package com.zalsavan.platform.common.enums;

/**
 * The organization types that count as hospitals (orgType 1); organizations of any other type id
 * are not hospitals.
 */
public enum OrganizationTypeEnum {

	NY(1, "医院"),
	FB(2, "妇幼保健院"),
	TY(3, "专科医院"),
	JMQY(4, "社区卫生服务机构");

	private final int id;
	private final String name;

	/**
	 * id is the stored orgType code, so reordering the constants changes nothing but changing an
	 * id does.
	 */
	OrganizationTypeEnum(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}

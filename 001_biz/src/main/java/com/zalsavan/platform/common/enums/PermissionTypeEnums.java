package com.zalsavan.platform.common.enums;

/**
 * Scope of a data permission on one organization.
 */
public enum PermissionTypeEnums {

	/** All the data of the hospital. */
	ALL_HOSPITAL(1, "全院");

	private final int id;
	private final String name;

	/**
	 * id 1 is the stored code of the only scope, the whole hospital.
	 */
	PermissionTypeEnums(int id, String name) {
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

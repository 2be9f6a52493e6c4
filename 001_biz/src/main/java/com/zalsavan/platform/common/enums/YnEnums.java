package com.zalsavan.platform.common.enums;

/**
 * Soft delete flag of the records: YES (1) is live, NO (0) is deleted.
 */
public enum YnEnums {

	/**
	 * id is the stored flag; filter on YES.getId(), which is 1, to keep only live records.
	 */
	YES(1, "有效"),
	NO(0, "无效");

	private final int id;
	private final String name;

	YnEnums(int id, String name) {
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

package com.zalsavan.platform.common.enums;

/**
 * The default high-risk levels and their colours: 绿色 green, 黄色 yellow, 橙色 orange, 红色 red,
 * 紫色 purple.
 */
public enum RiskDefaultTypeEnum {

	GREEN("绿色", "green"),
	YELLOW("黄色", "yellow"),
	ORANGE("橙色", "orange"),
	RED("红色", "red"),
	PURPLE("紫色", "purple");

	private final String name;
	private final String color;

	RiskDefaultTypeEnum(String name, String color) {
		this.name = name;
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public String getColor() {
		return color;
	}

	/**
	 * The colour of a risk level name: an exact match first, then a name that contains a level's
	 * name (e.g. "红色高危" gives "red"). Null for null or an unknown name.
	 */
	public static String getColor(String name) {
		if (null == name) {
			return null;
		}
		// The name is trimmed, so " 红色 " matches red exactly.
		String n = name.trim();
		for (RiskDefaultTypeEnum type : values()) {
			if (type.name.equals(n)) {
				return type.color;
			}
		}
		// The second pass tries levels in declaration order, so a name holding two levels gets the
		// earlier one: "绿色红色" gives green.
		for (RiskDefaultTypeEnum type : values()) {
			if (n.contains(type.name)) {
				return type.color;
			}
		}
		return null;
	}
}

package com.zalsavan.platform.common.enums;

/**
 * Status of a prenatal screening (sieve) record.
 */
public enum SieveStatusEnums {

	/** No screening applied for yet. */
	O(1, "未申请"),
	/** Screening applied for (an apply order exists). */
	O1(2, "已申请"),
	/** Screening result received. */
	O2(3, "已出结果"),
	/** Prenatal diagnosis done. */
	O3(4, "已产前诊断");

	private final int id;
	private final String name;

	/**
	 * id is the stored status code. It rises from 1 to 4 as a record goes from not applied to
	 * prenatally diagnosed.
	 */
	SieveStatusEnums(int id, String name) {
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

package com.zalsavan.platform.common.enums;

/**
 * Result codes of prenatal (产前) diagnosis.
 */
public final class ChanQResultEnums {

	/**
	 * Only holds the nested enum; it cannot be instantiated.
	 */
	private ChanQResultEnums() {
	}

	/**
	 * Outcome of a prenatal diagnosis, as stored in a sieve record's cqResult.
	 */
	public enum CqResult {

		/** Abnormal. */
		O(1, "异常"),
		/** No abnormality found. */
		O1(2, "未见异常");

		private final int id;
		private final String name;

		/**
		 * id is the stored cqResult code: 1 abnormal, 2 no abnormality.
		 */
		CqResult(int id, String name) {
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
}

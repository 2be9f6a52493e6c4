package com.zalsavan.platform.common.dao.operator;

import java.util.List;

/**
 * One page of results with the total count of the matches.
 */
public class Page<T> {

	private final List<T> result;
	private final long totalCount;

	/**
	 * The list is kept as given, not copied.
	 */
	public Page(List<T> result, long totalCount) {
		this.result = result;
		this.totalCount = totalCount;
	}

	public List<T> getResult() {
		return result;
	}

	public long getTotalCount() {
		return totalCount;
	}
}

package com.zalsavan.platform.common.dao.operator;

import java.util.List;

/**
 * One page of results with the total count of the matches.
 */
public class Page<T> {

	private final List<T> result;
	private final long totalCount;
	private final int start;
	private final int limit;

	public Page(List<T> result, long totalCount, int start, int limit) {
		this.result = result;
		this.totalCount = totalCount;
		this.start = start;
		this.limit = limit;
	}

	public List<T> getResult() {
		return result;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public int getStart() {
		return start;
	}

	public int getLimit() {
		return limit;
	}
}

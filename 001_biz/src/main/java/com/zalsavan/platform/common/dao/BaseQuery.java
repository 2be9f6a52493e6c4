package com.zalsavan.platform.common.dao;

/**
 * Common paging parameters of the MongoDB and the MyBatis queries. When need is set, callers count
 * the matches and call mysqlBuild, which turns page and limit into offset and limit.
 */
public class BaseQuery {

	/**
	 * Page size used when the caller gives none.
	 */
	public static final int DEFAULT_LIMIT = 15;

	private String need;
	private Integer page;
	private Integer limit;
	private int offset;
	private String keyword;
	private int count;

	/**
	 * Bounds page to the pages the count holds, then sets offset to the first row of that page.
	 */
	public void mysqlBuild(int count) {
		// Call this before reading offset, which stays 0 until then.
		this.count = count;
		if (null == limit || limit < 1) {
			limit = DEFAULT_LIMIT;
		}
		// Ceiling division with a floor of 1: count 31 with limit 15 gives 3 pages, and count 0
		// still gives 1, so page 1 and offset 0 apply.
		int lastPage = Math.max(1, (count + limit - 1) / limit);
		if (null == page || page < 1) {
			page = 1;
		} else if (page > lastPage) {
			page = lastPage;
		}
		// For example, page 3 with limit 15 gives offset 30.
		offset = (page - 1) * limit;
	}

	public String getNeed() {
		return need;
	}

	public void setNeed(String need) {
		this.need = need;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getCount() {
		return count;
	}
}

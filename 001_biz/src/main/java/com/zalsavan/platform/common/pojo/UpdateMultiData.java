package com.zalsavan.platform.common.pojo;

import java.io.Serializable;
import java.util.Map;

/**
 * Body of an UPDATEMULTI sync record: the field values that select the documents and the
 * field values to set on them.
 */
public class UpdateMultiData implements Serializable {

	private static final long serialVersionUID = 7229360386091982145L;

	/** Field values the documents must equal. */
	private Map<String, Object> query;
	/** Field values to set. */
	private Map<String, Object> update;

	/**
	 * Every query entry is an equality match, and the update entries are set on all matching
	 * documents.
	 */
	public Map<String, Object> getQuery() {
		return query;
	}

	/**
	 * The map is kept as given, not copied.
	 */
	public void setQuery(Map<String, Object> query) {
		this.query = query;
	}

	public Map<String, Object> getUpdate() {
		return update;
	}

	public void setUpdate(Map<String, Object> update) {
		this.update = update;
	}
}

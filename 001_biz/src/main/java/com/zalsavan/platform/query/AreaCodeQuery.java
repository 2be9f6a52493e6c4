/*
 * Builds a MongoDB query over area codes from whichever of id, code and name are set, inheriting
 * the rest of its behaviour from BaseQuery.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over area codes.
 * Each non-null field becomes one condition, joined with AND.
 */
public class AreaCodeQuery extends BaseQuery {

	/** Key. */
	private String id;
	/** Area code. */
	private String code;
	/** Area name. */
	private String name;

	/**
	 * Each null field is skipped, so with all three null the condition is empty; with code "A1"
	 * and the rest null it holds just code IS "A1".
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != code) {
			condition.and("code", code, MongoOper.IS);
		}
		if (null != name) {
			// IS compares the whole value, so a partial name does not match.
			condition.and("name", name, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

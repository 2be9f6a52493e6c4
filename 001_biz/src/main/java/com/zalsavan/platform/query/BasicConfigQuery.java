/*
 * Builds a MongoQuery over the basic configuration dictionary from whichever of four fields are
 * set; each non-null field adds one condition and null ones add none.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

import java.util.List;

/**
 * Query of the basic configuration dictionary; parentIds matches any of the given parents.
 */
public class BasicConfigQuery extends BaseQuery {

	/** Name to match */
	private String orName;
	private String parentId;
	private List<String> parentIds;
	private Integer yn;

	/**
	 * orName is matched against the stored "name" field. parentId (IS) and parentIds (IN) both
	 * target "parentId", so setting both adds two conditions on that one field. For example,
	 * parentIds ["a","b"] on its own keeps entries whose parentId is a or b.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != orName) {
			condition.and("name", orName, MongoOper.IS);
		}
		if (null != parentId) {
			condition.and("parentId", parentId, MongoOper.IS);
		}
		if (null != parentIds) {
			condition.and("parentId", parentIds, MongoOper.IN);
		}
		if (null != yn) {
			condition.and("yn", yn, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getOrName() {
		return orName;
	}

	public void setOrName(String orName) {
		this.orName = orName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public List<String> getParentIds() {
		return parentIds;
	}

	public void setParentIds(List<String> parentIds) {
		this.parentIds = parentIds;
	}

	public Integer getYn() {
		return yn;
	}

	public void setYn(Integer yn) {
		this.yn = yn;
	}
}

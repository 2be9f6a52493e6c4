package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query over the entries of organization groups.
 * Each non-null field becomes one condition, joined with AND.
 */
public class OrganizationGroupsItemQuery extends BaseQuery {

	/** Key. */
	private String id;
	/** Group the entries belong to. */
	private String groupId;

	/**
	 * Setting only groupId matches every entry with that groupId; setting id too adds a second
	 * condition, so an id outside the group matches nothing. An empty string still adds a
	 * condition.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != id) {
			condition.and("id", id, MongoOper.IS);
		}
		if (null != groupId) {
			condition.and("groupId", groupId, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}

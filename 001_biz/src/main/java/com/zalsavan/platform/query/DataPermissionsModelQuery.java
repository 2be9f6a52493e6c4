/*
 * Builds a MongoQuery over data permissions that filters by the numeric userId when it is set.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query of data permissions; a null userId matches every user.
 */
public class DataPermissionsModelQuery extends BaseQuery {

	private Integer userId;

	/**
	 * With userId null the returned query holds no condition; with userId 7 it holds one, userId
	 * IS 7.
	 */
	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		if (null != userId) {
			condition.and("userId", userId, MongoOper.IS);
		}
		return condition.toMongoQuery();
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}

/*
 * Returns a MongoQuery made from a fresh MongoCondition with no conditions added, since the class
 * defines no filter fields of its own.
 */
package com.zalsavan.platform.query;

import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;

/**
 * Query of guidelines; only paging, no filter.
 */
public class GuidelinesQuery extends BaseQuery {

	public MongoQuery convertToQuery() {
		MongoCondition condition = MongoCondition.newInstance();
		return condition.toMongoQuery();
	}
}

package com.zalsavan.platform.common.dao.operator;

import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition with its paging and sort keys, turned into a Spring Data Query by
 * convertToMongoQuery.
 */
public class MongoQuery {

	private final MongoCondition condition;
	/**
	 * These are Integers so that unset (null) differs from 0. Unset leaves skip or limit off.
	 */
	private Integer start;
	private Integer end;
	private final List<Sort.Order> orders = new ArrayList<Sort.Order>();

	public MongoQuery(MongoCondition condition) {
		this.condition = condition;
	}

	/**
	 * Rows to skip.
	 */
	public MongoQuery start(int start) {
		this.start = start;
		return this;
	}

	/**
	 * Rows to return at most.
	 */
	public MongoQuery end(int end) {
		this.end = end;
		return this;
	}

	public MongoQuery addOrder(Sort.Direction direction, String field) {
		orders.add(new Sort.Order(direction, field));
		return this;
	}

	public Criteria getCriteria() {
		return condition.getCriteria();
	}

	public Query convertToMongoQuery() {
		Query query = new Query(getCriteria());
		if (null != start) {
			query.skip(start);
		}
		if (null != end) {
			query.limit(end);
		}
		if (!orders.isEmpty()) {
			// Orders apply in the order they were added; the first one added is the primary sort
			// key.
			query.with(new Sort(orders));
		}
		return query;
	}
}

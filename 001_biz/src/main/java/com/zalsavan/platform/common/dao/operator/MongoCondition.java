package com.zalsavan.platform.common.dao.operator;

import org.springframework.data.mongodb.core.query.Criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable builder of a MongoDB filter: every and/andCondition/orCondition adds to this condition
 * and returns it, and all the parts are joined with AND.
 */
public class MongoCondition {

	private final List<Criteria> parts = new ArrayList<Criteria>();

	public MongoCondition() {
	}

	public MongoCondition(String key, Object value, MongoOper oper) {
		and(key, value, oper);
	}

	public static MongoCondition newInstance() {
		return new MongoCondition();
	}

	public static MongoCondition newInstance(String key, Object value, MongoOper oper) {
		return new MongoCondition(key, value, oper);
	}

	public MongoCondition and(String key, Object value, MongoOper oper) {
		// Each call adds its own part, so the same key may appear in several parts.
		parts.add(oper.criteria(key, value));
		return this;
	}

	public MongoCondition andCondition(MongoCondition condition) {
		// Takes the other condition's Criteria as it is now; parts added to that condition later
		// are not seen here.
		parts.add(condition.getCriteria());
		return this;
	}

	/**
	 * Adds one part that holds when any of the given conditions holds.
	 */
	public MongoCondition orCondition(MongoCondition... conditions) {
		Criteria[] criteria = new Criteria[conditions.length];
		for (int i = 0; i < conditions.length; i++) {
			criteria[i] = conditions[i].getCriteria();
		}
		parts.add(new Criteria().orOperator(criteria));
		return this;
	}

	public Criteria getCriteria() {
		if (parts.size() == 1) {
			// A single part is used as it is, with no $and around it.
			return parts.get(0);
		}
		Criteria criteria = new Criteria();
		// No parts gives an empty Criteria, which matches every document. Several parts go under
		// $and, so repeated keys do not clash.
		return parts.isEmpty() ? criteria : criteria.andOperator(parts.toArray(new Criteria[parts.size()]));
	}

	public MongoQuery toMongoQuery() {
		return new MongoQuery(this);
	}
}

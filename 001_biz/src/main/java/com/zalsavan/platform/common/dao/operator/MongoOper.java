package com.zalsavan.platform.common.dao.operator;

import org.springframework.data.mongodb.core.query.Criteria;

import java.util.Collection;

/**
 * Comparison operators of a MongoCondition, each applied to a field's Criteria.
 */
public enum MongoOper {
	IS, NE, LIKE, IN, ALL, GTE, LT, LTE;

	/**
	 * The Criteria of key compared with value by this operator.
	 */
	public Criteria criteria(String key, Object value) {
		Criteria criteria = Criteria.where(key);
		switch (this) {
			case NE:
				return criteria.ne(value);
			case LIKE:
				// An unanchored regular expression: the value's metacharacters take effect, and it
				// matches anywhere in the field.
				return criteria.regex(String.valueOf(value));
			case IN:
				// IN and ALL need a Collection value; any other type throws ClassCastException
				// here.
				return criteria.in((Collection<?>) value);
			case ALL:
				return criteria.all((Collection<?>) value);
			case GTE:
				return criteria.gte(value);
			case LT:
				return criteria.lt(value);
			case LTE:
				return criteria.lte(value);
			default:
				// IS lands here too, as plain equality.
				return criteria.is(value);
		}
	}
}

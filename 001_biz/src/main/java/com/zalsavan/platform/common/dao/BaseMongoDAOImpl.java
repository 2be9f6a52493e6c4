package com.zalsavan.platform.common.dao;

import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.common.utils.MongoConvertHelper;
import com.zalsavan.platform.common.utils.ReflectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.FindAndModifyOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Common MongoDB operations of the DAOs, on the entity class of the type argument.
 */
public abstract class BaseMongoDAOImpl<T> {

	@Autowired
	protected MongoTemplate mongoTemplate;

	private final Class<T> entityClass;

	@SuppressWarnings("unchecked")
	protected BaseMongoDAOImpl() {
		// T is read from the direct superclass's type argument. A subclass must extend
		// BaseMongoDAOImpl<SomeEntity> directly with a concrete class. A raw subclass, or a
		// subclass of a subclass, throws ClassCastException here.
		entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	public T save(T entity) {
		// save inserts the whole object, or replaces the whole document with the same id, unlike
		// update, which sets only the non-null fields.
		mongoTemplate.save(entity);
		return entity;
	}

	public void batchSave(Collection<T> list) {
		// insert, not save: an id that already exists makes the insert fail instead of replacing
		// the document.
		mongoTemplate.insert(list, entityClass);
	}

	public T findById(String id) {
		return mongoTemplate.findById(id, entityClass);
	}

	public List<T> find(Query query) {
		return mongoTemplate.find(query, entityClass);
	}

	public long count(Query query) {
		return mongoTemplate.count(query, entityClass);
	}

	/**
	 * Sets the non-null fields of the object on every match.
	 */
	public void update(Query query, T obj) {
		updateMulti(query, obj);
	}

	public void updateMulti(Query query, T obj) {
		mongoTemplate.updateMulti(query, buildUpdate(obj), entityClass);
	}

	/**
	 * Sets the non-null fields of the object on the first match and returns it as it was before.
	 */
	public T findAndModify(Query query, T obj) {
		// With default options this does not upsert, and it returns the old document, so no match
		// gives null.
		return mongoTemplate.findAndModify(query, buildUpdate(obj), new FindAndModifyOptions(), entityClass);
	}

	public void delete(Query query) {
		mongoTemplate.remove(query, entityClass);
	}

	public void delete(Query query, Class<?> entityClass) {
		mongoTemplate.remove(query, entityClass);
	}

	/**
	 * The page that the query's skip and limit select, with the count of all its matches.
	 */
	public Page<T> findPage(Query query) {
		// Count and find are two separate calls, so a write between them can leave the total out
		// of step with the page.
		long total = mongoTemplate.count(query, entityClass);
		return new Page<T>(mongoTemplate.find(query, entityClass), total);
	}

	/**
	 * An Update that sets each non-null field of the object but its id.
	 */
	protected Update buildUpdate(T obj) {
		Map<String, Object> fields = ReflectionUtils.getUpdateField(obj);
		// id is dropped so that an update never rewrites the document key.
		fields.remove("id");
		return MongoConvertHelper.convertToNativeUpdate(fields);
	}
}

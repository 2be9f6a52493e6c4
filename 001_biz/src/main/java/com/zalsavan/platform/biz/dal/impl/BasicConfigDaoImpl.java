/*
 * Handles BasicConfig documents, registered as basicConfigDao. Id-based methods wrap the id in a
 * MongoQuery or call findById. List, count and page methods convert a caller's MongoQuery before
 * delegating to BaseMongoDAOImpl, and batchSave forwards a whole collection to the inherited bulk
 * save.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IBasicConfigDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BasicConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("basicConfigDao")
public class BasicConfigDaoImpl extends BaseMongoDAOImpl<BasicConfig> implements IBasicConfigDao {

	@Override
	public BasicConfig addBasicConfig(BasicConfig obj) {
		return this.save(obj);
	}

	@Override
	public void updateBasicConfig(BasicConfig obj, String id) {
		// Keyed by the id argument, not by obj's own id.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public void deleteBasicConfig(String id) {
		// Deletes whatever matches the id; an unknown id removes nothing.
		this.delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());
	}

	@Override
	public void batchSave(Collection<BasicConfig> list) {
		super.batchSave(list);
	}

	@Override
	public BasicConfig getBasicConfig(String id) {
		return this.findById(id);
	}

	@Override
	public int queryBasicConfigCount(MongoQuery query) {
		// Narrowed to int, exact only up to Integer.MAX_VALUE.
		return (int)this.count(query.convertToMongoQuery());
	}

	@Override
	public List<BasicConfig> queryBasicConfig(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public Page<BasicConfig> findPage(MongoQuery query) {
		// Calls the inherited findPage(Query) overload, not itself, because the converted argument
		// is a Query.
		return findPage(query.convertToMongoQuery());
	}

	@Override
	public BasicConfig getOneBasicConfigById(String id) {
		// Same lookup as getBasicConfig.
		return this.findById(id);
	}
}

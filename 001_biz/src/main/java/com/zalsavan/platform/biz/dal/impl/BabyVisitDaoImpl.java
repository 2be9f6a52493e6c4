/*
 * Handles BabyVisitModel documents, registered as babyVisitDao. Each method converts a MongoQuery,
 * or wraps an id in one, and delegates to the matching BaseMongoDAOImpl call for save, update,
 * lookup by id, count, list or page.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IBabyVisitDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BabyVisitModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("babyVisitDao")
public class BabyVisitDaoImpl extends BaseMongoDAOImpl<BabyVisitModel> implements IBabyVisitDao {

	@Override
	public BabyVisitModel addOneBabyVisit(BabyVisitModel obj) {
		return this.save(obj);
	}

	@Override
	public void updateOneBabyVisit(BabyVisitModel obj, String id) {
		// Matches by the id argument, not by obj's own id.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public BabyVisitModel getOneBabyVisitById(String id){
		return this.findById(id);
	}

	@Override
	public int queryBabyVisitCount(MongoQuery query) {
		// The long count is narrowed to int, exact only up to Integer.MAX_VALUE.
		return (int)this.count(query.convertToMongoQuery());
	}

	@Override
	public List<BabyVisitModel> queryBabyVisitWithQuery(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public Page<BabyVisitModel> findPageWithQuery(MongoQuery query) {
		// Resolves to the inherited findPage taking a Query, since the converted argument is no
		// longer a MongoQuery.
		return this.findPage(query.convertToMongoQuery());
	}
}

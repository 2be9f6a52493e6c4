/*
 * Persists VisitModel documents in MongoDB by passing each call through to the inherited base DAO.
 * Update and delete select documents whose id field equals the given string. The query, count and
 * page methods take a MongoQuery built by the caller and convert it first.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IVisitDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.VisitModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("visitDao")
public class VisitDaoImpl extends BaseMongoDAOImpl<VisitModel> implements IVisitDao {

	@Override
	public VisitModel addVisit(VisitModel obj) {
		return save(obj);
	}

	@Override
	public void updateVisit(VisitModel obj, String id) {
		update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public void deleteVisit(String id) {
		delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());
	}

	@Override
	public VisitModel getVisit(String id) {
		return findById(id);
	}

	@Override
	public int queryVisitCount(MongoQuery query) {
		// The long count from the base DAO is narrowed to int before it is returned.
		return (int) count(query.convertToMongoQuery());
	}

	@Override
	public List<VisitModel> queryVisit(MongoQuery query) {
		return find(query.convertToMongoQuery());
	}

	@Override
	public Page<VisitModel> findPage(MongoQuery query) {
		// Calls the inherited findPage overload that takes the converted query, not this method
		// again.
		return findPage(query.convertToMongoQuery());
	}
}

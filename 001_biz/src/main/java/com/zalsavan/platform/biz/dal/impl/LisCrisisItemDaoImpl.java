/*
 * Stores and queries LisCrisisItem records in MongoDB through the base DAO: add, lookup by id,
 * count, list and update by id, with no delete and no state of its own.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.LisCrisisItemDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.LisCrisisItem;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @package com.zalsavan.platform.biz.dal.impl
 * @className LisCrisisItemDaoImpl
 */
@Repository("lisCrisisItemDao")
public class LisCrisisItemDaoImpl extends BaseMongoDAOImpl<LisCrisisItem> implements LisCrisisItemDao{

	
	@Override
	public LisCrisisItem addLisCrisisItem(LisCrisisItem obj) {
		return this.save(obj);
	}

	@Override
	public LisCrisisItem getLisCrisisItem(String id) {
		return this.findById(id);
	}

	@Override
	public int queryLisCrisisItemCount(MongoQuery query) {
		// The cast narrows the inherited count to int.
		return (int) this.count(query.convertToMongoQuery());
	}

	@Override
	public List<LisCrisisItem> queryLisCrisisItem(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public void updateLisCrisisItem(LisCrisisItem obj, String id) {
		// Matches on the id argument rather than obj's own id and hands obj to the base update as
		// the new content.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}
}

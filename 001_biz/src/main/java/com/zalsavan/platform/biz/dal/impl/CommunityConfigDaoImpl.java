/*
 * Stores area entries as CommunityConfig documents through BaseMongoDAOImpl. Every method except
 * addArea takes a caller-built MongoQuery, converts it, and hands it to the inherited update,
 * delete, find or count. addArea saves the entity as given.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.CommunityConfigDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.CommunityConfig;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("communityConfigDao")
public class CommunityConfigDaoImpl extends BaseMongoDAOImpl<CommunityConfig> implements CommunityConfigDao {

	@Override
	public void addArea(CommunityConfig communityConfig) {
		this.save(communityConfig);
	}

	@Override
	public void updateArea(MongoQuery query, CommunityConfig communityConfig) {
		// Which documents change depends wholly on the caller's query.
		this.update(query.convertToMongoQuery(),communityConfig);
	}

	@Override
	public void deleteArea(MongoQuery query) {
		this.delete(query.convertToMongoQuery());
	}

	@Override
	public List<CommunityConfig> queryArea(MongoQuery query) {

		return this.find(query.convertToMongoQuery());
	}

	@Override
	public long queryCount(MongoQuery mongoQuery) {
		// Returns the count as long, without narrowing it to int.
		return this.count(mongoQuery.convertToMongoQuery());
	}
}

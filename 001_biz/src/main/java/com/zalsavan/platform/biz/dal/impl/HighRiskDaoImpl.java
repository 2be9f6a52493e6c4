/*
 * Saves, counts and lists high-risk SMS records in MongoDB, with every call delegated to the base
 * DAO after converting the MongoQuery wrapper.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IHighRiskDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.HighRiskSmsModel;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: HighRiskDaoImpl
 */
@Repository("highRiskDao")
public class HighRiskDaoImpl extends BaseMongoDAOImpl<HighRiskSmsModel> implements IHighRiskDao {

	@Override
	public HighRiskSmsModel addHighRiskSmsModel(HighRiskSmsModel highRiskSmsModel) {
		// Returns whatever the base save gives back.
		return save(highRiskSmsModel);
	}

	@Override
	public int queryHighRiskSmsCount(MongoQuery mongoQuery) {
		// Counts matches for the converted query, and the cast narrows the inherited result to
		// int.
		return (int) this.count(mongoQuery.convertToMongoQuery());
	}

	@Override
	public List<HighRiskSmsModel> queryHighRiskSmsByCond(MongoQuery query) {
		return find(query.convertToMongoQuery());
	}

}

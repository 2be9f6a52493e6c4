/*
 * Stores and reads LisReport records in MongoDB by delegating to the base DAO; it adds, looks up
 * by id, counts and lists, with no update or delete.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.LisReportDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.LisReport;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @package com.zalsavan.platform.biz.dal.impl
 * @className LisReportDaoImpl
 */
@Repository("lisReportDao")
public class LisReportDaoImpl extends BaseMongoDAOImpl<LisReport> implements LisReportDao{

	
	@Override
	public LisReport addLisReport(LisReport obj) {
		return this.save(obj);
	}

	@Override
	public LisReport getLisReport(String id) {
		return this.findById(id);
	}

	@Override
	public int queryLisReportCount(MongoQuery query) {
		// Counts documents matching the converted query and narrows the result to int.
		return (int) this.count(query.convertToMongoQuery());
	}

	@Override
	public List<LisReport> queryLisReport(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}
	
}

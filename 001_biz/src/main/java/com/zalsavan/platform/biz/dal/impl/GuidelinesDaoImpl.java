/*
 * Provides storage for guideline records in MongoDB: add, update and delete by id, lookups,
 * counts, lists and a paged query. Each is a thin call into the base DAO after converting the
 * MongoQuery wrapper, and no state is kept between calls.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IGuidelinesDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.Guidelines;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @package com.zalsavan.platform.biz.dal.impl
 * @className GuidelinesDaoImpl
 */
@Repository("guidelinesDao")
public class GuidelinesDaoImpl  extends BaseMongoDAOImpl<Guidelines> implements IGuidelinesDao{

	@Override
	public Guidelines addGuidelines(Guidelines obj) {
		return this.save(obj);
	}

	@Override
	public void updateGuidelines(Guidelines obj, String id) {
		// Matches on the id argument, not on obj's own id, and hands obj to the base update.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);

	}

	@Override
	public void deleteGuidelines(String id) {

    this.delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());

	}

	@Override
	public Guidelines getGuidelines(String id) {

		return this.findById(id);
	}

	@Override
	public int queryGuidelinesCount(MongoQuery query) {

		return (int) this.count(query.convertToMongoQuery());
	}

	@Override
	public List<Guidelines> queryGuidelines(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public Page<Guidelines> findPage(MongoQuery mQuery) {

		// Resolves to the inherited findPage overload that takes the converted query, not back
		// into this method, because the argument type differs.
		return this.findPage(mQuery.convertToMongoQuery());
	}
	/***************************************************************************
	 * @see com.zalsavan.platform.biz.dal.IGuidelinesDao#getOneGuidelinesById(java.lang.String)
	 */
	@Override
	public Guidelines getOneGuidelinesById(String id) {
		// Gives the same result as getGuidelines, since both return the inherited findById.
		return this.findById(id);
	}

}

/*
 * Maintains maternal-delivery records in MongoDB through the base DAO. Queries arrive as
 * MongoQuery wrappers and are converted per call, while updates and deletes filter on id by
 * equality with the given string. Two method pairs return the same thing: queryCount and count
 * give one number, and queryWithList and pageQuery give one list.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IMatDeliverDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.MaternalDeliverModel;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: MatDeliverDaoImpl
 */
@Repository("matDeliverDao")
public class MatDeliverDaoImpl extends BaseMongoDAOImpl<MaternalDeliverModel> implements IMatDeliverDao {

	@Override
	public MaternalDeliverModel addMatDeliver(MaternalDeliverModel obj) {
		return this.save(obj);
	}

	@Override
	public List<MaternalDeliverModel> queryWithList(MongoQuery mongoQuery) {
		return this.find(mongoQuery.convertToMongoQuery());
	}

	@Override
	public int queryCount(MongoQuery mongoQuery) {
		return (int) this.count(mongoQuery.convertToMongoQuery());
	}

	@Override
	public void updateOneById(MaternalDeliverModel deliverModel, String id) {
		// The target is chosen by the id argument, so deliverModel's own id is not used for
		// matching.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), deliverModel);

	}

	@Override
	public void deleteOne(String id) {
		this.delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());

	}

	@Override
	public MaternalDeliverModel getById(String id) {
		return findById(id);
	}

	@Override
	public int count(MongoQuery mongoQuery) {
		// Same result as queryCount; super.count reaches the inherited overload that takes the
		// converted query, not this method.
		return (int) super.count(mongoQuery.convertToMongoQuery());
	}

	@Override
	public List<MaternalDeliverModel> pageQuery(MongoQuery mongoQuery) {
		// Runs the same plain find as queryWithList.
		return super.find(mongoQuery.convertToMongoQuery());
	}

}

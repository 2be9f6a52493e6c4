/*
 * Persists folic-acid records in MongoDB through the base DAO, turning ids and MongoQuery wrappers
 * into filters. The delete path alone converts the id into an ObjectId before matching.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IFolicAcidDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.FolicAcid;

import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.stereotype.Repository;

/***************************************************************************
 * @package com.zalsavan.platform.biz.dal.impl
 * @className FolicAcidDaoImpl
 */
@Repository("folicAcidDao")
public class FolicAcidDaoImpl extends BaseMongoDAOImpl<FolicAcid> implements IFolicAcidDao {


	@Override
	public FolicAcid addFolicAcid(FolicAcid obj) {
		return this.save(obj);
	}

	@Override
	public void updateFolicAcid(FolicAcid obj, String id) {
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);

	}

	@Override
	public void deleteFolicAcid(String id) {
		// ObjectId.isValid accepts only 24-character hex strings, so any other id makes this a
		// no-op that reports no error.
		if (ObjectId.isValid(id)) {
			// The filter value is an ObjectId here, whereas updateFolicAcid matches on the raw
			// string.
			this.delete(new MongoQuery(new MongoCondition("id", new ObjectId(id), MongoOper.IS)).convertToMongoQuery());
		}

	}

	@Override
	public FolicAcid getFolicAcid(String id) {

		return this.findById(id);
	}

	@Override
	public int queryFolicAcidCount(MongoQuery query) {

		// The cast narrows the inherited count to int.
		return (int) this.count(query.convertToMongoQuery());
	}

	@Override
	public List<FolicAcid> queryFolicAcid(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}


}

/*
 * Stores and reads discharge-abstract records for babies in MongoDB by passing each call to the
 * generic base DAO, with no state of its own; the update path matches on the record's own id
 * field.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.DischargeAbstractBabyDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.DischargeAbstractBabyModel;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: DischargeAbstractBabyDaoImpl
 */
@Repository
public class DischargeAbstractBabyDaoImpl extends BaseMongoDAOImpl<DischargeAbstractBabyModel>
		implements DischargeAbstractBabyDao {

	@Override
	public void batchSave(List<DischargeAbstractBabyModel> dischargeAbstractBabyModelList) {
		super.batchSave(dischargeAbstractBabyModelList);
	}

	@Override
	public List<DischargeAbstractBabyModel> query(MongoQuery mongoQuery) {
		return super.find(mongoQuery.convertToMongoQuery());
	}

	@Override
	public void update(DischargeAbstractBabyModel dischargeAbstractBabyModel) {
		// Builds an equality filter on id from the model itself, so the model must already carry
		// its id; the whole model then goes to the base update as the new content.
		super.update(new MongoQuery(new MongoCondition("id", dischargeAbstractBabyModel.getId(), MongoOper.IS))
				.convertToMongoQuery(), dischargeAbstractBabyModel);
	}

}

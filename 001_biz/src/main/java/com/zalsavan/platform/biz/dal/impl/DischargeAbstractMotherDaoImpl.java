/*
 * Reads and updates discharge-abstract records for mothers in MongoDB through the generic base
 * DAO, with queries built from the MongoQuery wrapper and converted just before each call.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.DischargeAbstractMotherDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.DischargeAbstractMotherModel;

import java.util.List;

import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: DischargeAbstractMotherDaoImpl
 */
@Repository
public class DischargeAbstractMotherDaoImpl extends BaseMongoDAOImpl<DischargeAbstractMotherModel>
		implements DischargeAbstractMotherDao {

	@Override
	public List<DischargeAbstractMotherModel> query(MongoQuery mongoQuery) {
		return super.find(mongoQuery.convertToMongoQuery());
	}

	@Override
	public void update(DischargeAbstractMotherModel dischargeAbstractMotherModel) {
		// Targets the record whose id equals the model's own id, so callers must set the id before
		// calling.
		super.update(new MongoQuery(new MongoCondition("id", dischargeAbstractMotherModel.getId(), MongoOper.IS))
				.convertToMongoQuery(), dischargeAbstractMotherModel);
	}

	@Override
	public DischargeAbstractMotherModel findOneById(String id) {
		// Exposes the inherited lookup by id under the interface's method name.
		return findById(id);
	}

}

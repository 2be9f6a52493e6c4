/*
 * Handles create, read, count, update and delete of emergence-treatment records in MongoDB; each
 * method converts the MongoQuery wrapper or builds an id filter and delegates to the base DAO,
 * holding no state between calls.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IEmergenceTreatmentDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.EmergenceTreatmentModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("emergenceTreatmentDao")
public class EmergenceTreatmentDaoImpl extends
		BaseMongoDAOImpl<EmergenceTreatmentModel> implements
		IEmergenceTreatmentDao {

	@Override
	public EmergenceTreatmentModel getEmergenceTreatmentModel(String id) {
		return findById(id);
	}

	@Override
	public int queryEmergenceTreatmentModelCount(MongoQuery query) {
		// The cast narrows the inherited count to int.
		return (int) this.count(query.convertToMongoQuery());
	}

	@Override
	public void addEmergenceTreatmentModel(EmergenceTreatmentModel obj) {
		this.save(obj);
	}

	@Override
	public void updateEmergenceTreatmentModel(EmergenceTreatmentModel obj, String id) {
		// The id comes from the parameter, so obj's own id field plays no part in choosing which
		// record is updated.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public void deleteEmergenceTreatmentModel(String id) {
		// Removes whatever has id equal to the given string, compared as the string itself, not as
		// an ObjectId.
		this.delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());
	}

	@Override
	public List<EmergenceTreatmentModel> queryEmergenceTreatmentModel(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}
}

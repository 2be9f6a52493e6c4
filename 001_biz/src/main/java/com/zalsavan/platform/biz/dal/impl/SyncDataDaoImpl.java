/*
 * Stores sync records in MongoDB through the inherited base DAO, mapping each method onto a save,
 * update, delete, find, count or page call with criteria built by MongoQuery. The four-argument
 * addSyncData builds a full record from a changed entity before saving it, encrypting the entity's
 * class name, JSON body and id with a key read from Config.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.common.pojo.SyncDataModel;
import com.zalsavan.platform.common.utils.Config;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.common.utils.LymsEncodeUtil;

import java.util.Date;
import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.stereotype.Repository;

@Repository("syncDataDao")
public class SyncDataDaoImpl extends BaseMongoDAOImpl<SyncDataModel> implements ISyncDataDao {
	@Override
	public SyncDataModel addSyncData(SyncDataModel obj) {
		return save(obj);
	}
	@Override
	public void updateSyncData(SyncDataModel obj, String id) {
		// Matches the id field against the string as given; no ObjectId conversion happens here,
		// unlike deleteSyncData.
		update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS))
				.convertToMongoQuery(), obj);
	}

	@Override
	public void deleteSyncData(String id) {
		// An id that is not a valid ObjectId hex string makes the call return without deleting
		// anything and without throwing; a valid one is converted to an ObjectId before matching.
		if (ObjectId.isValid(id))
			delete(new MongoQuery(new MongoCondition("id", new ObjectId(id),
					MongoOper.IS)).convertToMongoQuery());
	}

	@Override
	public SyncDataModel getSyncData(String id) {
		return findById(id);
	}

	@Override
	public int querySyncDataModelCount(MongoQuery query) {
		// The long count from the base DAO is narrowed to int.
		return (int) count(query.convertToMongoQuery());
	}

	@Override
	public List<SyncDataModel> querySyncData(MongoQuery query) {
		return find(query.convertToMongoQuery());
	}

	@Override
	public Page<SyncDataModel> findPage(MongoQuery query) {
		// Not recursive: this calls the inherited findPage overload that takes the converted Mongo
		// query.
		return findPage(query.convertToMongoQuery());
	}

	/**
	 * Queues a change as a sync record with status 1; its class name, JSON and id are encrypted as
	 * MongoSyncService.syncData reads them.
	 */
	@Override
	public void addSyncData(String action, Object entity, String id) {
		String key = Config.getItem("mongo_crypto_key", "0");
		SyncDataModel model = new SyncDataModel();
		model.setAction(action);
		model.setClassName(LymsEncodeUtil.aesEncrypt(entity.getClass().getName(), key));
		model.setJsonData(LymsEncodeUtil.aesEncrypt(JsonUtil.obj2JsonString(entity), key));
		model.setDataId(LymsEncodeUtil.aesEncrypt(id, key));
		model.setStatus(1);
		model.setCreated(new Date());
		// Reusing the created Date makes created and modified identical when the record is
		// inserted.
		model.setModified(model.getCreated());
		save(model);
	}
}

/*
 * Reads and changes BCTransferInHistoryModel documents through BaseMongoDAOImpl. Callers build a
 * MongoQuery, and each method converts it to a Spring Data query before delegating to the
 * inherited find, count or update. cancel updates the document whose id equals the model's id with
 * the model itself, so the caller decides which fields mark the cancellation.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.BCTransferInHistoryDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.BCTransferInHistoryModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class BCTransferInHistoryDaoImpl extends BaseMongoDAOImpl<BCTransferInHistoryModel> implements BCTransferInHistoryDao {

    @Override
    public void cancel(BCTransferInHistoryModel bcTransferInHistoryModel) {
        // The model's id must be set: the update is keyed by it.
        super.update(new MongoQuery(new MongoCondition("id", bcTransferInHistoryModel.getId(), MongoOper.IS)).convertToMongoQuery(), bcTransferInHistoryModel);
    }

    @Override
    public List<BCTransferInHistoryModel> query(MongoQuery mongoQuery) {
        return super.find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public Integer count(MongoQuery mongoQuery) {
        // The inherited long count is narrowed to int, so it is exact only up to
        // Integer.MAX_VALUE.
        return (int) count(mongoQuery.convertToMongoQuery());
    }

}

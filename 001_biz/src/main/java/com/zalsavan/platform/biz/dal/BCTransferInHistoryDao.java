/*
 * Declares storage for BCTransferInHistoryModel records: save returns a model, lookup is by string
 * id, cancel takes a whole model, and list and count both take a MongoQuery.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.BCTransferInHistoryModel;

import java.util.List;

public interface BCTransferInHistoryDao {

    BCTransferInHistoryModel save(BCTransferInHistoryModel model);

    BCTransferInHistoryModel findById(String id);

    void cancel(BCTransferInHistoryModel model);

    List<BCTransferInHistoryModel> query(MongoQuery mongoQuery);

    Integer count(MongoQuery mongoQuery);
}

/*
 * Saves, cancels, finds and lists transfer-in history records through BCTransferInHistoryDao.
 * Listing always pages and sorts newest inDate first, while count gives the unpaged total for the
 * same query object.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.BCTransferInHistoryDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.BCTransferInHistoryModel;
import com.zalsavan.platform.query.BCTransferInHistoryQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class BCTransferInHistoryService {

    @Autowired
    private BCTransferInHistoryDao bcTransferInHistoryDao;

    public BCTransferInHistoryModel save(BCTransferInHistoryModel bcTransferInHistoryModel) {
        return bcTransferInHistoryDao.save(bcTransferInHistoryModel);
    }

    public void cancel(BCTransferInHistoryModel bcTransferInHistoryModel) {
        bcTransferInHistoryDao.cancel(bcTransferInHistoryModel);
    }

    public BCTransferInHistoryModel findById(String id) {
        return bcTransferInHistoryDao.findById(id);
    }

    public List<BCTransferInHistoryModel> query(BCTransferInHistoryQuery bcTransferInHistoryQuery) {
        // convertToQuery is called twice. The second, unpaged copy is counted so mysqlBuild can
        // work out the offset and limit, which are then set only on the first copy. Paging here
        // does not depend on a need flag.
        MongoQuery mongoQuery = bcTransferInHistoryQuery.convertToQuery();
        bcTransferInHistoryQuery.mysqlBuild(bcTransferInHistoryDao.count(bcTransferInHistoryQuery.convertToQuery()));
        mongoQuery.start(bcTransferInHistoryQuery.getOffset()).end(bcTransferInHistoryQuery.getLimit());
        return bcTransferInHistoryDao.query(mongoQuery.addOrder(Sort.Direction.DESC,"inDate"));
    }

    public Integer count(BCTransferInHistoryQuery bcTransferInHistoryQuery) {
        return bcTransferInHistoryDao.count(bcTransferInHistoryQuery.convertToQuery());
    }
}

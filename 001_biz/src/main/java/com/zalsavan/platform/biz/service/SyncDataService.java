/*
 * Spring service that stores sync-data records through ISyncDataDao and lists them oldest-first,
 * with optional paging. savePostMsg builds a POSTMSG record from a JSON payload. The other methods
 * pass models or converted queries straight to the DAO.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.pojo.SyncDataModel;
import com.zalsavan.platform.query.SyncDataQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class SyncDataService {

    @Autowired
    private ISyncDataDao iSyncDataDao;

    /**
     * Stores the record with status 1, action POSTMSG and className msgcenter. Modified is set to
     * the same Date as created. The method returns true once the insert call returns, without
     * looking at the DAO result.
     */
    public boolean savePostMsg(String jsonData, String hospitalId) {
        SyncDataModel model = new SyncDataModel();
        model.setStatus(1);
        model.setJsonData(jsonData);
        model.setAction("POSTMSG");
        model.setCreated(new Date());
        //记录调用对应接口的哪个类
        model.setClassName("msgcenter");
        model.setModified(model.getCreated());
        iSyncDataDao.addSyncData(model);
        return true;
    }

    public SyncDataModel addSyncData(SyncDataModel obj){
        return iSyncDataDao.addSyncData(obj);
    }

    public void updateSyncData(SyncDataModel obj){
        // The update is keyed by the model's own id, so obj must already carry the id of an
        // existing record.
        iSyncDataDao.updateSyncData(obj,obj.getId());
    }

    public List<SyncDataModel> querySyncData(SyncDataQuery syncDataQuery){
        MongoQuery query = syncDataQuery.convertToQuery();
        // Paging is used only when need is non-empty. The total count goes to mysqlBuild before
        // getOffset and getLimit are read for the range.
        if(StringUtils.isNotEmpty(syncDataQuery.getNeed())) {
            syncDataQuery.mysqlBuild(iSyncDataDao.querySyncDataModelCount(syncDataQuery.convertToQuery()));
            query.start(syncDataQuery.getOffset()).end(syncDataQuery.getLimit());
        }
        // Ascending order by created returns the oldest records first.
        return iSyncDataDao.querySyncData(query.addOrder(Sort.Direction.ASC, "created"));
    }
}

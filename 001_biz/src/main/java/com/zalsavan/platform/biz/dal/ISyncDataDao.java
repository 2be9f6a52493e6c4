package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.common.pojo.SyncDataModel;

import java.util.List;

public interface ISyncDataDao {
    
    SyncDataModel addSyncData(SyncDataModel syncDataModel);
    //修改SyncData根据id
    void updateSyncData(SyncDataModel syncDataModel,String id);
    //删除SyncData
    void deleteSyncData(String id);
    
    SyncDataModel getSyncData(String id);
    
    int querySyncDataModelCount(MongoQuery mongoQuery);
    //查询SyncData列表
    List<SyncDataModel> querySyncData(MongoQuery mongoQuery);
    //分页查询SyncData列表
    Page<SyncDataModel> findPage(MongoQuery mongoQuery);
    
    /**
     * Queues a sync record of the action on the entity with the given id.
     */
    void addSyncData(String action,Object entity,String id);
}

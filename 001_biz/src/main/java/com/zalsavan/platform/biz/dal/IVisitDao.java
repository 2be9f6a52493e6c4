/*
 * Declares storage for VisitModel records. Callers can add, update, delete and fetch a record by
 * id, or count, list and page the records a MongoQuery matches.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.VisitModel;

import java.util.List;

public interface IVisitDao{
    
    VisitModel addVisit(VisitModel visitModel);
    //修改Visit根据id
    void updateVisit(VisitModel visitModel,String id);
    //删除Visit
    void deleteVisit(String id);
    
    VisitModel getVisit(String id);
    
    /**
     * Gives an int count, while findPage gives a Page built from the same kind of MongoQuery.
     */
    int queryVisitCount(MongoQuery mongoQuery);
    //查询Visit列表
    List<VisitModel> queryVisit(MongoQuery mongoQuery);
    //分页查询Visit列表
    Page<VisitModel> findPage(MongoQuery mongoQuery);
    
}

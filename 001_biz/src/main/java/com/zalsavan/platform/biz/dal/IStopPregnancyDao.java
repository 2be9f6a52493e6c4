/*
 * Declares storage for stop-pregnancy records. Callers can list them by a MongoQuery, add one,
 * update one by id, and count matches as an Integer.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.StopPregModel;

import java.util.List;

/**
 * 终止妊娠的dao层
 */
public interface IStopPregnancyDao{
    
    //查询终止妊娠数据
    List<StopPregModel> queryStopPreg(MongoQuery mongoQuery);
    //添加终止妊娠
    StopPregModel addStopPreg(StopPregModel stopPregModel);
    //根据id修改数据
    void updateStopPreg(StopPregModel stopPregModel,String id);

    Integer count(MongoQuery mongoQuery);
}

/*
 * Lists, saves, updates and counts stop-pregnancy records through the inherited Mongo base class.
 * Updates match the string id exactly, and queries are converted to native form first.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IStopPregnancyDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.StopPregModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "stopPregnancyDao")
public class StopPregnancyDaoImpl extends BaseMongoDAOImpl<StopPregModel> implements IStopPregnancyDao {


    @Override
    public List<StopPregModel> queryStopPreg(MongoQuery mongoQuery) {
        return this.find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public StopPregModel addStopPreg(StopPregModel model) {
        return this.save(model);
    }

    @Override
    public void updateStopPreg(StopPregModel obj, String id) {

        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), obj);

    }


    @Override
    public Integer count(MongoQuery query) {
        // The native query argument selects the inherited count, not this method; the int cast
        // keeps only the low 32 bits.
        return (int) count(query.convertToMongoQuery());
    }


}

/*
 * Stores AntExRecordModel records through BaseMongoDAOImpl. Most methods convert a MongoQuery, or
 * an "id" IS condition, and delegate to inherited save, find, update, updateMulti, delete or
 * count. aggregateOne instead runs a Spring Data aggregation on the inherited mongoTemplate,
 * counting matched records per checkDoctor. Only addOneRecord stamps a timestamp; the batch and
 * update paths keep whatever dates the models carry.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IAntExRecordDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AntExRecordModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.stereotype.Repository;

@Repository("antExRecordDao")
public class AntExRecordDaoImpl extends BaseMongoDAOImpl<AntExRecordModel> implements IAntExRecordDao {


    @Override
    public void findAndMove(MongoQuery mongoQuery) {
        // Despite its name, this only passes the converted query to the base delete. Nothing is
        // read back or copied before removal.
        super.delete(mongoQuery.convertToMongoQuery());
    }


    @Override
    public List<HashMap> aggregateOne(MongoQuery mongoQuery) {
        // Builds the $match stage from the query's criteria alone. Any order added to the
        // MongoQuery plays no part in the aggregation.
        AggregationOperation match = Aggregation.match(mongoQuery.getCriteria());
        // Groups on checkDoctor and counts each group. For example, three matched records with
        // checkDoctor d1 and one with d2 give two maps, {_id: d1, count: 3} and {_id: d2, count:
        // 1}.
        AggregationOperation group = Aggregation.group("checkDoctor").count().as("count");
        Aggregation aggregation = Aggregation.newAggregation(match,group);
        // The collection name is given literally, so it must stay in step with where
        // AntExRecordModel is stored, or the counts come from another collection.
        AggregationResults<HashMap> result = mongoTemplate.aggregate(aggregation,"lyms_antexrecord",HashMap.class);
        return result.getMappedResults();
    }

    @Override
    public void batchAddRecord(List<AntExRecordModel> list) {
        // Unlike addOneRecord, this sets no created date, so each record keeps the value it
        // already has.
        batchSave(list);
    }

    @Override
    public AntExRecordModel addOneRecord(AntExRecordModel record) {
        // Overwrites any created value the caller set with the current time before saving.
        record.setCreated(new Date());
        return save(record);
    }

    @Override
    public List<AntExRecordModel> queryRecord(MongoQuery mongoQuery) {
        return find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public void deleteById(String id) {
        delete(new MongoQuery(new MongoCondition("id",id,MongoOper.IS)).convertToMongoQuery());
    }

    @Override
    public AntExRecordModel findOneById(String id) {
        return super.findById(id);
    }

    @Override
    public void updateOneRecord(AntExRecordModel record,String id) {
        update(new MongoQuery(new MongoCondition("id",id,MongoOper.IS)).convertToMongoQuery(),record);
    }

    @Override
    public void batchUpdateRecord(AntExRecordModel record,MongoQuery mongoQuery) {
        updateMulti(mongoQuery.convertToMongoQuery(),record);
    }

    @Override
    public Integer count(MongoQuery mongoQuery) {
        // Narrows the long count to int, so a count above Integer.MAX_VALUE wraps.
        return (int)count(mongoQuery.convertToMongoQuery());
    }


}

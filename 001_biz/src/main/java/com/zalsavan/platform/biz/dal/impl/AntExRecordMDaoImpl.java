/*
 * Stores AntExPRecordModel records through BaseMongoDAOImpl. Add, query, count and delete by id
 * convert a MongoQuery, or an "id" IS condition, and delegate to inherited methods. aggregateOne
 * uses the inherited mongoTemplate to count matched records per checkDoctor in the
 * lyms_antexprecord collection.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IAntExRecordMDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AntExPRecordModel;

import java.util.HashMap;
import java.util.List;

import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.stereotype.Repository;

@Repository("antExRecordMDao")
public class AntExRecordMDaoImpl extends BaseMongoDAOImpl<AntExPRecordModel> implements IAntExRecordMDao {

    @Override
    public Integer count(MongoQuery mongoQuery) {
        // Narrows the base long count to int, so a count above Integer.MAX_VALUE wraps negative.
        return (int) count(mongoQuery.convertToMongoQuery());
    }

    @Override
    public AntExPRecordModel addOneRecord(AntExPRecordModel record) {
        // Saves the record as given, setting no created or modified date here.
        return save(record);
    }

    @Override
    public void deleteById(String id) {
        // Matches on "id" IS the given id, so only the record with that id is targeted.
        delete(new MongoQuery(new MongoCondition("id",id,MongoOper.IS)).convertToMongoQuery());
    }

    @Override
    public List<AntExPRecordModel> queryRecord(MongoQuery mongoQuery) {
        return find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public List<HashMap> aggregateOne(MongoQuery mongoQuery) {
        // Only the query's criteria reach the $match stage; any order on the MongoQuery is
        // ignored.
        AggregationOperation match = Aggregation.match(mongoQuery.getCriteria());
        // Each result map holds the checkDoctor value under _id and the number of matched records
        // under count.
        AggregationOperation group = Aggregation.group("checkDoctor").count().as("count");
        Aggregation aggregation = Aggregation.newAggregation(match,group);
        // The literal collection name must match where AntExPRecordModel is stored, or the counts
        // come from another collection.
        AggregationResults<HashMap> result = mongoTemplate.aggregate(aggregation,"lyms_antexprecord",HashMap.class);
        return result.getMappedResults();
    }
}

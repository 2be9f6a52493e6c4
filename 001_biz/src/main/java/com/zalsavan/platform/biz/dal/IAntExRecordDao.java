/*
 * Declares storage for AntExRecordModel records: single and batch adds, lookup, update and delete
 * by string id, and query-driven list, count, batch update and aggregate.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AntExRecordModel;

import java.util.HashMap;
import java.util.List;

public interface IAntExRecordDao {
    AntExRecordModel addOneRecord(AntExRecordModel antExRecordModel);
    void batchAddRecord(List<AntExRecordModel> records);
    List<AntExRecordModel> queryRecord(MongoQuery mongoQuery);
    void deleteById(String id);
    AntExRecordModel findOneById(String id);
    void updateOneRecord(AntExRecordModel antExRecordModel,String id);
    /**
     * Unlike updateOneRecord, the records to change are chosen by the MongoQuery, not by an id.
     */
    void batchUpdateRecord(AntExRecordModel antExRecordModel, MongoQuery mongoQuery);
    Integer count(MongoQuery mongoQuery);
    /**
     * Returns raw HashMap rows rather than models, so their keys are not tied to AntExRecordModel
     * fields.
     */
    List<HashMap> aggregateOne(MongoQuery mongoQuery);
    void findAndMove(MongoQuery mongoQuery);
}

/*
 * Declares a smaller set of operations over AntExPRecordModel records: count, add, delete by id,
 * aggregate and query, using the same method names as IAntExRecordDao.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AntExPRecordModel;

import java.util.HashMap;
import java.util.List;

public interface IAntExRecordMDao {
    Integer count(MongoQuery mongoQuery);
    AntExPRecordModel addOneRecord(AntExPRecordModel antExPRecordModel);
    void deleteById(String id);
    /**
     * Rows come back as raw HashMaps, not as AntExPRecordModel instances.
     */
    List<HashMap> aggregateOne(MongoQuery mongoQuery);
    List<AntExPRecordModel> queryRecord(MongoQuery mongoQuery);
}

/*
 * Declares storage access for ArchiveData records: a list lookup filtered by a MongoQuery and a
 * save of one record.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ArchiveData;

import java.util.List;

public interface ArchiveDataDao {
    List<ArchiveData> query(MongoQuery mongoQuery);

    void saveArchiveData(ArchiveData archiveData);
}

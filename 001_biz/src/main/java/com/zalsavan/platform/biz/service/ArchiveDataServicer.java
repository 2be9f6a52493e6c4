/*
 * Thin service over ArchiveDataDao: it runs a caller-built Mongo query to list archive data and
 * saves single ArchiveData records, adding no filters, ordering or timestamps of its own.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.ArchiveDataDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ArchiveData;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArchiveDataServicer {

    @Autowired
    private ArchiveDataDao archiveDataDao;

    public List<ArchiveData> query(MongoQuery mongoQuery) {
        return archiveDataDao.query(mongoQuery);
    }

    public void saveArchiveData(ArchiveData archiveData) {
        archiveDataDao.saveArchiveData(archiveData);
    }
}

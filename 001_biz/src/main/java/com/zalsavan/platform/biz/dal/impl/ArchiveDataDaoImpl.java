/*
 * Stores ArchiveData records through BaseMongoDAOImpl, listing those a MongoQuery matches and
 * saving new ones.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.ArchiveDataDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ArchiveData;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "archiveDataDao")
public class ArchiveDataDaoImpl extends BaseMongoDAOImpl<ArchiveData> implements ArchiveDataDao {
    @Override
    public List<ArchiveData> query(MongoQuery mongoQuery) {
        return find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public void saveArchiveData(ArchiveData archiveData) {
        // The result of save is discarded, so callers get nothing back from this method.
        save(archiveData);
    }
}

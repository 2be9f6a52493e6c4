/*
 * Stores AssayConfig records through BaseMongoDAOImpl. It lists, saves, updates by a MongoQuery
 * and counts them, converting each MongoQuery with convertToMongoQuery before delegating.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.AssayConfigDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AssayConfig;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("assayConfigDao")
public class AssayConfigDaoImpl extends BaseMongoDAOImpl<AssayConfig> implements AssayConfigDao{

    @Override
    public List<AssayConfig> query(MongoQuery mongoQuery) {
        return this.find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public void saveAssayConfig(AssayConfig assayConfig) {
        // The saved entity is not returned, so callers cannot read back values set during save.
        this.save(assayConfig);
    }

    @Override
    public void updateAssayConfig(MongoQuery mongoQuery,AssayConfig assayConfig) {
        // Uses the inherited update and sets no modified date here, so the config is written as
        // given.
        this.update(mongoQuery.convertToMongoQuery(),assayConfig);
    }

    @Override
    public long queryCount(MongoQuery mongoQuery) {
        // Returns the base class's long count unchanged, with no narrowing to int.
        return this.count(mongoQuery.convertToMongoQuery());
    }


}

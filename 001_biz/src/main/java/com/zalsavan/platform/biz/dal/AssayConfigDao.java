/*
 * Declares persistence for AssayConfig records, where reads, counts and updates all select records
 * through a MongoQuery.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AssayConfig;

import java.util.List;

/**
 * Persistence contract for AssayConfig records.
 */
public interface AssayConfigDao {
    List<AssayConfig> query(MongoQuery mongoQuery);

    void saveAssayConfig(AssayConfig assayConfig);

    /**
     * The target records come from the query argument, not from the model.
     */
    void updateAssayConfig(MongoQuery mongoQuery, AssayConfig assayConfig);

    /**
     * Returns a long, while several sibling DAOs count with int or Integer.
     */
    long queryCount(MongoQuery mongoQuery);
}

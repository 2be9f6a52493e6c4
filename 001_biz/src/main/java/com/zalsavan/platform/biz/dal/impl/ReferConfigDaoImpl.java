/*
 * Reads and writes refer value documents through the base class. Here updates and deletes take a
 * caller-built MongoQuery instead of an id, so their scope is whatever that query matches. Lookups
 * by id, list queries and counts use the inherited methods directly.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.ReferConfigDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ReferValue;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "referConfigDao")
public class ReferConfigDaoImpl extends BaseMongoDAOImpl<ReferValue> implements ReferConfigDao {


    @Override
    public ReferValue getReferValueById(String id) {
        return findById(id);

    }

    @Override
    public void addRefer(ReferValue referValue) {
        this.save(referValue);
    }

    @Override
    public void updateRefer(MongoQuery query, ReferValue referValue) {
        this.update(query.convertToMongoQuery(), referValue);
    }

    @Override
    public void deleteRefer(MongoQuery query, ReferValue referValue) {
        this.delete(query.convertToMongoQuery());
    }

    @Override
    public List<ReferValue> queryRefer(MongoQuery query) {
        return this.find(query.convertToMongoQuery());
    }

    @Override
    public long queryCount(MongoQuery mongoQuery) {
        // Returns the full long count without narrowing it to int.
        return this.count(mongoQuery.convertToMongoQuery());
    }


}

/*
 * Serves service monitor records through the inherited Mongo base class: save, update and lookup
 * by id, count, list and paged queries. Caller queries come in as MongoQuery and are converted to
 * native queries for the base methods.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IServiceMonitorDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.ServiceMonitor;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "serviceMonitorDao")
public class ServiceMonitorImpl extends BaseMongoDAOImpl<ServiceMonitor> implements IServiceMonitorDao {

    @Override
    public ServiceMonitor add(ServiceMonitor obj) {
        return this.save(obj);
    }

    @Override
    public void update(ServiceMonitor obj, String id) {
        // This update(ServiceMonitor, String) and the inherited update(Query, ServiceMonitor)
        // differ in parameter types, so the call below reaches the base class.
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), obj);
    }

    @Override
    public ServiceMonitor getById(String id) {
        return this.findById(id);
    }


    @Override
    public int queryCount(MongoQuery query) {
        Long count = this.count(query.convertToMongoQuery());
        // The count is narrowed with intValue, keeping its low 32 bits.
        return count.intValue();
    }

    @Override
    public List<ServiceMonitor> query(MongoQuery query) {
        return this.find(query.convertToMongoQuery());
    }

    @Override
    public Page<ServiceMonitor> findWithPage(MongoQuery query) {
        // The converted query selects which page-level overload runs, namely the inherited one.
        return this.findPage(query.convertToMongoQuery());
    }
}

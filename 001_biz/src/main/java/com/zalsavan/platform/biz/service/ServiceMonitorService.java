/*
 * Keeps service-monitor records with soft deletion. New records get yn YES and a creation time in
 * epoch milliseconds, and deletion sets yn to NO. Both name-based lookups filter to yn YES.
 * Queries are built from MongoCondition objects joined with andCondition, turned into a
 * MongoQuery, and sorted newest first by createDate.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IServiceMonitorDao;
import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.ServiceMonitor;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class ServiceMonitorService {

    @Autowired
    private IServiceMonitorDao serviceMonitorDao;

    public void add(ServiceMonitor serviceMonitor) {
        serviceMonitor.setYn(YnEnums.YES.getId());
        // createDate is set only here; update passes the model straight through and does not touch
        // it.
        serviceMonitor.setCreateDate(System.currentTimeMillis());
        serviceMonitorDao.add(serviceMonitor);
    }

    /**
     * 删除
     */
    public void delete(String id) {
        // An unknown id is ignored silently. Otherwise the stored record, not a caller copy, is
        // saved again with yn NO.
        ServiceMonitor serviceMonitor = serviceMonitorDao.getById(id);
        if (null != serviceMonitor) {
            serviceMonitor.setYn(YnEnums.NO.getId());
            serviceMonitorDao.update(serviceMonitor, id);
        }
    }

    public List<ServiceMonitor> queryByFullName(String fullName) {
        MongoCondition mongoCondition = MongoCondition.newInstance();
        // The name must match exactly, and only records with yn YES are returned.
        mongoCondition = MongoCondition.newInstance("name", fullName, MongoOper.IS);
        mongoCondition = mongoCondition.andCondition(new MongoCondition("yn", YnEnums.YES.getId(), MongoOper.IS));
        MongoQuery mongoQuery = mongoCondition.toMongoQuery();
        return serviceMonitorDao.query(mongoQuery.addOrder(Sort.Direction.DESC,
                "createDate"));
    }

    public List<ServiceMonitor> query(BaseQuery baseQuery) {
        MongoCondition mongoCondition = MongoCondition.newInstance();
        // A blank keyword leaves the condition empty, so only the yn filter applies and every
        // active record matches. Otherwise name is matched with LIKE.
        if (StringUtils.isNotBlank(baseQuery.getKeyword())) {
            mongoCondition = MongoCondition.newInstance("name", baseQuery.getKeyword(), MongoOper.LIKE);
        }

        mongoCondition = mongoCondition.andCondition(new MongoCondition("yn", YnEnums.YES.getId(), MongoOper.IS));
        MongoQuery mongoQuery = mongoCondition.toMongoQuery();

        // Any non-null need, even an empty string, turns on paging. This differs from the
        // isNotEmpty checks in the other list methods here.
        if (null != baseQuery.getNeed()) {
//            需要分页
            int count = serviceMonitorDao.queryCount(mongoQuery);
            baseQuery.mysqlBuild(count);

            mongoQuery.start(baseQuery.getOffset()).end(baseQuery.getLimit());
        }
        return serviceMonitorDao.query(mongoQuery.addOrder(Sort.Direction.DESC,
                "createDate"));
    }

    /**
     * 获取
     */
    public ServiceMonitor queryById(String id) {
        // No yn filter is added here, unlike the two list queries.
        return serviceMonitorDao.getById(id);
    }

    /**
     * 修改
     */
    public void update(String id, ServiceMonitor serviceMonitor) {
        serviceMonitorDao.update(serviceMonitor, id);
    }


}

/*
 * Spring service for visit records built on IVisitDao. It offers add and update by the model's own
 * id, a list query with optional paging, an unfiltered page query and a count, and every list
 * result is ordered by id ascending.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IVisitDao;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.VisitModel;
import com.zalsavan.platform.query.VisitQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class VisitService {

    @Autowired
    private IVisitDao iVisitDao;

    public void addVisit(VisitModel obj){
        iVisitDao.addVisit(obj);
    }

    public void updateVisit(VisitModel obj){
        iVisitDao.updateVisit(obj,obj.getId());
    }

    public List<VisitModel> queryVisit(VisitQuery visitQuery){
        MongoQuery query = visitQuery.convertToQuery();
        // Paging is used only when need is non-empty. The count from the same query criteria is
        // handed to mysqlBuild first, and after that getOffset and getLimit set the range.
        if(StringUtils.isNotEmpty(visitQuery.getNeed())){
            visitQuery.mysqlBuild(iVisitDao.queryVisitCount(visitQuery.convertToQuery()));
            query.start(visitQuery.getOffset()).end(visitQuery.getLimit());
        }
        return iVisitDao.queryVisit(query.addOrder(Sort.Direction.ASC,"id"));
    }
    /**
     * Builds an empty condition, so the window from start to end covers all visits ordered by id;
     * start and end are passed to the query unchanged.
     */
    public Page<VisitModel> queryVisitsAndPage(int start, int end) {
        return iVisitDao.findPage(MongoCondition.newInstance().toMongoQuery().start(start).end(end)
                .addOrder(Sort.Direction.ASC, "id"));
    }
    /**
     * Counts the visits that match the criteria, without paging.
     */
    public int queryVisitCount(VisitQuery visitQuery) {
        return iVisitDao.queryVisitCount(visitQuery.convertToQuery());
    }
}

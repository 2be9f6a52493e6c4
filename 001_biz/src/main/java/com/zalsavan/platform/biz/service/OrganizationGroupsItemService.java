/*
 * Service over staff-to-group membership records kept through IOrganizationGroupsItemsDao: it
 * lists them with optional paging, counts them and adds entries with timestamps. Both query
 * methods build the MongoQuery the same way, so count matches the unpaged queryList filter.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IOrganizationGroupsItemsDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.OrganizationGroupsItems;
import com.zalsavan.platform.query.OrganizationGroupsItemQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * 小组内员工组别关系表
 */

@Service
public class OrganizationGroupsItemService {

    @Autowired
    private IOrganizationGroupsItemsDao iOrganizationGroupsItemsDao;

    /**
     * Paging applies only when need is non-empty: the total count goes to mysqlBuild before offset
     * and limit are read to bound the page. Results always come newest-modified first.
     */
    public List<OrganizationGroupsItems> queryList(OrganizationGroupsItemQuery groupsItemQuery){
        MongoQuery mongoQuery = groupsItemQuery.convertToQuery();
        if (StringUtils.isNotEmpty(groupsItemQuery.getNeed())){
            groupsItemQuery.mysqlBuild(iOrganizationGroupsItemsDao.count(mongoQuery));
            mongoQuery.start(groupsItemQuery.getOffset()).end(groupsItemQuery.getLimit());
        }
        return iOrganizationGroupsItemsDao.queryList(mongoQuery.addOrder(Sort.Direction.DESC, "modified"));
    }

    public int count(OrganizationGroupsItemQuery groupsItemQuery){
        MongoQuery mongoQuery = groupsItemQuery.convertToQuery();
        return iOrganizationGroupsItemsDao.count(mongoQuery);
    }

    /**
     * Stamps created and modified on the passed object before saving; they come from two separate
     * Date calls, so they can differ by a millisecond.
     */
    public OrganizationGroupsItems addOneEntity(OrganizationGroupsItems groupsItems){
        groupsItems.setCreated(new Date());
        groupsItems.setModified(new Date());
        return iOrganizationGroupsItemsDao.addOneEntity(groupsItems);
    }
}

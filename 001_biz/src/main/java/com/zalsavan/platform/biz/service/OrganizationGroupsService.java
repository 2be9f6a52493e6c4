/*
 * Service over organization groups stored through IOrganizationGroupsDao, offering lookup by id, a
 * listing through queryByOwner with optional paging, and insert.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IOrganizationGroupsDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.OrganizationGroups;
import com.zalsavan.platform.query.OrganizationGroupsQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * 小组表
 */

@Service
public class OrganizationGroupsService {
    @Autowired
    private IOrganizationGroupsDao iOrganizationGroupsDao;

    public OrganizationGroups findById(String id){
        return iOrganizationGroupsDao.findById(id);
    }

    /**
     * 某一个项目的所有小组
     */
    public List<OrganizationGroups> queryByOwner(OrganizationGroupsQuery groupsQuery){
        // When need is non-empty, the total count is given to mysqlBuild before offset and limit
        // are read to bound the page; otherwise all matches come back. Results are always ordered
        // by modified, newest first.
        MongoQuery mongoQuery = groupsQuery.convertToQuery();
        if(StringUtils.isNotEmpty(groupsQuery.getNeed())){
            groupsQuery.mysqlBuild(iOrganizationGroupsDao.count(mongoQuery));
            mongoQuery.start(groupsQuery.getOffset()).end(groupsQuery.getLimit());
        }
        return iOrganizationGroupsDao.queryByOwner(mongoQuery.addOrder(Sort.Direction.DESC, "modified"));
    }

    /**
     * Passes the entity on as given, with no created or modified stamps set here.
     */
    public OrganizationGroups addOneEntity(OrganizationGroups organizationGroups){
        return iOrganizationGroupsDao.addOneEntity(organizationGroups);
    }
}

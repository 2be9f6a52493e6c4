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

    public List<OrganizationGroupsItems> queryList(OrganizationGroupsItemQuery mogoQuery){
        MongoQuery mogo = mogoQuery.convertToQuery();
        if (StringUtils.isNotEmpty(mogoQuery.getNeed())){
            mogoQuery.mysqlBuild(iOrganizationGroupsItemsDao.count(mogo));
            mogo.start(mogoQuery.getOffset()).end(mogoQuery.getLimit());
        }
        return iOrganizationGroupsItemsDao.queryList(mogo.addOrder(Sort.Direction.DESC, "modified"));
    }

    public int count(OrganizationGroupsItemQuery mogoQuery){
        MongoQuery mogo = mogoQuery.convertToQuery();
        return iOrganizationGroupsItemsDao.count(mogo);
    }

    public OrganizationGroupsItems addOneEntity(OrganizationGroupsItems groupsItems){
        groupsItems.setCreated(new Date());
        groupsItems.setModified(new Date());
        return iOrganizationGroupsItemsDao.addOneEntity(groupsItems);
    }
}

/*
 * Adds, fetches, updates and lists LisCrisisItem records through LisCrisisItemDao. query pages
 * when need is non-empty and orders results by status ascending.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.LisCrisisItemDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.LisCrisisItem;
import com.zalsavan.platform.query.LisCrisisItemQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service(value = "lisCrisisItemService")
public class LisCrisisItemService {

    @Autowired
    private LisCrisisItemDao lisCrisisItemDao;

    public LisCrisisItem addLisCrisisItem(LisCrisisItem obj) {
        return  lisCrisisItemDao.addLisCrisisItem(obj);
    }

    public LisCrisisItem getLisCrisisItem(String id) {
        return lisCrisisItemDao.getLisCrisisItem(id);
    }

    public List<LisCrisisItem> query(LisCrisisItemQuery query) {
        MongoQuery mongoQuery = query.convertToQuery();
        if(StringUtils.isNotEmpty(query.getNeed())){
            // Counting on mongoQuery before start and end are set gives the total across all
            // pages. mysqlBuild needs that total before the offset and limit can be read.
            query.mysqlBuild(lisCrisisItemDao.queryLisCrisisItemCount(mongoQuery));
            mongoQuery.start(query.getOffset()).end(query.getLimit());
        }
        // No second sort key is added, so the order within a single status is not set here.
        return lisCrisisItemDao.queryLisCrisisItem(mongoQuery.addOrder(Sort.Direction.ASC, "status"));
    }

    public void updateLisCrisisItem(LisCrisisItem obj, String id) {
        lisCrisisItemDao.updateLisCrisisItem(obj,id);
    }
}

/*
 * Persists and queries premarital checkup records by passing each call to the injected DAO, with
 * no fields or timestamps added on write. List queries convert a PremaritalCheckupQuery to a
 * MongoQuery, optionally page it using a prior count, and then sort it.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IPremaritalCheckupDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.utils.StringUtils;
import com.zalsavan.platform.pojo.PremaritalCheckup;
import com.zalsavan.platform.query.PremaritalCheckupQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("premaritalCheckupService")
public class PremaritalCheckupService{

    @Autowired
    private IPremaritalCheckupDao premaritalCheckupDao;

    public PremaritalCheckup addPremaritalCheckup(PremaritalCheckup obj){
        return premaritalCheckupDao.addPremaritalCheckup(obj);
    }

    public void updatePremaritalCheckup(PremaritalCheckup obj,String id){
        premaritalCheckupDao.updatePremaritalCheckup(obj, id);
    }

    public PremaritalCheckup getPremaritalCheckup(String id){
        return premaritalCheckupDao.getPremaritalCheckup(id);
    }

    public int queryPremaritalCheckupCount(MongoQuery query){
        return this.premaritalCheckupDao.queryPremaritalCheckupCount(query);
    }

    public List<PremaritalCheckup> queryPremaritalCheckup(PremaritalCheckupQuery query){
        MongoQuery mongoQuery = query.convertToQuery();
        // Paging runs only when need is non-empty. The count comes first and mysqlBuild receives
        // it; offset and limit are then copied onto the same MongoQuery.
        if(StringUtils.isNotEmpty(query.getNeed())){
            int count = this.premaritalCheckupDao.queryPremaritalCheckupCount(mongoQuery);
            query.mysqlBuild(count);
            mongoQuery.start(query.getOffset()).end(query.getLimit());
        }
        // Results are always newest first by created, whether paged or not.
        return premaritalCheckupDao.queryPremaritalCheckup(mongoQuery.addOrder(Sort.Direction.DESC,"created"));
    }

    /**
     * This method never pages, even when need is set. The caller picks both the sort field and its
     * direction.
     */
    public List<PremaritalCheckup> queryPremaritalCheckupWithSort(PremaritalCheckupQuery query, String sortkey, Sort.Direction sort){
        MongoQuery mongoQuery = query.convertToQuery();
        return premaritalCheckupDao.queryPremaritalCheckup(mongoQuery.addOrder(sort,sortkey));
    }

}

/*
 * Stores and queries resident archive records, passing each single-record call to the injected DAO
 * without adding fields. Listing converts a ResidentsArchiveQuery to a MongoQuery, pages it when
 * need is non-empty, and sorts it.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IResidentsArchiveDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ResidentsArchiveModel;
import com.zalsavan.platform.query.ResidentsArchiveQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("residentsArchiveService")
public class ResidentsArchiveService {

    @Autowired
    private IResidentsArchiveDao residentsArchiveDao;

    public ResidentsArchiveModel addResident(ResidentsArchiveModel obj){
        return residentsArchiveDao.addResident(obj);
    }

    public void updateResident(ResidentsArchiveModel obj,String id){
        residentsArchiveDao.updateResident(obj, id);
    }

    public ResidentsArchiveModel getResident(String id){
        return residentsArchiveDao.getResident(id);
    }

    public int queryResidentCount(MongoQuery query){
        return this.residentsArchiveDao.queryResidentCount(query);
    }

    public List<ResidentsArchiveModel> queryResident(ResidentsArchiveQuery query){
        MongoQuery mongoQuery = query.convertToQuery();
        if(StringUtils.isNotEmpty(query.getNeed())){
            // The count is taken on the same MongoQuery before start and end are set. mysqlBuild
            // gets that total, and its offset and limit then bound the page.
            int count = this.residentsArchiveDao.queryResidentCount(mongoQuery);
            query.mysqlBuild(count);
            mongoQuery.start(query.getOffset()).end(query.getLimit());
        }
        // Paged or not, results come newest first by created.
        return residentsArchiveDao.queryResident(mongoQuery.addOrder(Sort.Direction.DESC,"created"));
    }

    public List<ResidentsArchiveModel> queryResidentWithSort(ResidentsArchiveQuery query, String sortkey, Sort.Direction sort){
        // This method never pages, whatever need holds, and sorts only by the key and direction
        // the caller chooses.
        MongoQuery mongoQuery = query.convertToQuery();
        return residentsArchiveDao.queryResident(mongoQuery.addOrder(sort,sortkey));
    }

}

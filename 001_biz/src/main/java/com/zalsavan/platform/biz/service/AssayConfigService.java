/*
 * Searches assay configurations by keyword and hospital with paging, saves single configurations
 * and updates lists of them by id, all through AssayConfigDao.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.AssayConfigDao;
import com.zalsavan.platform.biz.param.AssayConfigQuery;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AssayConfig;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("AssayConfigService")
public class AssayConfigService {
    @Autowired
    AssayConfigDao assayConfigDao;

    public List<AssayConfig> query(AssayConfigQuery assayConfigRequest){
        MongoCondition mongoCondition= MongoCondition.newInstance();
        // The type picks the field the keywords are LIKE-matched against: 1 projectName, 2
        // projectCode, 3 standardCode. Any other type keeps the empty condition, so no keyword
        // filter applies.
        if(1==assayConfigRequest.getType()){
            mongoCondition=MongoCondition.newInstance("projectName",assayConfigRequest.getKeywords(), MongoOper.LIKE);
        }
        if(2==assayConfigRequest.getType()){
            mongoCondition=MongoCondition.newInstance("projectCode",assayConfigRequest.getKeywords(), MongoOper.LIKE);
        }
        if(3==assayConfigRequest.getType()){
            mongoCondition=MongoCondition.newInstance("standardCode",assayConfigRequest.getKeywords(), MongoOper.LIKE);
        }
        // The hospital filter is ANDed onto whichever condition was chosen above.
        if(null!=assayConfigRequest.getHospitalId()){
            mongoCondition=mongoCondition.and("hospitalId",assayConfigRequest.getHospitalId(), MongoOper.IS);
        }
        // Need is set just before it is checked, so the count-and-page branch runs on every call.
        // The count is cast to int before mysqlBuild works out the offset and limit applied below.
        assayConfigRequest.setNeed("true");
        MongoQuery mongoQuery=mongoCondition.toMongoQuery();
        if(null!=assayConfigRequest.getNeed()){
            assayConfigRequest.mysqlBuild((int) assayConfigDao.queryCount(mongoQuery));
            mongoQuery.start(assayConfigRequest.getOffset()).end(assayConfigRequest.getLimit());
        }

        return assayConfigDao.query(mongoQuery.addOrder(Sort.Direction.DESC,"modifiedDate"));
    }

    public void save(AssayConfig assayConfig){
        assayConfigDao.saveAssayConfig(assayConfig);
    }

    /**
     * Each item gets the current epoch milliseconds as modifiedDate and is updated through its own
     * id-match query, one DAO call per item. An empty list writes nothing.
     */
    public void updateForList(List<AssayConfig> assayConfigs){
        for(AssayConfig assayConfig:assayConfigs){
            assayConfig.setModifiedDate(System.currentTimeMillis());
            assayConfigDao.updateAssayConfig(new MongoQuery(new MongoCondition("id",assayConfig.getId(), MongoOper.IS)),assayConfig);
        }
    }
}

/*
 * Wraps DischargeAbstractMotherDao for mother discharge abstract records. save returns the entity
 * the DAO hands back, query converts its query object with convertToQuery, and records can be
 * updated or fetched by id.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.DischargeAbstractMotherDao;
import com.zalsavan.platform.pojo.DischargeAbstractMotherModel;
import com.zalsavan.platform.query.DischargeAbstractMotherQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DischargeAbstractMotherService {

    @Autowired
    private DischargeAbstractMotherDao dischargeAbstractMotherDao;

    public DischargeAbstractMotherModel save(DischargeAbstractMotherModel dischargeAbstractMotherModel){
        return dischargeAbstractMotherDao.save(dischargeAbstractMotherModel);
    }


    public List<DischargeAbstractMotherModel> query(DischargeAbstractMotherQuery dischargeAbstractMotherQuery){
        // No sort order or paging is added here, so results follow only what the converted query
        // specifies.
        return dischargeAbstractMotherDao.query(dischargeAbstractMotherQuery.convertToQuery());
    }


    public void update(DischargeAbstractMotherModel dischargeAbstractMotherModel){
        dischargeAbstractMotherDao.update(dischargeAbstractMotherModel);
    }


    public DischargeAbstractMotherModel findOneById(String id){
        return dischargeAbstractMotherDao.findOneById(id);
    }

}

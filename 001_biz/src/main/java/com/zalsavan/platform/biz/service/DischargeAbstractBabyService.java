/*
 * Passes saving, querying and updating of baby discharge abstract records straight to
 * DischargeAbstractBabyDao. Before a lookup, the query object is turned into the DAO's query form
 * with convertToQuery.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.DischargeAbstractBabyDao;
import com.zalsavan.platform.pojo.DischargeAbstractBabyModel;
import com.zalsavan.platform.query.DischargeAbstractBabyQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DischargeAbstractBabyService {

    @Autowired
    private DischargeAbstractBabyDao dischargeAbstractBabyDao;


    /**
     * The whole list goes to the DAO in one call, and no fields are stamped or checked here.
     */
    public void batchSave( List<DischargeAbstractBabyModel> dischargeAbstractBabyModelList){
        dischargeAbstractBabyDao.batchSave(dischargeAbstractBabyModelList);
    }

    public List<DischargeAbstractBabyModel> query(DischargeAbstractBabyQuery dischargeAbstractBabyQuery){
        return dischargeAbstractBabyDao.query(dischargeAbstractBabyQuery.convertToQuery());
    }

    public void update(DischargeAbstractBabyModel dischargeAbstractBabyModel){
        dischargeAbstractBabyDao.update(dischargeAbstractBabyModel);
    }

}

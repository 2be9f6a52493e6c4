/*
 * Lists area codes by turning an AreaCodeQuery into a Mongo query with convertToQuery and passing
 * it to the DAO, with no paging or ordering added here.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IAreaCodeDao;
import com.zalsavan.platform.pojo.AreaCodeModel;
import com.zalsavan.platform.query.AreaCodeQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AreaCodeService {

    @Autowired
    private IAreaCodeDao iAreaCodeDao;


    public List<AreaCodeModel> queryList(AreaCodeQuery areaCodeQuery){
        return iAreaCodeDao.queryList(areaCodeQuery.convertToQuery());
    }
}

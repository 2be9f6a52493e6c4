/*
 * Lists AreaCodeModel records matching a MongoQuery through BaseMongoDAOImpl. There is no method
 * here for adding, updating or deleting them.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IAreaCodeDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AreaCodeModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("areaCodeDao")
public class AreaCodeImpl extends BaseMongoDAOImpl<AreaCodeModel> implements IAreaCodeDao{


    @Override
    public List<AreaCodeModel> queryList(MongoQuery mongoQuery) {

        // Converts the MongoQuery and hands it to the inherited find.
        return find(mongoQuery.convertToMongoQuery());
    }
}

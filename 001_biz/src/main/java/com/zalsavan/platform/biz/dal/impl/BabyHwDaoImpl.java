/*
 * Read-only DAO for HwModel documents, registered as babyHwDao. queryHWByHeight passes any
 * caller-built MongoQuery to the inherited find, so the caller supplies any height filter.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IBabyHwDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.HwModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("babyHwDao")
public class BabyHwDaoImpl extends BaseMongoDAOImpl<HwModel> implements IBabyHwDao {

    @Override
    public List<HwModel> queryHWByHeight(MongoQuery mongoQuery) {
        return this.find(mongoQuery.convertToMongoQuery());
    }

}

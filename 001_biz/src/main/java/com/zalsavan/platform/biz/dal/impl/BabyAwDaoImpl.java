/*
 * Read-only DAO for AwModel documents, registered as bean babyAwDao. queryAwByHeight runs any
 * caller-built MongoQuery through the inherited find, so any height filter comes from the caller.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IBabyAwDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AwModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("babyAwDao")
public class BabyAwDaoImpl extends BaseMongoDAOImpl<AwModel> implements IBabyAwDao {

    @Override
    public List<AwModel> queryAwByHeight(MongoQuery mongoQuery) {
        return this.find(mongoQuery.convertToMongoQuery());
    }

}

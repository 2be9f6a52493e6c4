/*
 * Creates, lists and updates sieve apply orders. New orders get a default status, yn flag and
 * timestamps before saving, and updates are keyed by the model's own id.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.ISieveApplyOrderDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("sieveApplyOrderDao")
public class SieveApplyOrderDaoImpl extends BaseMongoDAOImpl<SieveApplyOrderModel> implements ISieveApplyOrderDao {

    @Override
    public SieveApplyOrderModel addApplyOrder(SieveApplyOrderModel obj) {

        // Any status, yn, created or modified the caller set is overwritten: status starts at 0
        // and yn at YnEnums.YES.
        obj.setStatus(0);
        obj.setYn(YnEnums.YES.getId());
        // Two separate new Date() calls are used, so created and modified can differ by a
        // millisecond.
        obj.setCreated(new Date());
        obj.setModified(new Date());
        return this.save(obj);
    }

    @Override
    public List<SieveApplyOrderModel> queryList(MongoQuery mongoQuery) {
        return find(mongoQuery.convertToMongoQuery());

    }

    @Override
    public void updateSieve(SieveApplyOrderModel sieveApplyOrderModel) {
        // The match id comes from the model, so it has to be set before calling.
        MongoCondition condition = new MongoCondition("id", sieveApplyOrderModel.getId(), MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);

        update(query.convertToMongoQuery(),sieveApplyOrderModel);
    }


}

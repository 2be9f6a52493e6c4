/*
 * Stores referral apply orders and keeps their modified timestamp current. Both the add path and
 * the multi-document update stamp a fresh Date on the model before writing. Single updates are
 * keyed by the id the model already carries.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IReferralApplyOrderDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ReferralApplyOrderModel;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("referralApplyOrderDao")
public class ReferralApplyOrderDaoImpl extends BaseMongoDAOImpl<ReferralApplyOrderModel> implements IReferralApplyOrderDao {

    @Override
    public ReferralApplyOrderModel addReferralApplyOrder(ReferralApplyOrderModel obj) {

        // Only modified is set; created is left as the caller supplied it.
        obj.setModified(new Date());
        return this.save(obj);
    }

    @Override
    public List<ReferralApplyOrderModel> queryList(MongoQuery mongoQuery) {
        return this.find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public Integer count(MongoQuery mongoQuery) {
        // The argument is a native query, so this calls the inherited count rather than this
        // method. The int cast keeps only the low 32 bits of the result.
        return (int) count(mongoQuery.convertToMongoQuery());
    }

    @Override
    public void findAndModify(MongoQuery referralApplyOrderQuery, ReferralApplyOrderModel orderModel) {

        // The model is stamped before updateMulti, so every matched order is written with this
        // same modified value.
        orderModel.setModified(new Date());
        this.updateMulti(referralApplyOrderQuery.convertToMongoQuery(),orderModel);
    }

    @Override
    public void updateOne(ReferralApplyOrderModel referralApplyOrderModel) {

        // The target id is read from the model itself rather than passed as a separate argument.
        MongoCondition condition = new MongoCondition("id", referralApplyOrderModel.getId(), MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(),referralApplyOrderModel);
    }
}

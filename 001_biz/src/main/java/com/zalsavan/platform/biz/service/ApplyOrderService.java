/*
 * Creates, lists and updates referral apply orders and sieve apply orders, each through its own
 * DAO. New referral orders get a created time and status 1, and new sieve orders get status 0.
 * List queries are built from the query objects' convertToQuery.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IReferralApplyOrderDao;
import com.zalsavan.platform.biz.dal.ISieveApplyOrderDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ReferralApplyOrderModel;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;
import com.zalsavan.platform.query.ReferralApplyOrderQuery;
import com.zalsavan.platform.query.SieveApplyOrderQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class ApplyOrderService {

    @Autowired
    private IReferralApplyOrderDao iReferralApplyOrderDao;

    @Autowired
    private ISieveApplyOrderDao iSieveApplyOrderDao;

    public ReferralApplyOrderModel addOneReferralApplyOrder(ReferralApplyOrderModel obj) {
        obj.setCreated(new Date());
        obj.setStatus(1);
        return iReferralApplyOrderDao.addReferralApplyOrder(obj);
    }

    /**
     * When need is non-empty, a second, separate query from convertToQuery is counted. mysqlBuild
     * takes that total, and the offset and limit it leaves on the query object then page the first
     * query. Without need every match is returned. Either way rows come newest modified first.
     */
    public List<ReferralApplyOrderModel> queryReferralApplyOrderWithQuery(ReferralApplyOrderQuery referralApplyOrderQuery) {
        MongoQuery query = referralApplyOrderQuery.convertToQuery();
        if(StringUtils.isNotEmpty(referralApplyOrderQuery.getNeed())){
            referralApplyOrderQuery.mysqlBuild(iReferralApplyOrderDao.count(referralApplyOrderQuery.convertToQuery()));
            query.start(referralApplyOrderQuery.getOffset()).end(referralApplyOrderQuery.getLimit());
        }
        return iReferralApplyOrderDao.queryList(query.addOrder(Sort.Direction.DESC,"modified"));
    }

    /**
     * No created time is stamped here, unlike the referral add.
     */
    public SieveApplyOrderModel addOneSieveApplyOrder(SieveApplyOrderModel obj) {
        obj.setStatus(0);
        return iSieveApplyOrderDao.addApplyOrder(obj);
    }

    public List<SieveApplyOrderModel> querySieveApplyOrderWithQuery(SieveApplyOrderQuery sieveApplyOrderQuery) {
        return iSieveApplyOrderDao.queryList(sieveApplyOrderQuery.convertToQuery());
    }

    public void updateSieve(SieveApplyOrderModel sieveApplyOrderModel) {
        iSieveApplyOrderDao.updateSieve(sieveApplyOrderModel);
    }

    /**
     * The filter is whatever the query object converts to, not parentId alone. findAndModify
     * applies orderModel to what that filter matches.
     */
    public void updateByParentId(ReferralApplyOrderQuery referralApplyOrderQuery, 
        ReferralApplyOrderModel orderModel) {
        iReferralApplyOrderDao.findAndModify(referralApplyOrderQuery.convertToQuery(), orderModel);
    }
}

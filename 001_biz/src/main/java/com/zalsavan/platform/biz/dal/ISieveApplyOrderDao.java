/*
 * Declares how sieve apply orders are stored: adding one, listing those a MongoQuery matches, and
 * saving changes to one.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;

import java.util.List;

/**
 * 筛查申请单
 */
public interface ISieveApplyOrderDao {
    SieveApplyOrderModel addApplyOrder(SieveApplyOrderModel sieve);
    List<SieveApplyOrderModel> queryList(MongoQuery query);
    /**
     * 更新筛查单据 通用
     */
    void updateSieve(SieveApplyOrderModel sieve);
}

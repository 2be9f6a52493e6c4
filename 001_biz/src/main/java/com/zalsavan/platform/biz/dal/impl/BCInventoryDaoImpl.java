/*
 * Stores and removes BCInventoryModel documents on top of BaseMongoDAOImpl. batchSave hands the
 * whole list to the inherited bulk save. batchDelete builds a MongoQuery from the code list and
 * the model's enCode, converts it, and passes it to the inherited delete.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.BCInventoryDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.BCInventoryModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class BCInventoryDaoImpl extends BaseMongoDAOImpl<BCInventoryModel> implements BCInventoryDao {

    @Override
    public void batchSave(List<BCInventoryModel> bcInventoryModelList) {
        super.batchSave(bcInventoryModelList);
    }

    @Override
    public void batchDelete(BCInventoryModel bcInventoryModel, List<Long> codeList) {
        // A document is deleted only if its code is in codeList and its enCode equals the model's,
        // so the same codes under another enCode stay; the model is read for nothing but
        // getEnCode.
        super.delete(new MongoQuery(
                new MongoCondition("code", codeList, MongoOper.IN)
                        .and("enCode", bcInventoryModel.getEnCode(), MongoOper.IS)
        ).convertToMongoQuery());
    }

}

/*
 * Declares storage for DischargeAbstractBabyModel records: saving takes a whole list at once,
 * lookup uses a MongoQuery, and update takes a single model.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.DischargeAbstractBabyModel;

import java.util.List;

public interface DischargeAbstractBabyDao {
    void batchSave(List<DischargeAbstractBabyModel> model);

    List<DischargeAbstractBabyModel> query(MongoQuery mongoQuery);

    void update(DischargeAbstractBabyModel model);
}

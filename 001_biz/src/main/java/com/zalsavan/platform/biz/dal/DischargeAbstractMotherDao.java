/*
 * Declares storage for DischargeAbstractMotherModel records; unlike the baby counterpart, it saves
 * and returns one model at a time and can fetch one by string id.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.DischargeAbstractMotherModel;

import java.util.List;

public interface DischargeAbstractMotherDao {
    DischargeAbstractMotherModel save(DischargeAbstractMotherModel model);

    List<DischargeAbstractMotherModel> query(MongoQuery mongoQuery);

    void update(DischargeAbstractMotherModel model);

    DischargeAbstractMotherModel findOneById(String id);
}

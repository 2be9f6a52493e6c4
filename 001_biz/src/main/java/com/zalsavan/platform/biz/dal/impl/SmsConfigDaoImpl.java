/*
 * Stores SMS configuration documents and queries them through the inherited base class. Most
 * updates are keyed by id, while updateDeptPrefix is keyed by hospital. Each caller query is
 * converted to a native query before use.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.ISmsConfigDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.SmsConfigModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "smsConfigDao")
public class SmsConfigDaoImpl extends BaseMongoDAOImpl<SmsConfigModel> implements ISmsConfigDao {


    @Override
    public List<SmsConfigModel> querySmsConfigByHid(MongoQuery mongoQuery) {

        return this.find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public SmsConfigModel addSmsConfig(SmsConfigModel model) {
        return this.save(model);
    }

    @Override
    public void updateSmsConfig(SmsConfigModel obj, String id) {
        // The string id is matched with an equality condition.
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), obj);
    }

    @Override
    public void updateDeptPrefix(String hid, SmsConfigModel model) {

        // Matches on hospitalId rather than id, so the model's own id does not choose the document
        // updated.
        MongoQuery query = new MongoQuery(new MongoCondition("hospitalId", hid, MongoOper.IS));
        this.update(query.convertToMongoQuery(), model);

    }
}

/*
 * Saves, updates, lists, counts and deletes SMS templates through the inherited base class.
 * Id-keyed writes build an equality condition on the string id, and caller queries are converted
 * to native queries before use.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.ISmsTemplateDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.SmsTemplateModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "smsTemplateDao")
public class SmsTemplateDaoImpl extends BaseMongoDAOImpl<SmsTemplateModel> implements ISmsTemplateDao {


    @Override
    public SmsTemplateModel addSmsTemplate(SmsTemplateModel model) {
        return this.save(model);
    }

    @Override
    public void updateSmsTemplate(SmsTemplateModel model, String id) {
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), model);

    }

    @Override
    public List<SmsTemplateModel> querySmsTemplates(MongoQuery mongoQuery) {

        return this.find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public int queryBabyManageCount(MongoQuery mongoQuery) {

        // Counts matching template documents; the long result is narrowed with intValue, keeping
        // its low 32 bits.
        Long count = this.count(mongoQuery.convertToMongoQuery());

        return count.intValue();
    }

    @Override
    public void deleteTempById(String id) {
        // Builds the id condition through the newInstance/and chain and toMongoQuery, rather than
        // the MongoQuery constructor. The raw string id is matched without ObjectId parsing.
        MongoCondition condition = MongoCondition.newInstance();
        condition = condition.and("id", id, MongoOper.IS);
        this.delete(condition.toMongoQuery().convertToMongoQuery());

    }
}

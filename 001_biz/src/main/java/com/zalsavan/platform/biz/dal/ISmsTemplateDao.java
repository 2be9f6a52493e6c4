/*
 * Declares storage for SMS templates. Callers can add a template, update one by id, list those a
 * MongoQuery matches, count matches through queryBabyManageCount, and delete one by id.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.SmsTemplateModel;

import java.util.List;

public interface ISmsTemplateDao {
    //添加模板
    SmsTemplateModel addSmsTemplate(SmsTemplateModel smsTemplateModel);
    
    //根据id更新
    void updateSmsTemplate(SmsTemplateModel smsTemplateModel,String id);
    
    //查询模板列表
    List<SmsTemplateModel> querySmsTemplates(MongoQuery mongoQuery);
    
    //计数
    int queryBabyManageCount(MongoQuery mongoQuery);
    
    //根据id删除
    void deleteTempById(String id);
}

/*
 * Declares storage for SMS config records. Callers can list configs by a MongoQuery, add a config,
 * update a config by id, or change the department prefix held for a hospital.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.SmsConfigModel;

import java.util.List;

public interface ISmsConfigDao {
    //根据医院id得到配置信息
    List<SmsConfigModel>  querySmsConfigByHid(MongoQuery mongoQuery);
    /**
     * Returns a SmsConfigModel, so callers can read back the stored record.
     */
    SmsConfigModel addSmsConfig(SmsConfigModel smsConfigModel);
    /**
     * The id selects which config is updated.
     */
    void updateSmsConfig(SmsConfigModel smsConfigModel,String id);
    //更新科室前缀
    void updateDeptPrefix(String hospitalId,SmsConfigModel smsConfigModel);
}

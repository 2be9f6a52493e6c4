/*
 * Declares storage for two model types. SieveResultModel records can be counted, added, found by
 * id, listed, updated and deleted by a MongoQuery. SieveModel records can be found by id, listed,
 * added and updated through the 产前 methods. Callers must pick findById or findOneById by the model
 * type they need, because the two return different classes.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.SieveModel;
import com.zalsavan.platform.pojo.SieveResultModel;

import java.util.List;

/**
 * 筛查
 */
public interface ISieveDao {
    /**
     * Returns a long, so callers that need an int must narrow the value themselves.
     */
    long count(MongoQuery query);
    
    SieveResultModel addSieveResult(SieveResultModel sieve);

    /**
     * 删除筛查
     */
    void deleteById(MongoQuery query);
    
    SieveResultModel findById(String id);
    
    SieveModel findOneById(String id);

    List<SieveResultModel> queryListSieveResult(MongoQuery query);

    /**
     * 更新筛查 通用
     */
    void update(MongoQuery query, SieveResultModel sieve);

    /**
     * 产前筛查结果 判断结果 ,覆盖旧的产前筛查结果
     * 预警 更新到新结果中
     */
    void updateChanQianSieve(SieveModel sieve);

    /**
     * 产前筛查结果 新增
     */
    void addChanQianSieve(SieveModel sieve);
    
    List<SieveModel> queryList(MongoQuery query);
}

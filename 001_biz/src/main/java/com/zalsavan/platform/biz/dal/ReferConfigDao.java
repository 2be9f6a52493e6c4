/*
 * Declares storage for ReferValue records. Callers can fetch one by id, add one, update or delete
 * the records a MongoQuery picks, list matches and count them as a long.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ReferValue;

import java.util.List;

public interface ReferConfigDao {
    
    ReferValue getReferValueById(String id);
    
    void addRefer(ReferValue refer);
    
    void updateRefer(MongoQuery mongoQuery, ReferValue refer);
    
    void deleteRefer(MongoQuery mongoQuery, ReferValue refer);
    
    List<ReferValue> queryRefer(MongoQuery mongoQuery);
    
    long queryCount(MongoQuery mongoQuery);
}

/*
 * Declares storage for LisCrisisItem records. Callers can add a record, fetch or update one by id,
 * count the records a MongoQuery matches as an int, and list them.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.LisCrisisItem;

import java.util.List;

public interface LisCrisisItemDao {
    
    public LisCrisisItem addLisCrisisItem(LisCrisisItem lisCrisisItem);
    
    public LisCrisisItem getLisCrisisItem(String id);
    
    public int queryLisCrisisItemCount(MongoQuery mongoQuery);
    
    public List<LisCrisisItem> queryLisCrisisItem(MongoQuery mongoQuery);

    public void updateLisCrisisItem(LisCrisisItem lisCrisisItem,String id);
}

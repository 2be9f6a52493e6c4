/*
 * Declares add, update, delete, list and count operations on CommunityConfig records, named as
 * areas; every method except add selects its targets with a MongoQuery.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.CommunityConfig;

import java.util.List;

public interface CommunityConfigDao {
    void addArea(CommunityConfig communityConfig);
    void updateArea(MongoQuery mongoQuery,CommunityConfig communityConfig);
    void deleteArea(MongoQuery mongoQuery);
    List<CommunityConfig> queryArea(MongoQuery mongoQuery);
    long queryCount(MongoQuery mongoQuery);
}

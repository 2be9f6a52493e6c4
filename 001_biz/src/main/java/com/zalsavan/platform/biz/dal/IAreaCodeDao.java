/*
 * Declares one read: a list of AreaCodeModel records matching a MongoQuery.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AreaCodeModel;

import java.util.List;

public interface IAreaCodeDao {
    List<AreaCodeModel> queryList(MongoQuery mongoQuery);
}

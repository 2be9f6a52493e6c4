/*
 * Declares add, lookup, update, list and count operations on AntExChuModel records.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AntExChuModel;

import java.util.List;

public interface IAntExChuDao {
    AntExChuModel addOneAntEx(AntExChuModel antExChuModel);
    AntExChuModel findOneById(String id);
    /**
     * There are two update overloads: this one picks records by a MongoQuery, and the next picks
     * them by the aid string passed after the model.
     */
    void updateOneAntEx(MongoQuery mongoQuery,AntExChuModel antExChuModel);
    void updateOneAntEx(AntExChuModel antExChuModel,String aid);
    List<AntExChuModel> query(MongoQuery mongoQuery);
    int count(MongoQuery mongoQuery);
}

/*
 * Stores AntExChuModel records through BaseMongoDAOImpl. Each method either converts the caller's
 * MongoQuery with convertToMongoQuery or builds a one-condition query on "id", then hands it to an
 * inherited base method. No state is kept beyond what the base class holds.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IAntExChuDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.AntExChuModel;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("antExChuDao")
public class AntExChuDaoImpl  extends BaseMongoDAOImpl<AntExChuModel> implements IAntExChuDao {
    @Override
    public AntExChuModel addOneAntEx(AntExChuModel antExChuModel) {
        return save(antExChuModel);
    }

    @Override
    public AntExChuModel findOneById(String id) {
        return findById(id);
    }

    @Override
    public void updateOneAntEx(MongoQuery mongoQuery,AntExChuModel antExChuModel) {
        // Sets modified before the multi update. The id overload below does not, so it writes
        // whatever modified value the model already carries.
        antExChuModel.setModified(new Date());
        updateMulti(mongoQuery.convertToMongoQuery(),antExChuModel);
    }

    @Override
    public void updateOneAntEx(AntExChuModel antExChuModel, String id) {
        // Builds a single condition, "id" IS the given id, so at most the record with that id is
        // targeted.
        update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(),antExChuModel);
    }

    @Override
    public List<AntExChuModel> query(MongoQuery mongoQuery) {
        return find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public int count(MongoQuery mongoQuery) {
        // Narrows the base class's long count to int, so a count above Integer.MAX_VALUE would
        // wrap to a negative number.
        return (int) count(mongoQuery.convertToMongoQuery());
    }
}

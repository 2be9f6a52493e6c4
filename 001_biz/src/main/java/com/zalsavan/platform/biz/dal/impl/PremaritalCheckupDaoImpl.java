/*
 * Handles premarital checkup records: save, update by id, guarded delete, lookup by id, count and
 * list. Each operation is a thin wrapper that turns a MongoQuery or an id condition into a native
 * query for the inherited base-class method.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IPremaritalCheckupDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PremaritalCheckup;

import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.stereotype.Repository;

@Repository(value = "premaritalCheckupDao")
public class PremaritalCheckupDaoImpl extends BaseMongoDAOImpl<PremaritalCheckup> implements IPremaritalCheckupDao {

    @Override
    public PremaritalCheckup addPremaritalCheckup(PremaritalCheckup obj) {

        return this.save(obj);
    }

    @Override
    public void updatePremaritalCheckup(PremaritalCheckup obj, String id) {
        // The id stays a string here, while the delete below converts it to an ObjectId.
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), obj);
    }

    @Override
    public void deletePremaritalCheckup(String id) {

        // An id that is not a valid ObjectId hex string skips the delete silently, instead of
        // letting the ObjectId constructor throw.
        if (ObjectId.isValid(id)) {
            MongoCondition condition = new MongoCondition("id", new ObjectId(id), MongoOper.IS);
            MongoQuery query = new MongoQuery(condition);
            this.delete(query.convertToMongoQuery());
        }
    }

    @Override
    public PremaritalCheckup getPremaritalCheckup(String id) {
        return this.findById(id);
    }


    @Override
    public int queryPremaritalCheckupCount(MongoQuery query) {
        Long count = this.count(query.convertToMongoQuery());
        // Narrowed with intValue, so only the low 32 bits of the count are kept.
        return count.intValue();
    }


    @Override
    public List<PremaritalCheckup> queryPremaritalCheckup(MongoQuery query) {
        return this.find(query.convertToMongoQuery());
    }
}

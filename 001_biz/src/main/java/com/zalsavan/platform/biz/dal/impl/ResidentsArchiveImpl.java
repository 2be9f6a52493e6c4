/*
 * Manages resident archive records: save, update by id, guarded delete, lookup by id, count and
 * list. Each method wraps an inherited base-class call, turning either an id condition or a
 * caller's MongoQuery into a native query first.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IResidentsArchiveDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.ResidentsArchiveModel;

import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.stereotype.Repository;

@Repository(value = "residentsArchiveDao")
public class ResidentsArchiveImpl extends BaseMongoDAOImpl<ResidentsArchiveModel> implements IResidentsArchiveDao {

    @Override
    public ResidentsArchiveModel addResident(ResidentsArchiveModel obj) {
        return this.save(obj);
    }

    @Override
    public void updateResident(ResidentsArchiveModel obj, String id) {
        // The id is matched as a plain string for updates, whereas the delete below matches an
        // ObjectId.
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), obj);
    }

    @Override
    public void deleteResident(String id) {
        // Ids that are not valid ObjectId hex strings skip the delete without error, so the
        // ObjectId constructor never sees them.
        if (ObjectId.isValid(id)) {
            MongoCondition condition = new MongoCondition("id", new ObjectId(id), MongoOper.IS);
            MongoQuery query = new MongoQuery(condition);
            this.delete(query.convertToMongoQuery());
        }
    }

    @Override
    public ResidentsArchiveModel getResident(String id) {
        return this.findById(id);
    }


    @Override
    public int queryResidentCount(MongoQuery query) {
        Long count = this.count(query.convertToMongoQuery());
        // intValue narrows the count, keeping only its low 32 bits.
        return count.intValue();
    }


    @Override
    public List<ResidentsArchiveModel> queryResident(MongoQuery query) {
        return this.find(query.convertToMongoQuery());
    }
}

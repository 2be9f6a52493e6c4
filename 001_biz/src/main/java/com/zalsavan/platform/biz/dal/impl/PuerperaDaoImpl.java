/*
 * Wraps the inherited Mongo base class for puerpera records: save, update, delete and lookup by
 * id, plus count, page and list queries. Every query arrives as a MongoQuery and is converted to a
 * native query before the base method runs.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IPuerperaDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.PuerperaModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository(value = "puerperaDao")
public class PuerperaDaoImpl extends BaseMongoDAOImpl<PuerperaModel> implements IPuerperaDao {

    @Override
    public PuerperaModel addPuerpera(PuerperaModel obj) {
        return this.save(obj);
    }

    @Override
    public void updatePuerpera(PuerperaModel obj, String id) {
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), obj);
    }

    @Override
    public void deletePuerpera(String id) {
        // Matches the raw string id, so no ObjectId parsing happens and a malformed id cannot make
        // this step throw.
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.delete(query.convertToMongoQuery());
    }

    @Override
    public PuerperaModel getPuerpera(String id) {
        return this.findById(id);
    }


    @Override
    public int queryPuerperaCount(MongoQuery query) {
        Long count = this.count(query.convertToMongoQuery());
        // The long count is narrowed with intValue, keeping only its low 32 bits.
        return count.intValue();
    }

    @Override
    public Page<PuerperaModel> findPage(MongoQuery query) {
        // This public findPage takes a MongoQuery, while the inherited one takes the converted
        // native query. The call therefore resolves to the base method rather than recursing.
        return this.findPage(query.convertToMongoQuery());
    }

    @Override
    public List<PuerperaModel> queryPuerpera(MongoQuery query) {
        return this.find(query.convertToMongoQuery());
    }


}

/*
 * Serves two record types from one DAO. The base class is typed to SieveResultModel, while the
 * SieveModel methods call mongoTemplate or the base with SieveModel.class so they reach that
 * model's collection. Result records go through the base save, find and update. SieveModel records
 * are inserted, updated field by field, listed, counted and deleted by class. Writes of either
 * kind set modified first.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.ISieveDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.utils.MongoConvertHelper;
import com.zalsavan.platform.common.utils.ReflectionUtils;
import com.zalsavan.platform.pojo.SieveModel;
import com.zalsavan.platform.pojo.SieveResultModel;

import java.util.Date;
import java.util.List;

import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Repository;
import org.springframework.util.Assert;

@Repository("sieveDao")
public class SieveDaoImpl extends BaseMongoDAOImpl<SieveResultModel> implements ISieveDao {


    @Override
    public long count(MongoQuery mongoQuery) {
        // Counts SieveModel documents, not the result records this class is typed to.
        return mongoTemplate.count(mongoQuery.convertToMongoQuery(), SieveModel.class);
    }

    @Override
    public SieveResultModel addSieveResult(SieveResultModel sieveResultModel) {

        sieveResultModel.setModified(new Date());
        return this.save(sieveResultModel);

    }

    @Override
    public SieveModel findOneById(String id) {


        return mongoTemplate.findById(id, SieveModel.class);
    }

    @Override
    public void deleteById(MongoQuery mongoQuery) {
        // Deletes the SieveModel documents that the caller's query matches; no id is fixed here.
        super.delete(mongoQuery.convertToMongoQuery(), SieveModel.class);

    }

    @Override
    public SieveResultModel findById(String id) {

        // Returns a SieveResultModel through the base class, while findOneById above reads a
        // SieveModel.
        return super.findById(id);
    }


    @Override
    public void update(MongoQuery mongoQuery, SieveResultModel sieveResultModel) {

        // Passing the converted native query resolves to the inherited update(Query,
        // SieveResultModel) instead of calling this method again.
        this.update(mongoQuery.convertToMongoQuery(), sieveResultModel);
    }

    @Override
    public void updateChanQianSieve(SieveModel sieveModel) {

        // The date is set before the Update is built, so modified is among the fields written.
        sieveModel.setModified(new Date());
        Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(sieveModel));
        // A null Update stops here with IllegalArgumentException before updateMulti runs.
        Assert.notNull(update, "execute update method must not  null.");
        mongoTemplate.updateMulti(new MongoQuery(new MongoCondition("id", sieveModel.getId(), MongoOper.IS)).convertToMongoQuery(), update, SieveModel.class);
    }

    @Override
    public void addChanQianSieve(SieveModel sieveModel) {

        // The check runs before the setters, so a null argument fails with this message rather
        // than a NullPointerException.
        Assert.notNull(sieveModel, "execute insert method must not  null.");
        sieveModel.setCreated(new Date());
        sieveModel.setModified(new Date());
        mongoTemplate.insert(sieveModel);
    }

    @Override
    public List<SieveModel> queryList(MongoQuery sieveQuery) {

        Assert.notNull(sieveQuery, "execute find method query must not  null.");
        return mongoTemplate.find(sieveQuery.convertToMongoQuery(), SieveModel.class);
    }

    @Override
    public List<SieveResultModel> queryListSieveResult(MongoQuery sieveQuery) {
        return super.find(sieveQuery.convertToMongoQuery());
    }


}

/*
 * Service for baby visit records that checks required arguments with Spring's Assert and then
 * forwards the call to IBabyVisitDao. Visits are fetched by their own id or collected by an exact
 * match on parentId.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IBabyVisitDao;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.pojo.BabyVisitModel;
import com.zalsavan.platform.query.VisitQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class BabyVisitService {

    @Autowired
    private IBabyVisitDao iBabyVisitDao;

    public List<BabyVisitModel> findAllVisitByParentId(String parentId) {
        // Assert.notNull throws IllegalArgumentException with this message on null, so the DAO is
        // never reached with a null parentId.
        Assert.notNull(parentId, "findAllVisitByParentId parentId must not be null.");
        MongoCondition condition = MongoCondition.newInstance("parentId", parentId, MongoOper.IS);
        return iBabyVisitDao.queryBabyVisitWithQuery(condition.toMongoQuery());
    }

    public int queryVisitCount(VisitQuery visitQuery) {
        return iBabyVisitDao.queryBabyVisitCount(visitQuery.convertToQuery());
    }

    public BabyVisitModel findOneVisitById(String id) {
        Assert.notNull(id, "findOneVisitById id must not be null.");
        return iBabyVisitDao.getOneBabyVisitById(id);
    }

    public BabyVisitModel addOneBabyVisit(BabyVisitModel babyVisitModel) {
        Assert.notNull(babyVisitModel, "addOneBabyVisit babyVisitModel must not be null.");
        return iBabyVisitDao.addOneBabyVisit(babyVisitModel);
    }

    public void updateOneBabyVisit(BabyVisitModel babyVisitModel, String id) {
        // Only the id is checked; the model is passed on as given.
        Assert.notNull(id, "updateOneBabyVisit id must not be null.");
        iBabyVisitDao.updateOneBabyVisit(babyVisitModel, id);
    }
}

/*
 * Saves post-review records and offers id-based read, update and delete, counts, list queries and
 * two aggregations. Single-record writes build an equality condition on id and pass the converted
 * query to the inherited update or delete. The two queryPostOrder overloads skip the base class
 * and call mongoTemplate directly. They return one grouped row per parentId rather than full
 * records.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IPostReviewDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.PostReviewModel;

import java.util.Date;
import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.stereotype.Repository;

@Repository(value = "postReviewDao")
public class PostReviewDaoImpl extends BaseMongoDAOImpl<PostReviewModel> implements IPostReviewDao {

    @Override
    public PostReviewModel addPostReview(PostReviewModel postReviewModel) {
        return this.save(postReviewModel);

    }

    @Override
    public PostReviewModel findOneById(String id) {

        return this.findById(id);
    }

    @Override
    public List<PostReviewModel> findWithList(MongoQuery mongoQuery) {
        return this.find(mongoQuery.convertToMongoQuery());
    }

    @Override
    public void updatePostById(PostReviewModel postReviewModel, String id) {
        MongoCondition condition = new MongoCondition("id", id, MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.update(query.convertToMongoQuery(), postReviewModel);


    }

    @Override
    public void deleteOneById(String id) {
        // The string is turned into an ObjectId here, while the update above keeps it as a string.
        // A value that is not a valid ObjectId hex string makes the constructor throw
        // IllegalArgumentException.
        MongoCondition condition = new MongoCondition("id", new ObjectId(id), MongoOper.IS);
        MongoQuery query = new MongoQuery(condition);
        this.delete(query.convertToMongoQuery());


    }

    @Override
    public int queryCount(MongoQuery query) {

        Long counts = this.count(query.convertToMongoQuery());

        // The long count is narrowed with intValue, which keeps only its low 32 bits.
        return counts.intValue();
    }

    @Override
    public List<PostReviewModel> queryPostOrder(Date orderDate, String hospitalId) {

        // Because gte and lte get the same date, only records whose nextCheckTime equals orderDate
        // exactly pass. For example, a stored time one second after orderDate is dropped.
        AggregationOperation match = Aggregation.match(Criteria.where("nextCheckTime")
                .gte(orderDate).lte(orderDate)
                .and("hospitalId").is(hospitalId));
        // Yields one row per parentId holding the latest created value. The group key lands in
        // _id, so each mapped model carries the parentId in its id and leaves other fields unset.
        AggregationOperation group = Aggregation.group("parentId").max("created").as("created");
        Aggregation aggregation = Aggregation.newAggregation(match, group);

        // The collection is named here by string, so it has to match the collection the model is
        // stored in.
        AggregationResults<PostReviewModel> result = mongoTemplate.aggregate(aggregation, "lyms_postreview", PostReviewModel.class);
        return result.getMappedResults();
    }

    @Override
    public List<PostReviewModel> queryPostOrder(Date orderDate, String hospitalId, String parentId) {

        // Only a lower bound is used here, so any nextCheckTime on or after orderDate matches. The
        // extra parentId filter leaves at most one group.
        AggregationOperation match = Aggregation.match(Criteria.where("nextCheckTime")
                .gte(orderDate).and("hospitalId").is(hospitalId).and("parentId").is(parentId));
        AggregationOperation group = Aggregation.group("parentId").max("created").as("created");
        Aggregation aggregation = Aggregation.newAggregation(match, group);

        AggregationResults<PostReviewModel> result = mongoTemplate.aggregate(aggregation, "lyms_postreview", PostReviewModel.class);
        return result.getMappedResults();
    }


}

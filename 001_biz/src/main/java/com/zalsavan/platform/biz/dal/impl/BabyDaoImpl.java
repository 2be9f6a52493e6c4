/*
 * Handles BabyModel documents, registered as bean babyDao. Id-based add, update, delete and lookup
 * wrap the id in a MongoQuery or call findById and delegate to BaseMongoDAOImpl. The other methods
 * convert caller-built MongoQuery objects for count, find, paging and find-and-modify. One
 * aggregation counts babies per buildDoctor in lyms_baby.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IBabyDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BabyModel;

import java.util.HashMap;
import java.util.List;

import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.stereotype.Repository;

import static org.springframework.data.mongodb.core.aggregation.Aggregation.group;
import static org.springframework.data.mongodb.core.aggregation.Aggregation.match;
import static org.springframework.data.mongodb.core.aggregation.Aggregation.newAggregation;

@Repository("babyDao")
public class BabyDaoImpl extends BaseMongoDAOImpl<BabyModel> implements IBabyDao {

	@Override
	public BabyModel addOneBaby(BabyModel obj) {
		return this.save(obj);
	}

	@Override
	public void updateOneBaby(BabyModel obj, String id) {
		// Keyed by the id argument rather than obj's own id.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public void deleteBabyById(String id) {
		// Removes whatever matches id; an unknown id deletes nothing.
		this.delete(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery());
	}
	
	@Override
	public BabyModel getOneBabyById(String id){
		return this.findById(id);
	}

	@Override
	public int queryBabyCount(MongoQuery query) {
		// Narrowed to int, so exact only up to Integer.MAX_VALUE.
		return (int)this.count(query.convertToMongoQuery());
	}

	@Override
	public List<BabyModel> queryBabyWithQuery(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public Page<BabyModel> findPageWithQuery(MongoQuery query) {
		return this.findPage(query.convertToMongoQuery());
	}

	@Override
	public void findAndModify(MongoQuery query, BabyModel babyModel) {
		// This calls the inherited findAndModify overload taking a converted Query, not itself,
		// because the first argument is no longer a MongoQuery.
		this.findAndModify(query.convertToMongoQuery(),babyModel);
	}

	@Override
	public List<HashMap> babyStatisticsManagerBuildDoctorGroup(MongoQuery mongoQuery) {
		AggregationOperation match = match(mongoQuery.getCriteria());
		// Each map holds _id set to a buildDoctor value and count as the number of matching
		// babies.
		AggregationOperation group = group("buildDoctor").count().as("count");
		Aggregation aggregation = newAggregation(match, group);
		AggregationResults<HashMap> result = this.mongoTemplate.aggregate(aggregation,"lyms_baby", HashMap.class);
		return result.getMappedResults();
	}
}

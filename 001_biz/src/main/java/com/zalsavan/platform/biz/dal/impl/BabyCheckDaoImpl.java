/*
 * Manages baby check records (BabyCheckModel) and keeps related baby documents in step. Adding or
 * updating a check also copies its nextDate onto the BabyModel whose id equals the check's
 * buildId. Birth dates flow the other way: updateMulti writes a birth onto every check of a build.
 * The aggregations read lyms_babycheck by name and return, per buildId, the highRisk or diagnose
 * of the newest check, or counts of checks per checkDoctor or per checkMonth.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IBabyCheckDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;

import java.util.HashMap;
import java.util.List;
import org.springframework.data.domain.Sort;

import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Repository;

import static org.springframework.data.mongodb.core.aggregation.Aggregation.group;
import static org.springframework.data.mongodb.core.aggregation.Aggregation.match;
import static org.springframework.data.mongodb.core.aggregation.Aggregation.newAggregation;
import static org.springframework.data.mongodb.core.aggregation.Aggregation.project;
import static org.springframework.data.mongodb.core.aggregation.Aggregation.sort;

@Repository("babyCheckDao")
public class BabyCheckDaoImpl extends BaseMongoDAOImpl<BabyCheckModel> implements IBabyCheckDao {

	@Override
	public BabyCheckModel addBabyCheck(BabyCheckModel obj) {
		// The baby's nextDate is overwritten before the check is saved, so it always takes the
		// last written check's value even if that date is earlier; if the save then fails, the
		// baby is already changed.
		this.mongoTemplate.updateFirst(new Query(Criteria.where("id").is(obj.getBuildId())),
				Update.update("nextDate", obj.getNextDate()), BabyModel.class);
		return this.save(obj);
	}

	@Override
	public void updateBabyCheck(BabyCheckModel obj, String id) {
		// The check is matched by the id argument, while the baby update below uses obj's buildId,
		// so obj must carry buildId.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
		// With a null buildId this query matches no baby that has an id.
		this.mongoTemplate.updateFirst(new Query(Criteria.where("id").is(obj.getBuildId())),
				Update.update("nextDate", obj.getNextDate()), BabyModel.class);
	}

	@Override
	public List<BabyCheckModel> queryBabyCheckWithQuery(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public List<BabyCheckModel> queryBabyCheckRecord(MongoQuery query) {
		// Same query path as queryBabyCheckWithQuery.
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public List<BabyCheckModel> queryLastCheck(List<String> ids) {
		// An empty ids list gives an $in with no values, which matches nothing, so the result is
		// empty.
		AggregationOperation match = match(Criteria.where("buildId").in(ids).and("yn").is(YnEnums.YES.getId()));
		// Newest first, so each build's group takes the highRisk of its latest check.
		AggregationOperation latest = sort(Sort.Direction.DESC, "created");
		// Example: build B with checks created on day 1 (highRisk X) and day 3 (highRisk Y) sorts
		// to day 3 first, so the group yields {B, Y}.
		AggregationOperation group = group("buildId").first("highRisk").as("highRisk");
		// previousOperation exposes the group key _id as the buildId field, so each mapped
		// BabyCheckModel carries buildId and highRisk only.
		AggregationOperation fields = project("highRisk").and("buildId").previousOperation();
		Aggregation aggregation = newAggregation(match, latest, group, fields);
		AggregationResults<BabyCheckModel> result = this.mongoTemplate.aggregate(aggregation,"lyms_babycheck", BabyCheckModel.class);
		return result.getMappedResults();
	}

	@Override
	public List<BabyCheckModel> queryLastDiagnoseCheck(List<String> ids) {
		AggregationOperation match = match(Criteria.where("buildId").in(ids).and("yn").is(YnEnums.YES.getId()));
		// Same grouping as queryLastCheck, so one row per build with its latest check's diagnose.
		AggregationOperation latest = sort(Sort.Direction.DESC, "created");
		AggregationOperation group = group("buildId").first("diagnose").as("diagnose");
		AggregationOperation fields = project("diagnose").and("buildId").previousOperation();
		Aggregation aggregation = newAggregation(match, latest, group, fields);
		AggregationResults<BabyCheckModel> result = this.mongoTemplate.aggregate(aggregation,"lyms_babycheck", BabyCheckModel.class);
		return result.getMappedResults();
	}

	@Override
	public int queryBabyCheckCount(MongoQuery mongoQuery) {
		// Narrowed to int, so exact only up to Integer.MAX_VALUE.
		return (int)this.count(mongoQuery.convertToMongoQuery());
	}

	@Override
	public void updateBabyCheckByBuildId(BabyCheckModel checkModel, String buildId) {
		// Every check of this build gets the birth; checkModel supplies only getBirth.
		this.mongoTemplate.updateMulti(new Query(Criteria.where("buildId").is(buildId)),
				Update.update("birth", checkModel.getBirth()), BabyCheckModel.class);
	}

	@Override
	public List<HashMap> babyStatisticsManagerCheckDoctorGroup(MongoQuery mongoQuery) {
		// Only the criteria of the MongoQuery feed the match stage.
		AggregationOperation match = match(mongoQuery.getCriteria());
		// Each map holds _id set to a checkDoctor value and count as the number of matching
		// checks; checks without checkDoctor share one null group.
		AggregationOperation group = group("checkDoctor").count().as("count");
		Aggregation aggregation = newAggregation(match, group);
		AggregationResults<HashMap> result = this.mongoTemplate.aggregate(aggregation,"lyms_babycheck", HashMap.class);
		return result.getMappedResults();
	}

	@Override
	public List<HashMap> babyStatisticsManagerWeekAgeGroup(MongoQuery mongoQuery) {
		AggregationOperation match = match(mongoQuery.getCriteria());
		// Grouped by checkMonth, giving one {_id, count} map per distinct month value.
		AggregationOperation group = group("checkMonth").count().as("count");
		Aggregation aggregation = newAggregation(match, group);
		AggregationResults<HashMap> result = this.mongoTemplate.aggregate(aggregation,"lyms_babycheck", HashMap.class);
		return result.getMappedResults();
	}

	@Override
	public void updateBabyCheckBirthByBuild(BabyModel babyModel) {
		// Same bulk birth update as updateBabyCheckByBuildId, with the build id and birth both
		// taken from the baby.
		this.mongoTemplate.updateMulti(new Query(Criteria.where("buildId").is(babyModel.getId())),
				Update.update("birth", babyModel.getBirth()), BabyCheckModel.class);
	}
}

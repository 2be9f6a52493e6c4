/*
 * Reads and writes patient records in MongoDB. Plain add, update, delete, count, list and page
 * calls go through the base DAO after converting the MongoQuery wrapper. Single-field updates and
 * aggregations use the inherited mongoTemplate directly, with the aggregations run against the
 * lyms_patient collection.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IPatientDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.pojo.PredictedStatisticsCountModel;

import java.util.HashMap;
import java.util.List;

import org.bson.types.ObjectId;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;
import org.springframework.data.mongodb.core.aggregation.AggregationResults;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Repository;

/***************************************************************************
 * @Package: com.zalsavan.platform.biz.dal.impl
 * @ClassName: PatientDaoImpl
 */
@Repository("patientDao")
public class PatientDaoImpl extends BaseMongoDAOImpl<Patients> implements IPatientDao {

	@Override
	public Patients addPatient(Patients obj) {
		return this.save(obj);
	}

	@Override
	public void findAndModify(MongoQuery query, Patients obj) {
			// Applies obj to every document the query matches, not just the first.
			this.updateMulti(query.convertToMongoQuery(),obj);
	}

	@Override
	public void updatePatientOneCol( String id, Object colValue){
		// Sets only nextCheckTime on the first document whose id equals the given id; other fields
		// stay untouched.
		mongoTemplate.updateFirst(new Query(Criteria.where("id").is(id))
				,Update.update("nextCheckTime", colValue),Patients.class);
	}

	@Override
	public void updatePatientLastCheckEmployeeIdOne( String id, String lastCheckEmployeeId){
		// Same single-field pattern, here writing lastCheckEmployeeId.
		mongoTemplate.updateFirst(new Query(Criteria.where("id").is(id))
				,Update.update("lastCheckEmployeeId", lastCheckEmployeeId),Patients.class);
	}
	
	@Override
	public List<PredictedStatisticsCountModel> predictedStatistics(){
		// Only documents whose yn equals YnEnums.YES's id are counted.
		AggregationOperation match = Aggregation.match(Criteria.where("yn").is(YnEnums.YES.getId()));
		// Each distinct nextCheckTime becomes one group, and its size goes into count.
		AggregationOperation  group = Aggregation.group("nextCheckTime").count().as("count");
		// previousOperation copies the group key, held in _id after grouping, back into
		// nextCheckTime so rows map onto PredictedStatisticsCountModel. Example: three matches
		// with time A and one with B give {nextCheckTime: A, count: 3} and {nextCheckTime: B,
		// count: 1}.
		AggregationOperation fields = Aggregation.project("count").and("nextCheckTime").previousOperation();
		return mongoTemplate.aggregate(Aggregation.newAggregation(match,group,fields), "lyms_patient", PredictedStatisticsCountModel.class).getMappedResults();
	}
	
	@Override
	public void updatePatient(Patients obj, String id) {
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public void deletePatient(String id) {
		if(ObjectId.isValid(id)){
			// Ids that are not valid ObjectId hex strings skip the delete silently; valid ones are
			// matched as ObjectId values.
			this.delete(new MongoQuery(new MongoCondition("id", new ObjectId(id), MongoOper.IS)).convertToMongoQuery());
		}
	}

	@Override
	public Patients getPatient(String id) {
		return this.findById(id);
	}

	@Override
	public int queryPatientCount(MongoQuery query) {
		return (int) this.count(query.convertToMongoQuery());
	}

	@Override
	public List<Patients> queryPatient(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public Page<Patients> findPage(MongoQuery query) {
		return this.findPage(query.convertToMongoQuery());
	}

	/**
	 * Groups the matching records by id, pid and due date, keeping the latest modified time,
	 * and returns the one modified last, or null.
	 */
	@Override
	public Patients findLastBuildRecord(String pid,int yn) {
		AggregationOperation match = Aggregation.match(Criteria.where("pid").is(pid).and("yn").is(yn));
		
		// _id is part of the group key, so each document forms its own group and max(modified) is
		// simply that document's modified value.
		AggregationOperation  group = Aggregation.group("_id","pid","dueDate").max("modified").as("modified");
		// Newest modified first, so the first mapped result is the latest record.
		AggregationOperation latest = Aggregation.sort(Sort.Direction.DESC, "modified");
		
		// Leaves modified out of the output, so it is not set on the returned Patients.
		AggregationOperation fields = Aggregation.project("_id","pid","dueDate");
		
		Aggregation aggregation = Aggregation.newAggregation(match,group,latest,fields);
		
		AggregationResults<Patients> result = mongoTemplate.aggregate(aggregation, "lyms_patient", Patients.class);
		
		// Gives null when nothing matches; the results are sorted newest first.
		return result.getMappedResults().size()>0?result.getMappedResults().get(0):null;
	}
	
	@Override
	public void updatePatientByPid(Patients obj, String pid) {
		// Filters on pid instead of id.
		this.update(new MongoQuery(new MongoCondition("pid", pid, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public List<HashMap> aggregateOne(MongoQuery mongoQuery) {
		AggregationOperation match = Aggregation.match(mongoQuery.getCriteria());
		// One row per distinct lastCheckEmployeeId, and documents lacking that field fall into a
		// single null-keyed group. Example: four matches for employee e1 give a map with _id e1
		// and count 4.
		AggregationOperation  group = Aggregation.group("lastCheckEmployeeId").count().as("count");
		Aggregation aggregation = Aggregation.newAggregation(match,group);
		AggregationResults<HashMap> result = mongoTemplate.aggregate(aggregation, "lyms_patient", HashMap.class);
		return result.getMappedResults();
	}
}

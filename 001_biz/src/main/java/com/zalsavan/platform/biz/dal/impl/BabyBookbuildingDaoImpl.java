/*
 * Handles baby records (BabyModel) and also reaches the lyms_babycheck and lyms_fmrecord
 * collections through the shared mongoTemplate. Plain CRUD methods wrap an id condition or a
 * caller's MongoQuery and delegate to the inherited save, update, find and count. Two aggregations
 * pick, for one nextDate, the newest created time per buildId among check documents.
 * getBirthBabies runs an inline map-reduce over lyms_baby. updateBabyLastGrowth copies a check's
 * evaluation fields onto the baby it belongs to.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IBabyBookBuildingDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.utils.StringUtils;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.FmRecordModel;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.MapReduceCommand;
import com.mongodb.MapReduceOutput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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

@Repository("babyBookBuildingDao")
public class BabyBookbuildingDaoImpl extends BaseMongoDAOImpl<BabyModel> implements IBabyBookBuildingDao {

	@Override
	public BabyModel addBaby(BabyModel obj) {
		return this.save(obj);
	}

	@Override
	public void updateBaby(BabyModel obj, String id) {
		// The update is keyed by the id argument, not by obj's own id.
		this.update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}

	@Override
	public List<BabyModel> queryBabyWithQuery(MongoQuery query) {
		return this.find(query.convertToMongoQuery());
	}

	@Override
	public int queryBabyManageCount(MongoQuery mongoQuery) {
		return (int)this.count(mongoQuery.convertToMongoQuery());
	}

	@Override
	public List<BabyCheckModel> queryBabyYuYueRecord(Date yuYueDate, String hospitalId) {

		// gte and lte on the same value make this an exact match, so only checks whose nextDate is
		// that exact instant, in this hospital and with yn YES, are counted; a date carrying a
		// different time of day matches nothing.
		AggregationOperation aoMatch = match(Criteria.where("nextDate").gte(yuYueDate).lte(yuYueDate).and("hospitalId").is(hospitalId).and("yn").is(YnEnums.YES.getId()));
		// One row per buildId holding only the group key and the greatest created value; other
		// BabyCheckModel fields stay unset.
		AggregationOperation aoGroup = group("buildId").max("created").as("created");
		Aggregation aggregation = newAggregation(aoMatch, aoGroup);
		// The collection is named explicitly because this DAO's own entity is BabyModel, not
		// BabyCheckModel.
		AggregationResults<BabyCheckModel> result = this.mongoTemplate.aggregate(aggregation,"lyms_babycheck", BabyCheckModel.class);
		return result.getMappedResults();
	}

	@Override
	public List<BabyCheckModel> queryBabyOrder(Date startDate, String hospitalId, String buildId) {
		// Same pipeline as queryBabyYuYueRecord but filtered to a single buildId, so the grouped
		// result has at most one row.
		AggregationOperation match = match(Criteria.where("nextDate").gte(startDate).lte(startDate).and("buildId").is(buildId).and("yn").is(YnEnums.YES.getId()));
		AggregationOperation group = group("buildId").max("created").as("created");
		Aggregation aggregation = newAggregation(match, group);
		AggregationResults<BabyCheckModel> result = this.mongoTemplate.aggregate(aggregation,"lyms_babycheck", BabyCheckModel.class);
		return result.getMappedResults();
	}

	/**
	 * Map-reduce over lyms_baby returning the ids of babies whose birth
	 * month and day ("M-d") equal the given string.
	 * @param dateStr
	 * @return
	 */
	@Override
	public List<String> getBirthBabies(String dateStr) {
		// escape for use inside the JavaScript string literal
		String safeDateStr = dateStr == null ? null : dateStr.replace("\\", "\\\\").replace("\"", "\\\"");
		// The script compares against month+1 and day without zero padding, so a birth on 7 March
		// gives "3-7" and dateStr must be written the same way; "03-07" would never match. A null
		// dateStr becomes the text "null" and matches no baby.
		String map = "function(){"+
				"if (this.birth != null) {" +
				"var dateStr = (this.birth.getMonth()+1) + \"-\" +this.birth.getDate();" +
				"if (\""+safeDateStr+"\" == dateStr)" +
				"{" +
				" emit(this._id,{bdate:dateStr});" +
				"}" +
				" }" +
				"}";
		// Each document emits its own _id exactly once, and MongoDB does not call reduce for keys
		// with a single value, so this function is never needed to combine anything.
		String reduce = "function(key, values) { " +
				" return values;} ";
		DBCollection collections = this.mongoTemplate.getCollection("lyms_baby");
		// The null query scans every document in lyms_baby, and INLINE output returns the results
		// in the command reply instead of writing a collection, so the reply must fit MongoDB's
		// document size limit.
		MapReduceCommand cmd = new MapReduceCommand(collections, map, reduce,
				null, MapReduceCommand.OutputType.INLINE, null);
		MapReduceOutput out = collections.mapReduce(cmd);
		List<String> ids = new ArrayList<String>();
		// Only results with a non-null _id whose text form is non-empty are kept; String.valueOf
		// turns an ObjectId or string _id into text.
		for (DBObject o : out.results()) {
			if (o != null && o.get("_id") != null && StringUtils.isNotEmpty(String.valueOf(o.get("_id"))))
				ids.add(String.valueOf(o.get("_id")));
		}
		return ids;
	}

	@Override
	public void updateBabyLastGrowth(BabyCheckModel model) {
		// Matches the baby whose id equals the check's buildId and updates only the first match.
		// heightEvaluate and headEvaluate are each set from the check's own value.
		this.mongoTemplate.updateFirst(new Query(Criteria.where("id").is(model.getBuildId())),
				Update.update("weightEvaluate", model.getWeightEvaluate()).set("heightEvaluate", model.getHeightEvaluate()).set("headEvaluate", model.getHeadEvaluate()).set("heightWeight", model.getHeightWeight()), BabyModel.class);
	}

	@Override
	public void saveFmrecord(FmRecordModel fmRecordModel) {
		// The collection is named explicitly, so the record lands in lyms_fmrecord whatever the
		// mapping of FmRecordModel is.
		this.mongoTemplate.save(fmRecordModel,"lyms_fmrecord");
	}

	@Override
	public List<FmRecordModel> queryFmHistoryData(MongoQuery query) {
		// Reads lyms_fmrecord by name and maps each document to FmRecordModel.
		return this.mongoTemplate.find(query.convertToMongoQuery(), FmRecordModel.class, "lyms_fmrecord");
	}

	@Override
	public void deleteFmHistoryRecord(MongoQuery mongoQuery) {
		// No collection name is passed here, so removal targets the collection Spring maps for
		// FmRecordModel; the removed documents it returns are discarded.
		this.mongoTemplate.findAllAndRemove(mongoQuery.convertToMongoQuery(), FmRecordModel.class);
	}
}

/*
 * Reads and writes Patients documents through the inherited base DAO, and finds patients by
 * birthday with MongoDB map-reduce. Each birthday method builds a JavaScript map function around
 * the caller's date string, escaped by escapeJsString. It runs that function inline on the
 * lyms_patient collection and collects the emitted _id values as strings. The two methods differ
 * only in whether they test birth or husbandBirth.
 */
package com.zalsavan.platform.biz.dal.impl;

import com.zalsavan.platform.biz.dal.IYunBookBuildingDao;
import com.zalsavan.platform.common.dao.BaseMongoDAOImpl;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.utils.StringUtils;
import com.zalsavan.platform.pojo.Patients;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.MapReduceCommand;
import com.mongodb.MapReduceOutput;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("yunBookBuildingDao")
public class YunBookbuildingDaoImpl extends BaseMongoDAOImpl<Patients> implements IYunBookBuildingDao {
	@Override
	public Patients addYunBookbuilding(Patients patient) {
		return save(patient);
	}

	@Override
	public Patients findOneById(String id) {
		return findById(id);
	}
	@Override
	public void updatePatient(Patients obj, String id) {
		update(new MongoQuery(new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(), obj);
	}
	@Override
	public List<Patients> queryPatientWithQuery(MongoQuery query) {
		return find(query.convertToMongoQuery());
	}

	// 转义后再拼入 JS 字符串字面量，防止注入
	private static String escapeJsString(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again; for example 3"7 becomes 3\"7 and 3\7 becomes 3\\7.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	@Override
	public List<String> getBirthIds(String dateStr) {
		String map = "function(){"
				+ "if (this.birth != null) {"
				+"var dateStr = (this.birth.getMonth()+1) + \"-\" +this.birth.getDate();"
				+"if (\"" + escapeJsString(dateStr) + "\" == dateStr)"
				+"{"
				+" emit(this._id,{bdate:dateStr});"
				+"}"
				+" }"+""
				+ "}";
		// Keys are document _ids, each emitted once, so there is nothing to merge and this
		// function just returns the values.
		String reduce ="function(key, values) {  return values;} ";
			DBCollection collections = mongoTemplate.getCollection("lyms_patient");
			// INLINE output returns the results in the command reply instead of writing them to a
			// collection, so the whole match set is held in memory.
			MapReduceCommand cmd = new MapReduceCommand(collections, map, reduce, null, MapReduceCommand.OutputType.INLINE, null);
			MapReduceOutput out = collections.mapReduce(cmd);
			List<String> ids = new ArrayList<String>();
			for (DBObject o : out.results()) { 
				if (null != o && null != o.get("_id")) {
					// Rows whose _id prints as an empty string are skipped.
					if (StringUtils.isNotEmpty(String.valueOf(o.get("_id")))) {
						ids.add(String.valueOf(o.get("_id")));
					}
				}
			}
			return ids;
	}

	@Override
	public List<String> getBirthHusbands(String dateStr) {
		String map = "function(){"
				+ "if (this.husbandBirth != null) {"
				+"var dateStr = (this.husbandBirth.getMonth()+1) + \"-\" +this.husbandBirth.getDate();"
				+"if (\"" + escapeJsString(dateStr) + "\" == dateStr)"
				+"{"
				+" emit(this._id,{bdate:dateStr});"
				+"}"
				+" }"+""
				+ "}";
		String reduce ="function(key, values) {  return values;} ";
			DBCollection collections = mongoTemplate.getCollection("lyms_patient");
			MapReduceCommand cmd = new MapReduceCommand(collections, map, reduce, null, MapReduceCommand.OutputType.INLINE, null);
			MapReduceOutput out = collections.mapReduce(cmd);
			List<String> ids = new ArrayList<String>();
			for (DBObject o : out.results()) { 
				if (null != o && null != o.get("_id")) {
					if (StringUtils.isNotEmpty(String.valueOf(o.get("_id")))) {
						ids.add(String.valueOf(o.get("_id")));
					}
				}
			}
			return ids;
	}
}

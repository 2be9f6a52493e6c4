/*
 * Applies replicated changes to MongoDB and copies hospital data between the local store and a
 * remote MongoDB server. syncData is the entry point for single change messages. It picks a branch
 * by action and decrypts the class name, id and payload with mongo_crypto_key. It rebuilds the
 * object from Base64 Java serialization or, failing that, from decrypted JSON, then writes through
 * the injected mongoTemplate; actions starting with Mysql go to syncMysqlData. The bulk methods
 * open their own short-lived connection to a configured remote server, find records per model
 * class and upsert them by id, returning a text report of counts per class. saveMongoModel and
 * saveSerializMongoModel run the same upsert into the local store from a JSON array given by the
 * caller.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.pojo.UpdateMultiData;
import com.zalsavan.platform.common.utils.Config;
import com.zalsavan.platform.common.utils.ExceptionUtils;
import com.zalsavan.platform.common.utils.HttpRequest;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.common.utils.LymsEncodeUtil;
import com.zalsavan.platform.common.utils.MongoConvertHelper;
import com.zalsavan.platform.common.utils.PropertiesUtils;
import com.zalsavan.platform.common.utils.ReflectionUtils;
import com.zalsavan.platform.common.utils.SerializUtils;
import com.zalsavan.platform.common.utils.StringUtils;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.AntenatalExaminationModel;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.MaternalDeliverModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.pojo.PersonModel;
import com.zalsavan.platform.pojo.PostReviewModel;
import com.zalsavan.platform.pojo.PuerperaModel;
import com.zalsavan.platform.pojo.ReferValue;
import com.zalsavan.platform.pojo.ReferralApplyOrderModel;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;
import com.zalsavan.platform.pojo.SieveModel;
import com.zalsavan.platform.pojo.SieveResultModel;
import com.zalsavan.platform.pojo.SmsTemplateModel;
import com.zalsavan.platform.pojo.StopPregModel;
import com.mongodb.Mongo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * mongoDB数据同步服务
 */

@Service("mongoSyncService")
public class MongoSyncService {

	/**
	 * A named logger rather than one taken from the class, so its output is configured on its own;
	 * syncData logs the raw, still encrypted arguments of every call here.
	 */
	private static Logger logger = LoggerFactory.getLogger("SYNC_DATA");
	
	/**
	 * Local store: syncData, syncMysqlData, the download methods and both save methods write here,
	 * while syncByHospitalId reads from it.
	 */
	@Autowired
    protected MongoTemplate mongoTemplate;
	
	/**
	 * Read once at class load; POSTMSG appends the endpoint name directly, with no separator added
	 * between the two.
	 */
	public static final String CENTER_BASE_URL = PropertiesUtils.getPropertyValue("center_base_url");
	
	/**
	 * Sent with every POSTMSG request through HttpRequest.sendPost.
	 */
	public static final String CENTER_TOKEN = PropertiesUtils.getPropertyValue("center_token");
	
	public static final String[] timeAtts = { "checkDate", "nextCheckTime", "created", "modified", "dueDate", "lastMenses", 
		"nextDate", "birth", "fbirth", "mbirth", "buildDate", "vipEndTime", "currentVisit", "nextVisitDate", "publishTime", 
		"bookbuildingDate", "fmDate", "husbandBirth", "lastThTime", "LastCTime", "dueWeek", "received", 
		"applyDate", "sendDate", "stopDate", "start", "end", "nextCheckTimeStart", "nextCheckTimeEnd", "gteModified", "gteCreated", 
		"start", "end", "buildDateStart", "buildDateEnd", "birthStart", "birthEnd", "nextDateStart", "nextDateEnd", "createdStart", "endStart" };
	
	/**
	 * AES key for every encrypted argument of syncData and syncMysqlData, read from Config at
	 * class load with a fallback default; it is public and not final, so a change at run time
	 * affects all later calls.
	 */
	public static String mongo_crypto_key = Config.getItem("mongo_crypto_key", "0");

	/**
	 * 同步MongoDB数据
	 */
	public boolean syncData(String action, String id, String className, String json){
		// Returns true only when a branch completes. An unknown action, a branch that falls
		// through, or any exception (reported through ExceptionUtils in the catch) gives false,
		// and so does a null action, which passes the equals checks and then fails at startsWith.
		logger.info("action:" + action + ",id:" + id + ",className:" + className + ",json:" + json + "|");
		try {
			if ("UPDATEMULTI".equals(action)) {
				// For UPDATEMULTI the className argument names the payload class, and the id
				// argument carries the entity class to update, not a document id.
				Class cla = Class.forName(LymsEncodeUtil.aesDecrypt(className, mongo_crypto_key));
				Class updateClass = Class.forName(LymsEncodeUtil.aesDecrypt(id, mongo_crypto_key));
				Object obj = null;
                try {
                    // The payload is first read as Base64 Java serialization; any failure there
                    // falls back to decrypting it as JSON bound to the payload class, the same
                    // two-step decode that ADD and UPDATE use.
                    obj = SerializUtils.byteToObj(Base64.decodeBase64(json));
                } catch (Exception ee) {
                    obj = JsonUtil.jkstr2Obj(LymsEncodeUtil.aesDecrypt(json, mongo_crypto_key), cla);
                }
                // A payload of any other type, or one with a null query or update, falls through
                // to return false.
                if (obj instanceof UpdateMultiData) {
                   
                	UpdateMultiData data = (UpdateMultiData) obj;
					if(data.getQuery() != null && data.getUpdate() != null){
						Update update = MongoConvertHelper.convertToNativeUpdate(data.getUpdate());
						MongoCondition condition = new MongoCondition();
						// Each query entry becomes an equality test joined with AND, so a query of
						// {hospitalId: h1, yn: 1} matches documents with hospitalId equal to h1
						// and yn equal to 1, and every match is updated.
						for (String key : data.getQuery().keySet()){
							condition = condition.and(key, data.getQuery().get(key), MongoOper.IS);
						}
						mongoTemplate.updateMulti(condition.toMongoQuery().convertToMongoQuery() , update, updateClass);
						return true;
					}
					else if(data.getQuery() != null && data.getUpdate() != null ){
						MongoCondition c = null;
						for(String key : data.getQuery().keySet()){
							if (c == null) {
								c = new MongoCondition(key, 
										data.getQuery().get(key), MongoOper.IS);
							}else {
								c.and(key,
										data.getQuery().get(key), MongoOper.IS);
							}
						}
						if(c != null){
							data.getUpdate().put("modified", new Date());
							Update update = MongoConvertHelper.convertToNativeUpdate(data.getUpdate());
							mongoTemplate.updateMulti(new MongoQuery(c).convertToMongoQuery(), update, updateClass);
							return true;
						}
					}
                }
			}else if ("ADD".equals(action)) {
				Object entity = null;
				try {
					entity = SerializUtils.byteToObj(Base64.decodeBase64(json));
				} catch (Exception ee) {
					// Here the class is resolved only when the serialized form fails, unlike
					// UPDATE, which resolves it first.
					entity = JsonUtil.jkstr2Obj(LymsEncodeUtil.aesDecrypt(json, mongo_crypto_key), Class.forName(LymsEncodeUtil.aesDecrypt(className, mongo_crypto_key)));
				}
				
				// A null entity throws here, and the catch turns that into false.
				Assert.notNull(entity, "execute insert method must not  null.");
				// save inserts when no document has the entity's id and replaces the stored
				// document otherwise.
				mongoTemplate.save(entity);
				return true;
				
			}else if ("UPDATE".equals(action)) {
				Class cla = Class.forName(LymsEncodeUtil.aesDecrypt(className, mongo_crypto_key));
				Object obj = null;
				try {
					obj = SerializUtils.byteToObj(Base64.decodeBase64(json));
				} catch (Exception ee) {
					obj = JsonUtil.jkstr2Obj(LymsEncodeUtil.aesDecrypt(json, mongo_crypto_key), cla);
				}
				// The document is changed through an Update built from
				// ReflectionUtils.getUpdateField(obj) rather than replaced, and it is matched on
				// its id field.
				Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(obj));
				Assert.notNull(update, "execute update method must not  null.");
				// Here id is the encrypted document id, and every document of the class whose id
				// equals the decrypted value is updated.
				mongoTemplate.updateMulti(new MongoQuery(new MongoCondition("id", LymsEncodeUtil.aesDecrypt(id, mongo_crypto_key), MongoOper.IS)).convertToMongoQuery(), update, cla);
				return true;
			} else if ("DELETE".equals(action)) {
				Class cla = Class.forName(LymsEncodeUtil.aesDecrypt(className, mongo_crypto_key));
				// Removes every document of the class whose id equals the decrypted id; finding no
				// match still returns true.
				mongoTemplate.findAllAndRemove(new MongoQuery(new MongoCondition("id", LymsEncodeUtil.aesDecrypt(id, mongo_crypto_key), MongoOper.IS)).convertToMongoQuery(), cla);
				return true;
			} else if (action.startsWith("Mysql")) {
				return syncMysqlData(action, id, className, json);
			} else if ("POSTMSG".equals(action)) {
				// The decrypted JSON is posted to the center's saveCreatedSMS endpoint; any
				// non-empty response body counts as success, whatever it says.
				String result = HttpRequest.sendPost(CENTER_BASE_URL + "saveCreatedSMS", LymsEncodeUtil.aesDecrypt(json, mongo_crypto_key), CENTER_TOKEN);
				if(StringUtils.isNotEmpty(result)){
					return true;
				}else {
					return false;
				}
			}
		} catch (Exception e) {
			ExceptionUtils.catchException(e, "syncData Error. id :" + id + ",action:" + action);
		}
		return false;
	}
	
	/**
	 * 同步Mysql数据
	 */
	@SuppressWarnings("unchecked")
	private boolean syncMysqlData(String action, String id, String className, String json){
		
		// Failures here are printed instead of going to ExceptionUtils, and they yield false; an
		// action with the Mysql prefix but none of the three names below also yields false.
		try {
			String cname = LymsEncodeUtil.aesDecrypt(className, mongo_crypto_key);
			
			if ("MysqlAdd".equals(action)){
				// MysqlAdd only binds the decrypted JSON to the class, so JSON that cannot be
				// bound throws and gives false.
				JsonUtil.jkstr2Obj(LymsEncodeUtil.aesDecrypt(json, mongo_crypto_key), Class.forName(cname));
				if (cname.endsWith("Users")) {
					return true;
				}
				return true;
			}else if("MysqlUpdate".equals(action)){
				Class cla = Class.forName(LymsEncodeUtil.aesDecrypt(className, mongo_crypto_key));
				// MysqlUpdate and MysqlDel apply the same Mongo update and delete as UPDATE and
				// DELETE, but their payload is always decrypted JSON, never the serialized form.
				Object obj = JsonUtil.jkstr2Obj(LymsEncodeUtil.aesDecrypt(json, mongo_crypto_key), cla);
				Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(obj));
				Assert.notNull(update, "execute update method must not  null.");
				mongoTemplate.updateMulti(new MongoQuery(new MongoCondition("id", LymsEncodeUtil.aesDecrypt(id, mongo_crypto_key), MongoOper.IS)).convertToMongoQuery(), update, cla);
				
				return true;
			}else if("MysqlDel".equals(action)){
				Class cla = Class.forName(LymsEncodeUtil.aesDecrypt(className, mongo_crypto_key));
				mongoTemplate.findAllAndRemove(new MongoQuery(new MongoCondition("id", LymsEncodeUtil.aesDecrypt(id, mongo_crypto_key), MongoOper.IS)).convertToMongoQuery(), cla);
				
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@SuppressWarnings("unchecked")
	public String syncByHospitalId(String hospitalId){
		// Pushes the local records of the listed model classes for one hospital to the remote
		// server, reading with mongoTemplate and writing with the remote template. A blank id
		// returns a message instead of a report.
		if(org.apache.commons.lang.StringUtils.isBlank(hospitalId))return "hospitalId is null";
		StringBuffer sb = new StringBuffer();
		List<Class> classList = new ArrayList<Class>();
		classList.add(AntenatalExaminationModel.class);
		classList.add(AntExChuModel.class);
		classList.add(BabyModel.class);
		classList.add(BabyCheckModel.class);
		classList.add(MaternalDeliverModel.class);
		classList.add(Patients.class);
		classList.add(PersonModel.class);
		classList.add(PostReviewModel.class);
		classList.add(PuerperaModel.class);
		classList.add(ReferralApplyOrderModel.class);
		classList.add(ReferValue.class);
		classList.add(SieveModel.class);
		classList.add(SieveApplyOrderModel.class);
		classList.add(SieveResultModel.class);
		classList.add(StopPregModel.class);
		Mongo mongo = null;
		try{
			// Host and port come from Config with defaults; a non-numeric port throws
			// NumberFormatException, which lands in the catch and is appended to the report.
			mongo = new Mongo(Config.getItem("remote.mongo.host", "127.0.0.1"), Integer.parseInt(Config.getItem("remote.mongo.port", "27118")));
			MongoTemplate template = new MongoTemplate(mongo, "platform");
			template.getDb().authenticate("platform", "YOUR_PASSWORD".toCharArray());
			Query query = null;
			// One query, equality on hospitalId, is reused for every class.
			query = new MongoQuery(new MongoCondition("hospitalId", hospitalId, MongoOper.IS)).convertToMongoQuery();
			for(Class cla : classList){
				sb.append("sync start... ");
				sb.append(cla.getName()).append("   query size:");
				List list = mongoTemplate.find(query, cla);
				sb.append(list.size());
				int insert = 0;
				int modified = 0;
				for (Object obj : list) {
					// Every listed class needs a public getId, and a null id throws in toString,
					// so the catch ends the run and later classes are not processed.
					String id = cla.getMethod("getId").invoke(obj).toString();
					// Records with a blank id are skipped and counted in neither total: 10 found,
					// 2 blank and 3 already on the target give insert 5 and modified 3.
					if (org.apache.commons.lang.StringUtils.isNotBlank(id)) {
						// Existence is checked by id on the target, and the record is then
						// inserted or the target document is updated by id.
						Object existing = template.findById(id, cla);
						if(existing == null){
							template.insert(obj);
							insert ++ ;
						}else {
							Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(obj));
							template.updateMulti(new MongoQuery(
									new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(),
									update, cla);
							modified ++ ;
						}
					}
				}
				sb.append("    insert:").append(insert);
				sb.append("    modified:").append(modified);
				// Each class adds one line, such as "sync start... <class>   query size:10
				// insert:5    modified:3", ended by CRLF and an HTML line break.
				sb.append("\r\n<br>");
			}
		}catch(Exception e){
			e.printStackTrace();
			// The message is appended after whatever the finished classes wrote, so the returned
			// report can be partial.
			sb.append(e.getMessage());
		}finally{
			// Closes the per-call client on both success and failure; mongoTemplate is left open.
			if(null != mongo) mongo.close();
		}
		
		
		return sb.toString();
	}
	
	@SuppressWarnings("unchecked")
	public String downloadByHospitalId(String hospitalId){
		// Runs the same upsert loop in the other direction, reading SmsTemplateModel records for
		// the hospital from the remote server and writing them into the local store.
		if(org.apache.commons.lang.StringUtils.isBlank(hospitalId))return "hospitalId is null";
		StringBuffer sb = new StringBuffer();
		List<Class> classList = new ArrayList<Class>();
		classList.add(SmsTemplateModel.class);
		Mongo mongo = null;
		try{
			mongo = new Mongo(Config.getItem("remote.mongo.host", "127.0.0.1"), Integer.parseInt(Config.getItem("remote.mongo.port", "27118")));
			MongoTemplate template = new MongoTemplate(mongo, "platform");
			template.getDb().authenticate("platform", "YOUR_PASSWORD".toCharArray());
			Query query = null;
			query = new MongoQuery(new MongoCondition("hospitalId", hospitalId, MongoOper.IS)).convertToMongoQuery();
			for(Class cla : classList){
				sb.append("download start... ");
				sb.append(cla.getName()).append("   query size:");
				// Reads from the remote template, where syncByHospitalId reads from mongoTemplate.
				List list = template.find(query, cla);
				sb.append(list.size());
				int insert = 0;
				int modified = 0;
				for (Object obj : list) {
					String id = cla.getMethod("getId").invoke(obj).toString();
					if (org.apache.commons.lang.StringUtils.isNotBlank(id)) {
						Object existing = mongoTemplate.findById(id, cla);
						if(existing == null){
							mongoTemplate.insert(obj);
							insert ++ ;
						}else {
							Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(obj));
							mongoTemplate.updateMulti(new MongoQuery(
									new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(),
									update, cla);
							modified ++ ;
						}
					}
				}
				sb.append("    insert:").append(insert);
				sb.append("    modified:").append(modified);
				sb.append("\r\n<br>");
			}
		}catch(Exception e){
			e.printStackTrace();
			sb.append(e.getMessage());
		}finally{
			if(null != mongo) mongo.close();
		}
		
		
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	public String firstDownloadByHospitalId(String hospitalId){
		// Initial load into the local store: reads the same 15 model classes as syncByHospitalId
		// from a separately configured remote server and database, then upserts them locally by
		// id.
		if(org.apache.commons.lang.StringUtils.isBlank(hospitalId))return "hospitalId is null";
		StringBuffer sb = new StringBuffer();
		List<Class> classList = new ArrayList<Class>();
		classList.add(AntenatalExaminationModel.class);
		classList.add(AntExChuModel.class);
		classList.add(BabyModel.class);
		classList.add(BabyCheckModel.class);
		classList.add(MaternalDeliverModel.class);
		classList.add(Patients.class);
		classList.add(PersonModel.class);
		classList.add(PostReviewModel.class);
		classList.add(PuerperaModel.class);
		classList.add(ReferralApplyOrderModel.class);
		classList.add(ReferValue.class);
		classList.add(SieveModel.class);
		classList.add(SieveApplyOrderModel.class);
		classList.add(SieveResultModel.class);
		classList.add(StopPregModel.class);
		Mongo mongo = null;
		try{
			// Uses the remote.first config keys, so it can target a different server from the
			// other two bulk methods.
			mongo = new Mongo(Config.getItem("remote.first.mongo.host", "127.0.0.1"), Integer.parseInt(Config.getItem("remote.first.mongo.port", "27118")));
			MongoTemplate template = new MongoTemplate(mongo, "sync-platform-data");
			
			template.getDb().authenticate("platform", "YOUR_PASSWORD".toCharArray());
			
			Query query = null;
			// query is rebuilt for every class because PersonModel is filtered differently.
			for(Class cla : classList){
				// PersonModel is not hospital-scoped, so all active records are taken
				if (PersonModel.class.equals(cla)) {
					query = new MongoQuery(new MongoCondition("yn", YnEnums.YES.getId(), MongoOper.IS)).convertToMongoQuery();
				}else{
					query = new MongoQuery(new MongoCondition("hospitalId", hospitalId, MongoOper.IS)).convertToMongoQuery();
				}
				
				sb.append("download start... ");
				sb.append(cla.getName()).append("   query size:");
				List list = template.find(query, cla);
				sb.append(list.size());
				int insert = 0;
				int modified = 0;
				for (Object obj : list) {
					String id = cla.getMethod("getId").invoke(obj).toString();
					if (org.apache.commons.lang.StringUtils.isNotBlank(id)) {
						// The local lookup decides between insert and update, as in
						// downloadByHospitalId.
						Object existing = mongoTemplate.findById(id, cla);
						if(existing == null){
							mongoTemplate.insert(obj);
							insert ++ ;
						}else {
							Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(obj));
							mongoTemplate.updateMulti(new MongoQuery(
									new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(),
									update, cla);
							modified ++ ;
						}
					}
				}
				sb.append("    insert:").append(insert);
				sb.append("    modified:").append(modified);
				sb.append("\r\n<br>");
			}
		}catch(Exception e){
			e.printStackTrace();
			sb.append(e.getMessage());
		}finally{
			if(null != mongo) mongo.close();
		}
		
		
		return sb.toString();
	}
	
	@SuppressWarnings("unchecked")
	public String saveMongoModel(String json, String className){
		
		// Upserts records sent by the caller into the local store; the class name here is plain
		// and must be fully qualified, and either argument blank gives "param is null".
		if(org.apache.commons.lang.StringUtils.isBlank(json) || org.apache.commons.lang.StringUtils.isBlank(className)){
			return "param is null";
		}else{
			StringBuffer sb = new StringBuffer();
			try {
				Class cls = Class.forName(className);
				// json must be a JSON array of objects of that class, and each is upserted by id
				// with the same insert-or-update rule as the bulk methods.
				List list = JsonUtil.toList(json, cls); 
				int insert = 0;
				int modified = 0;
				for (Object obj : list) {
					String id = cls.getMethod("getId").invoke(obj).toString();
					if (org.apache.commons.lang.StringUtils.isNotBlank(id)) {
						Object existing = mongoTemplate.findById(id, cls);
						if(existing == null){
							mongoTemplate.insert(obj);
							insert ++ ;
						}else {
							Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(obj));
							mongoTemplate.updateMulti(new MongoQuery(
									new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(),
									update, cls);
							modified ++ ;
						}
					}
				}
				sb.append("    insert:").append(insert);
				sb.append("    modified:").append(modified);
				sb.append("\r\n<br>");
				return sb.toString();
			} catch (Exception e) {
				e.printStackTrace();
				// Errors come back as the exception's toString instead of a report, and records
				// handled before the failure stay written.
				return e.toString();
			}
		}
	}
	
	public String saveSerializMongoModel(String json, String className){
		
		// Works like saveMongoModel, but json is a JSON array of strings, each one a Base64
		// Java-serialized object.
		if(org.apache.commons.lang.StringUtils.isBlank(json) || org.apache.commons.lang.StringUtils.isBlank(className)){
			return "param is null";
		}else{
			StringBuffer sb = new StringBuffer();
			try {
				Class cls = Class.forName(className);
				List<String> list = JsonUtil.toList(json, String.class); 
				int insert = 0;
				int modified = 0;
				for (String s : list) {
					// getId is looked up on cls, so a deserialized object of another type makes
					// invoke throw and ends the loop.
					Object obj =  SerializUtils.byteToObj(Base64.decodeBase64(s));
					String id = cls.getMethod("getId").invoke(obj).toString();
					if (org.apache.commons.lang.StringUtils.isNotBlank(id)) {
						Object existing = mongoTemplate.findById(id, cls);
						if(existing == null){
							mongoTemplate.insert(obj);
							insert ++ ;
						}else {
							Update update = MongoConvertHelper.convertToNativeUpdate(ReflectionUtils.getUpdateField(obj));
							mongoTemplate.updateMulti(new MongoQuery(
									new MongoCondition("id", id, MongoOper.IS)).convertToMongoQuery(),
									update, cls);
							modified ++ ;
						}
					}
				}
				sb.append("    insert:").append(insert);
				sb.append("    modified:").append(modified);
				sb.append("\r\n<br>");
				return sb.toString();
			} catch (Exception e) {
				e.printStackTrace();
				return e.toString();
			}
		}
	}
}

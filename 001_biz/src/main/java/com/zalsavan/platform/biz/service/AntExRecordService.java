/*
 * Builds and serves a flattened list of antenatal check records from two sources: examination
 * records, converted with type 1, and first-visit records, converted with type 2. Each conversion
 * copies the check data, scores the risk JSON through CommonService.calculateRiskScore and fills
 * in patient details from PatientsService; it returns null when the patient is missing, so that
 * record is skipped. syncAntRecordToList fills in a hospital's list, and handExRecord rebuilds one
 * patient's list by deleting first and then calling syncSingle. Both insert through handRecord,
 * which adds a record only when none with the same parent, doctor and source id exists. Queries go
 * through IAntExRecordDao, except countM and queryAntExRecords1, which use IAntExRecordMDao.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IAntExRecordDao;
import com.zalsavan.platform.biz.dal.IAntExRecordMDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.utils.DateUtil;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.AntExPRecordModel;
import com.zalsavan.platform.pojo.AntExRecordModel;
import com.zalsavan.platform.pojo.AntenatalExaminationModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.AntExChuQuery;
import com.zalsavan.platform.query.AntExQuery;
import com.zalsavan.platform.query.AntExRecordQuery;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class AntExRecordService {
	private static final Logger logger = LoggerFactory.getLogger(AntExRecordService.class);
	@Autowired
	private IAntExRecordDao antExRecordDao;
	@Autowired 
	private AntenatalExaminationService antExService;
	@Autowired
	private PatientsService patientsService;
	@Autowired
	private CommonService commonService;
	
	@Autowired
	private IAntExRecordMDao iAntExRecordMDao;
	public List aggregateOne(AntExRecordQuery antExRecordQuery) {
		// Aggregates over the converted query through the main DAO; this signature does not fix
		// the element type of the result.
		return antExRecordDao.aggregateOne(antExRecordQuery.convertToQuery());
	}
	
	public Integer countM(AntExRecordQuery antExRecordQuery) {
		return iAntExRecordMDao.count(antExRecordQuery.convertToQuery());
	}
	
	public List<AntExPRecordModel> queryAntExRecords1(AntExRecordQuery antExRecordQuery) {
		MongoQuery query = antExRecordQuery.convertToQuery();
		// Paging applies only when need is non-empty; otherwise every match is returned, newest
		// checkTime first.
		if (StringUtils.isNotEmpty(antExRecordQuery.getNeed())) {
			// The count runs before start and end are set on the same query object, so the total
			// covers all matches rather than one page; mysqlBuild receives that total before
			// getOffset and getLimit are read.
			antExRecordQuery.mysqlBuild(iAntExRecordMDao.count(query));
			query.start(antExRecordQuery.getOffset()).end(antExRecordQuery.getLimit());
		} 
		return iAntExRecordMDao.queryRecord(query.addOrder(Sort.Direction.DESC, "checkTime"));
	}
	
	// 按 parentId、检查医生和来源记录 id 查重，不存在时才新增
	private void handRecord(AntExRecordModel record) {
		AntExRecordQuery antExRecordQuery = new AntExRecordQuery();
		antExRecordQuery.setParentId(record.getParentId());
		antExRecordQuery.setcId(record.getCheckDoctor());
		antExRecordQuery.setfId(record.getfId());
		Integer count = count(antExRecordQuery);
		// A null or zero count inserts the record; an existing match is left untouched, so this
		// method never updates and a rerun sync adds only the missing rows.
		if (null == count || 0 == count) {
			antExRecordDao.addOneRecord(record);
		} 
	}
	
	/**
	 * 将产前检查记录和初诊记录转换成便于列表展示的数据
	 */
	public void syncAntRecordToList(String hospitalId) {
		AntExQuery antExQuery = new AntExQuery();
		antExQuery.setYn(YnEnums.YES.getId());
		antExQuery.setHospitalId(hospitalId);
		// Only yn YES examinations of this hospital are converted, newest checkDate first, and
		// each goes through handRecord, so rows already in the list keep their old values.
		List<AntenatalExaminationModel> list = antExService.queryAntenatalExamination(antExQuery.convertToQuery().addOrder(Sort.Direction.DESC, "checkDate"));
		for (AntenatalExaminationModel antEx : list) {
			AntExRecordModel record = convert(antEx);
			if (null != record) {
				handRecord(record);
			}
		}
		AntExChuQuery antExChuQuery = new AntExChuQuery();
		antExChuQuery.setYn(YnEnums.YES.getId());
		antExChuQuery.setHospitalId(hospitalId);
		// First-visit records are fetched with the same yn and hospital filter but without an
		// ordering.
		List<AntExChuModel> antExChuModelList = antExService.queryAntExChu(antExChuQuery.convertToQuery());
		if (CollectionUtils.isNotEmpty(antExChuModelList)) {
			for (AntExChuModel antEx : antExChuModelList) {
				AntExRecordModel record = convert(antEx);
				if (null != record) {
					handRecord(record);
				}
			}
		} 
	}
	
	// 按 pid 重新生成单个孕妇的检查列表记录
	private void syncSingle(String pid) {
		// Runs the same two passes as syncAntRecordToList, filtered by pid instead of hospital.
		AntExQuery antExQuery = new AntExQuery();
		antExQuery.setYn(YnEnums.YES.getId());
		antExQuery.setPid(pid);
		List<AntenatalExaminationModel> list = antExService.queryAntenatalExamination(antExQuery.convertToQuery().addOrder(Sort.Direction.DESC, "checkDate"));
		for (AntenatalExaminationModel antEx : list) {
			AntExRecordModel record = convert(antEx);
			if (null != record) {
				handRecord(record);
			}
		}
		AntExChuQuery antExChuQuery = new AntExChuQuery();
		antExChuQuery.setYn(YnEnums.YES.getId());
		antExChuQuery.setPid(pid);
		List<AntExChuModel> antExChuModelList = antExService.queryAntExChu(antExChuQuery.convertToQuery());
		if (CollectionUtils.isNotEmpty(antExChuModelList)) {
			for (AntExChuModel antEx : antExChuModelList) {
				AntExRecordModel record = convert(antEx);
				if (null != record) {
					handRecord(record);
				}
			}
		} 
	}
	
	// 处理产前检查记录
	public void handExRecord(String parentId) {
		if (StringUtils.isEmpty(parentId)) return;
		// 首先删除该 pid 的所有检查记录
		AntExRecordQuery antExRecordQuery = new AntExRecordQuery();
		antExRecordQuery.setPid(parentId);
		// Deleting first means handRecord then finds no duplicates and reinserts every converted
		// record, carrying fresh patient data and risk scores.
		antExRecordDao.findAndMove(antExRecordQuery.convertToQuery());
		// 删除后 ，开始重新生成
		syncSingle(parentId);
	}
	
	public AntExRecordModel convert(AntenatalExaminationModel antEx) {
		AntExRecordModel antExRecordModel = new AntExRecordModel();
		antExRecordModel.setParentId(antEx.getParentId());
		antExRecordModel.setfId(antEx.getId());
		// Type 1 marks a row converted from an examination record; the first-visit conversion uses
		// type 2.
		antExRecordModel.setType(1);
		antExRecordModel.setHospitalId(antEx.getHospitalId());
		antExRecordModel.setCheckDoctor(antEx.getCheckDoctor());
		antExRecordModel.setCheckTime(antEx.getCheckDate());
		antExRecordModel.setPid(antEx.getPid());
		antExRecordModel.setModified(new Date());
		antExRecordModel.setBarCode(antEx.getBarCode());
		antExRecordModel.setNextCheckTime(antEx.getNextCheckTime());
		antExRecordModel.setCheckTime(antEx.getCheckDate());
		// 处理风险因素
	    antExRecordModel.sethScore(0);
		List li = null;
		try {
			// A parse failure is logged and leaves li null instead of aborting the conversion.
			li = JsonUtil.toList(antEx.getRiskFactor(), List.class);
		} catch(Exception e) {
			logger.warn("antex riskFactor is not a JSON list, scored 0. id:" + antEx.getId(), e);
		}
		if (null != li) {
  		  antExRecordModel.sethRisk(li);
  		  // The result map must hold an Integer under score and a List under levelList; a value of
  		  // another type makes the casts below throw ClassCastException.
  		  Map result = commonService.calculateRiskScore(li);
  		  antExRecordModel.sethScore((Integer)result.get("score"));
  		  antExRecordModel.sethLevel((List)result.get("levelList"));
  	   }
		// 查询孕产妇基础信息
		Patients patients = patientsService.findOnePatientById(antEx.getParentId());
		if (null != patients) {
			// Patient type 1 gives status 2, and any other type gives status 1.
			if (patients.getType() == 1) {
				antExRecordModel.setStatus(2);
			} else {
				antExRecordModel.setStatus(1);
			}
			// cDay is the number of days from the last menstrual period to the check date, as
			// DateUtil.daysBetween computes it.
			antExRecordModel.setcDay(DateUtil.daysBetween(patients.getLastMenses(), antEx.getCheckDate()));
			antExRecordModel.setCardNo(patients.getCardNo());
			// The row's register address fields take the patient's plain address, province, city,
			// area and street values, and the row's plain fields take the patient's register
			// values, so the two sets are crossed over.
			antExRecordModel.setAddressRegister(patients.getAddress());
			antExRecordModel.setProvinceRegisterId(patients.getProvinceId());
			antExRecordModel.setCityRegisterId(patients.getCityId());
			antExRecordModel.setAreaRegisterId(patients.getAreaId());
			antExRecordModel.setStreetRegisterId(patients.getStreetId());
			antExRecordModel.setStreetId(patients.getStreetRegisterId());
			antExRecordModel.setAddress(patients.getAddressRegister());
			antExRecordModel.setProvinceId(patients.getProvinceRegisterId());
			antExRecordModel.setCityId(patients.getCityRegisterId());
			antExRecordModel.setAreaId(patients.getAreaRegisterId());
			antExRecordModel.setBuildDoctor(patients.getBookbuildingDoctor());
			antExRecordModel.setDueDate(patients.getDueDate());
			antExRecordModel.setPhone(patients.getPhone());
			antExRecordModel.setBrith(patients.getBirth());
			antExRecordModel.setBuildTime(patients.getBookbuildingDate());
			antExRecordModel.setLastMenses(patients.getLastMenses());
			antExRecordModel.setDueDate(patients.getDueDate());
			antExRecordModel.setName(patients.getUsername());
		} else {
			logger.info("antex find patient by id is null. parentId:"+antEx.getParentId());
			// Returning null makes both sync loops skip this examination, so no list row is
			// created for a patient who cannot be found.
			return null;
		}
		return antExRecordModel;
	}
	
	
	
	/**
	 * 转换产前初诊记录到产前检查列表
	 * @param antExChuModel
	 */
	public AntExRecordModel convert(AntExChuModel antExChuModel) {
		AntExRecordModel antExRecordModel = new AntExRecordModel();
		
		// The first-visit record's prodDoctor fills checkDoctor, which handRecord uses to detect
		// duplicates.
		antExRecordModel.setCheckDoctor(antExChuModel.getProdDoctor());
		antExRecordModel.setHospitalId(antExChuModel.getHospitalId());
		antExRecordModel.setParentId(antExChuModel.getParentId());
		antExRecordModel.setType(2);
		antExRecordModel.setfId(antExChuModel.getId());
		antExRecordModel.setPid(antExChuModel.getPid());
		antExRecordModel.setModified(new Date());
		antExRecordModel.setBarCode(antExChuModel.getBarCode());
		antExRecordModel.setCheckTime(antExChuModel.getCheckTime());
		antExRecordModel.setNextCheckTime(antExChuModel.getNextCheckTime());
		List li = null;
		try {
			// Risk factors come from highrisk here; parsing and scoring follow the examination
			// conversion, except that the 0 default is set after parsing and before scoring.
			li = JsonUtil.toList(antExChuModel.getHighrisk(), List.class);
		} catch(Exception e) {
			logger.warn("antexc highrisk is not a JSON list, scored 0. id:" + antExChuModel.getId(), e);
		}
		antExRecordModel.sethScore(0);
		if (null != li) {
  		  antExRecordModel.sethRisk(li);
  		  Map result = commonService.calculateRiskScore(li);
  		  antExRecordModel.sethScore((Integer)result.get("score"));
  		  antExRecordModel.sethLevel((List)result.get("levelList"));
  	   }
		// 查询孕产妇基础信息
		Patients patients = patientsService.findOnePatientById(antExChuModel.getParentId());
		if (null != patients) {
			if (patients.getType() == 1) {
				antExRecordModel.setStatus(2);
			} else {
				antExRecordModel.setStatus(1);
			}
			antExRecordModel.setcDay(DateUtil.daysBetween(patients.getLastMenses(), antExChuModel.getCheckTime()));
			antExRecordModel.setAddressRegister(patients.getAddress());
			antExRecordModel.setProvinceRegisterId(patients.getProvinceId());
			antExRecordModel.setCityRegisterId(patients.getCityId());
			antExRecordModel.setAreaRegisterId(patients.getAreaId());
			antExRecordModel.setStreetRegisterId(patients.getStreetId());
			antExRecordModel.setStreetId(patients.getStreetRegisterId());
			antExRecordModel.setAddress(patients.getAddressRegister());
			antExRecordModel.setProvinceId(patients.getProvinceRegisterId());
			antExRecordModel.setCityId(patients.getCityRegisterId());
			antExRecordModel.setAreaId(patients.getAreaRegisterId());
			antExRecordModel.setCardNo(patients.getCardNo());
			antExRecordModel.setBuildDoctor(patients.getBookbuildingDoctor());
			antExRecordModel.setDueDate(patients.getDueDate());
			antExRecordModel.setPhone(patients.getPhone());
			antExRecordModel.setBrith(patients.getBirth());
			antExRecordModel.setBuildTime(patients.getBookbuildingDate());
			antExRecordModel.setLastMenses(patients.getLastMenses());
			antExRecordModel.setDueDate(patients.getDueDate());
			antExRecordModel.setName(patients.getUsername());
		} else {
			logger.info("antexc find patient by id is null. parentId:"+antExChuModel.getParentId());
			// Null makes the callers skip this first-visit record.
			return null;
		}
		return antExRecordModel;
	}
	
	
	
	public AntExRecordModel addOneRecord(AntExRecordModel record) {
		return antExRecordDao.addOneRecord(record);
	}
	
	public List<AntExRecordModel>  queryAntExRecords(AntExRecordQuery antExRecordQuery) {
		MongoQuery query = antExRecordQuery.convertToQuery();
		if (StringUtils.isNotEmpty(antExRecordQuery.getNeed())) {
			// Counted through the main DAO before paging is applied, as in queryAntExRecords1.
			antExRecordQuery.mysqlBuild(antExRecordDao.count(query));
			query.start(antExRecordQuery.getOffset()).end(antExRecordQuery.getLimit());
		} 
		return antExRecordDao.queryRecord(query.addOrder(Sort.Direction.DESC, "checkTime"));
	}
	
	public Integer count(AntExRecordQuery antExRecordQuery) {
		return antExRecordDao.count(antExRecordQuery.convertToQuery());
	}
	
	
	
	
	public void updateOne(AntExRecordModel antExRecordModel, String id) {
		// Unlike batchUpdate, this method does not stamp a modified time; the caller's model is
		// passed to the DAO as given.
		antExRecordDao.updateOneRecord(antExRecordModel, id);
	}
	
	public void batchUpdate(AntExRecordModel record, AntExRecordQuery antExRecordQuery) {
		// The modified time is set on the shared template before the DAO call, so every record it
		// updates gets the same timestamp.
		record.setModified(new Date());
		antExRecordDao.batchUpdateRecord(record, antExRecordQuery.convertToQuery());
	}
	
	public void deleteOne(String id) {
		antExRecordDao.deleteById(id);
	}

}

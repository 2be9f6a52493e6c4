/*
 * Spring service for pregnant-patient records through IYunBookBuildingDao, plus one write into
 * IAntExChuDao. Deleting is a soft delete that sets yn to NO. Updating a patient forces yn back to
 * YES and then copies the last-menses date onto the patient's active AntExChu record. The query
 * methods convert a PatientsQuery and add a sort.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IAntExChuDao;
import com.zalsavan.platform.biz.dal.IYunBookBuildingDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.AntExChuQuery;
import com.zalsavan.platform.query.PatientsQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service("yunBookbuildingService")
public class YunBookbuildingService{
	
	@Autowired
	private IYunBookBuildingDao yunBookBuildingDao;
	@Autowired
	private IAntExChuDao antExChuDao;

	
	public Patients addPregnantBookbuilding(Patients patient){
		return yunBookBuildingDao.addYunBookbuilding(patient);
	}

	/**
	 * Nothing is removed. The patient is marked yn NO through an update that carries only id and
	 * yn.
	 */
	public void deletePregnantById(String id){
		Patients obj = new Patients();
		obj.setYn(YnEnums.NO.getId());
		obj.setId(id);
		yunBookBuildingDao.updatePatient(obj,id);

	}

	public void updatePregnant(Patients patient,String id){
		// Setting yn to YES on every update means that updating a patient also brings back a
		// record that was soft-deleted.
		patient.setYn(YnEnums.YES.getId());
		patient.setId(id);
		yunBookBuildingDao.updatePatient(patient,id);
		//同步更新第一次首次建卡要同步更新基础信息
		AntExChuQuery antExChuQuery = new AntExChuQuery();
		antExChuQuery.setParentId(id);
		antExChuQuery.setYn(YnEnums.YES.getId());
		AntExChuModel antExChuModel = new AntExChuModel();
		// 末次月经时间
		antExChuModel.setLastMenses(patient.getLastMenses());
		antExChuModel.setParentId(id);
		// Runs after the patient update. The AntExChu model carries only lastMenses and parentId,
		// so the same last-menses value, even a null one, is written there.
		antExChuDao.updateOneAntEx(antExChuQuery.convertToQuery(),antExChuModel);
	}

	public Patients findOneById(String id){
		return yunBookBuildingDao.findOneById(id);
	}

	public List<Patients> queryPregnantWithQuery(PatientsQuery patientsQuery){
		MongoQuery query = patientsQuery.convertToQuery();
		// The fixed sort on created descending lists the most recently created patients first.
		return yunBookBuildingDao.queryPatientWithQuery(query.addOrder(Sort.Direction.DESC,"created"));
	}
	public List<Patients> queryPregnantWithQuery(PatientsQuery patientsQuery, String sortkey, Sort.Direction sort){
		MongoQuery query = patientsQuery.convertToQuery();
		// The caller chooses both the sort field and its direction.
		return yunBookBuildingDao.queryPatientWithQuery(query.addOrder(sort,sortkey));
	}
	public List<String> getBirthPatients(String dateStr) {
		// dateStr is passed to the DAO unchanged, and the DAO returns patient ids rather than full
		// records.
		return yunBookBuildingDao.getBirthIds(dateStr);
	}

    public List<String> getBirthHusbands(String dateStr) {
		return yunBookBuildingDao.getBirthHusbands(dateStr);
    }
}

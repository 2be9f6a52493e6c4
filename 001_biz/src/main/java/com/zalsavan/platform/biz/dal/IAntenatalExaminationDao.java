/*
 * Declares access to AntenatalExaminationModel records: create, update, delete and fetch by aid,
 * count, list and paged queries by MongoQuery, booking lookups by date and hospital, and an
 * abortion-count update.
 */
package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.AntenatalExaminationModel;

import java.util.Date;
import java.util.List;

/**
 * 孕期Dao接口
 */
public interface IAntenatalExaminationDao {
	AntenatalExaminationModel addOneAntenatalExamination(AntenatalExaminationModel antenatalExamination);
	/**
	 * The record to change is picked by the aid argument, not by any id held in the model.
	 */
	void updateAntenatalExamination(AntenatalExaminationModel antenatalExamination,String aid);
	void deleteAntenatalExamination(String aid);
	AntenatalExaminationModel getAntenatalExamination(String aid);
	int queryAntenatalExaminationCount(MongoQuery mongoQuery);
	List<AntenatalExaminationModel> queryAntenatalExamination(MongoQuery mongoQuery);
	/**
	 * Returns a Page wrapper instead of a plain list; the paging settings travel inside the
	 * MongoQuery.
	 */
	Page<AntenatalExaminationModel> findPage(MongoQuery mongoQuery);
	/**
	 * Finds examinations booked for yyDate and the hospital given by hospitalId.
	 */
	List<AntenatalExaminationModel> queryYuyueAntenatalExamination(Date yyDate,String hospitalId);
	/**
	 * Same as the two-argument form, further limited by parentId.
	 */
	List<AntenatalExaminationModel> queryYuyueAntenatalExamination(Date yyDate,String hospitalId,String parentId);
	/**
	 * Keyed by mid instead of aid, unlike the other writes here; both counts are boxed Integers,
	 * so null can be passed.
	 */
	void updatePatientAbortion(String mid,Integer abortionTimes,Integer abortion);
}

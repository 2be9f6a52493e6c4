package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;

import java.util.HashMap;
import java.util.List;

/**
 * @className IBabyCheckDao
 * @classUse 婴儿随访记录
 */

public interface IBabyCheckDao {
	
	/**
	 * 保存婴儿的记录
	 * @param babyCheckModel
	 */
	public BabyCheckModel addBabyCheck(BabyCheckModel babyCheckModel) ;
	
	/**
	 * 更新婴儿的记录
	 * @param babyCheckModel
	 * @param aid
	 */
	public void updateBabyCheck(BabyCheckModel babyCheckModel,String aid) ;
	
	/**
	 * 根据条件查询某个婴儿的体检记录
	 * @param mongoQuery Mongo查询参数
	 * @return List<BabyCheckModel>
	 */
	public List<BabyCheckModel> queryBabyCheckWithQuery(MongoQuery mongoQuery);
	
	/**
	 * 查询婴儿档案接口
	 * @param mongoQuery Mongo查询参数
	 * @return
	 */
	public List<BabyCheckModel> queryBabyCheckRecord(MongoQuery mongoQuery);
	
	
	/**
	 * 查询最近一次体检的信息
	 * @param ids
	 * @return
	 */
	public List<BabyCheckModel> queryLastCheck(List<String> ids);
	
	/**
	 * Counterpart of queryLastCheck for the last diagnosis check of each id in ids.
	 */
	public List<BabyCheckModel> queryLastDiagnoseCheck(List<String> ids);
	
	/**
	 * 查询某个孕妇婴儿随访的次数
	 * @param mongoQuery
	 * @return
	 */
	public int queryBabyCheckCount(MongoQuery mongoQuery);
	

	/**
	 * 根据建档记录更新随访记录
	 * @param babyCheckModel
	 * @param buildId
	 */
	public void updateBabyCheckByBuildId(BabyCheckModel babyCheckModel,String buildId) ;
	
	/**
	 * 根据不同复查医生分组查询
	 * @param mongoQuery
	 * @return
	 */
	public List<HashMap> babyStatisticsManagerCheckDoctorGroup(MongoQuery mongoQuery);
	
	/**
	 * 根据不同复查时的年龄分组查询
	 * @param mongoQuery
	 * @return
	 */
	public List<HashMap> babyStatisticsManagerWeekAgeGroup(MongoQuery mongoQuery);
	
	/**
	 * 更新出生信息
	 * @param babyModel
	 */
	public void updateBabyCheckBirthByBuild(BabyModel babyModel);
}

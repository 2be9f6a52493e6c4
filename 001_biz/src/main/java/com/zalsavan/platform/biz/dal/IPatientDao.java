package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.pojo.PredictedStatisticsCountModel;

import java.util.HashMap;
import java.util.List;

/**
 * @className IPatientDao
 * @classUse 孕妇操作接口
 */

public interface IPatientDao {
	
	/**
	 * 保存孕妇
	 */
	public Patients addPatient(Patients patients);
	
	/**
	 * 更新孕妇详细信息
	 * @param patients 孕妇详细信息
	 * @param id
	 */
	public void updatePatient(Patients patients,String id);
	
	
	/**
	 * 根据id删除孕妇
	 * @param aid
	 */
	public void deletePatient(String aid);
	
	/**
	 * 获取孕妇详细信息
	 * @param aid
	 * @return
	 */
	public Patients getPatient(String aid);

	/**
	 * 查询孕妇注册列表的数量
	 * @param mongoQuery
	 * @return
	 */
	public int queryPatientCount(MongoQuery mongoQuery);
	
	/**
	 * 查询孕妇注册列表
	 * @param mongoQuery mongo查询参数
	 * @return
	 */
	public List<Patients> queryPatient(MongoQuery mongoQuery);
	
	/**
	 * 分页查询孕妇信息
	 * @param mongoQuery
	 * @return
	 */
	public Page<Patients> findPage(MongoQuery mongoQuery);

	/**
	 * 获取pid的最新孕妇建档记录
	 * @param pid
	 * @param yn
	 * @return
	 */
	public Patients findLastBuildRecord(String pid,int yn);


	/**
	 * 更新孕妇信息
	 * @param patients
	 * @param pid
	 */
	public void updatePatientByPid(Patients patients,String pid);
	
	
	/**
	 * 待预测 预产期过期孕妇数据修改
	 * @param mongoQuery
	 * @param patients
	 */
	public void  findAndModify(MongoQuery mongoQuery,Patients patients);
	
	/**
	 * 根据id更新patients数据里的单列值
	 * @param  id
	 * @param  colValue
	 */
	public  void updatePatientOneCol(String id,Object colValue);
	
	/**
	 * 随访时间更新
	 * @param  id
	 * @param  lastCheckEmployeeId
	 */
	public  void updatePatientLastCheckEmployeeIdOne(String id,String  lastCheckEmployeeId); 
	
	/**
	 * 分娩预测
	 */
	public List<PredictedStatisticsCountModel> predictedStatistics();

	/**
	 * 查询某个医院孕妇基本信息
	 * @param mongoQuery
	 * @return
	 */
	public List<HashMap> aggregateOne(MongoQuery mongoQuery);
}

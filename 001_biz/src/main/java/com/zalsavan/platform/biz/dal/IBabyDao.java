package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BabyModel;

import java.util.HashMap;
import java.util.List;

/**
 * @className IBabyDao
 * @classUse 婴儿接口
 */

public interface IBabyDao {
	
	/**
	 * 保存婴儿
	 * @param babyModel 婴儿实体
	 */
	public BabyModel addOneBaby(BabyModel babyModel);
	

	/**
	 * 根据婴儿aid更新婴儿
	 * @param babyModel  婴儿实体
	 * @param aid 婴儿aid
	 */
	public void updateOneBaby(BabyModel babyModel,String aid);
	
	/**
	 * 根据aid删除婴儿
	 * @param aid
	 */
	public void deleteBabyById(String aid);
	
	/**
	 * 根据aid查询单个婴儿信息
	 * @param aid
	 * @return
	 */
	public BabyModel getOneBabyById(String aid);
	

	/**
	 * 查询婴儿主页统计类型
	 * @param mongoQuery Mongo查询参数
	 * @return
	 */
	public int queryBabyCount(MongoQuery mongoQuery);
	

	/**
	 * 查询婴儿列表
	 * @param mongoQuery mongo 查询参数
	 * @return List<BabyModel>
	 */
	public List<BabyModel> queryBabyWithQuery(MongoQuery mongoQuery);
	

	/**
	 * 分页查询婴儿列表
	 * @param mongoQuery mongo 查询参数
	 * @return Page<BabyModel>
	 */
	public Page<BabyModel> findPageWithQuery(MongoQuery mongoQuery);
	

	/**
	 * 根据查询条件修改婴儿信息
	 * @param mongoQuery mongo 查询参数
	 * @param babyModel 更新的值
	 */
	public void findAndModify(MongoQuery mongoQuery,BabyModel babyModel);


	/**
	 * 婴儿统计，根据建档医生分组
	 * @param mongoQuery
	 * @return
	 */
	public List<HashMap> babyStatisticsManagerBuildDoctorGroup(MongoQuery mongoQuery);

}

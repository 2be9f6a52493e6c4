package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.MaternalDeliverModel;

import java.util.List;

/**
 * @className IMatDeliverDao
 * @classUse 妇幼保健二级分配接口
 */

public interface IMatDeliverDao {
	
	/**
	 * 保存待分配孕妇信息
	 * @param matDeliverModel 孕妇待分配实体
	 */
	public MaternalDeliverModel addMatDeliver(MaternalDeliverModel matDeliverModel);
	
	/**
	 * 查询待分配的孕妇列表
	 * @param mongoQuery mongo 查询参数
	 * @return List<MaternalDeliverModel>
	 */
	public List<MaternalDeliverModel> queryWithList(MongoQuery mongoQuery);
	
	/**
	 * 查询待分配孕妇列表的数量
	 * @param mongoQuery mongo 查询参数
	 * @return count
	 */
	public int queryCount(MongoQuery mongoQuery);
	
	

	
	/**
	 * 根据Id更新待分配的孕妇
	 * @param matDeliverModel  待分配的孕妇
	 * @param aid 孕妇aid
	 */
	public void updateOneById(MaternalDeliverModel matDeliverModel,String aid);
	
	/**
	 * 删除待分配的孕妇
	 * @param aid;
	 */
	public void deleteOne(String aid);
	
	/**
     * 根据aid获取待分配的孕妇
     * @param  aid
     * @return 待分配孕妇实体
	 */
	public MaternalDeliverModel getById(String aid);
	
	/**
     * 获得条件记录数量
     * @param  mongoQuery
     * @return 记录数量
	 */
	public int count(MongoQuery mongoQuery);
	
	
	/**
     * 分页查询待分配孕妇信息
     * @param  mongoQuery
     * @return List<MaternalDeliverModel>
	 */
	public List<MaternalDeliverModel> pageQuery(MongoQuery mongoQuery);
}

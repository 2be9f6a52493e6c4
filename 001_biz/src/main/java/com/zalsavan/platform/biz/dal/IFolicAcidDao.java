package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.FolicAcid;

import java.util.List;

/**
 * @className IFolicAcidDao
 * @classUse 叶酸接口
 */
public interface IFolicAcidDao {
	
	/**
	 * 添加叶酸
	 * @param folicAcid 叶酸实体
	 */
	public FolicAcid addFolicAcid(FolicAcid folicAcid);
	
	/**
	 * 根据aid更新叶酸实体
	 * @param folicAcid 描述信息：叶酸实体
	 * @param aid
	 */
	public void updateFolicAcid(FolicAcid folicAcid,String aid);
	
	/**
	 * 根据id删除叶酸
	 * @param aid
	 */
	public void deleteFolicAcid(String aid);
	
	
	/**
	 * 获取叶酸实体信息
	 * @param aid
	 * @return
	 */
	public FolicAcid getFolicAcid(String aid);
	
	/**
	 * 查询叶酸信息数量
	 * @param mongoQuery
	 * @return
	 */
	public int queryFolicAcidCount(MongoQuery mongoQuery);
	
	/**
	 * 查询叶酸信息列表
	 * @param mongoQuery
	 * @return
	 */
	public List<FolicAcid> queryFolicAcid(MongoQuery mongoQuery);
	
}

package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BasicConfig;

import java.util.Collection;
import java.util.List;

/**
 * @className IBasicConfigDao
 * @classUse 基本配置接口
 */
public interface IBasicConfigDao {
	
	/**
	 *	保存基本配置信息
	 */
	public BasicConfig addBasicConfig(BasicConfig basicConfig);
	
	
	/**
	 * 更新基础配置内容
	 * @param basicConfig 基础配置实体
	 * @param aid
	 */
	public void updateBasicConfig(BasicConfig basicConfig,String aid);

	/**
	 * 根据id删除基础配置
	 * @param aid
	 */
	public void deleteBasicConfig(String aid);
	
	
	/**
	 * 获取指定id的基础配置实体
	 * @param aid
	 * @return 返回基础配置实体
	 */
	public BasicConfig getBasicConfig(String aid);
	
	/**
	 * 查询基础配置数
	 * @param mongoQuery
	 * @return
	 */
	public int queryBasicConfigCount(MongoQuery mongoQuery);

	/**
	 * 查询基础配置内容列表
	 * @param mongoQuery mongo查询参数
	 * @return List<BasicConfig> 返回配置信息列表
	 */
	public List<BasicConfig> queryBasicConfig(MongoQuery mongoQuery);
	
	/**
	 * 分页查询基础配置
	 * @param mongoQuery
	 * @return
	 */
	public Page<BasicConfig> findPage(MongoQuery mongoQuery);
	
	
	/**
	 * 根据id获取基础配置
	 * @param aid
	 * @return
	 */
	public BasicConfig getOneBasicConfigById(String aid);
	
	/**
	 * 批量存储多个类型的内容的配置内容
	 * @param collection 待存储的配置内容集合
	 */
	public void batchSave(Collection<BasicConfig> collection);
}

package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.Guidelines;

import java.util.List;

/**
 * @className IGuidelinesDao
 * @classUse 教育指导接口
 */
public interface IGuidelinesDao {
	
	/**
	 * 添加教育指导
	 * @param guidelines 教育指导实体
	 */
	public Guidelines addGuidelines(Guidelines guidelines);
	
	/**
	 * 根据aid更新教育指导实体
	 * @param guidelines 描述信息：教育指导实体
	 * @param aid
	 */
	public void updateGuidelines(Guidelines guidelines,String aid);
	
	/**
	 * 根据id删除教育指导
	 * @param aid
	 */
	public void deleteGuidelines(String aid);
	
	
	/**
	 * 获取教育指导实体信息
	 * @param aid
	 * @return
	 */
	public Guidelines getGuidelines(String aid);
	
	/**
	 * 查询教育指导信息数量
	 * @param mongoQuery
	 * @return
	 */
	public int queryGuidelinesCount(MongoQuery mongoQuery);
	
	/**
	 * 查询教育指导信息列表
	 * @param mongoQuery
	 * @return
	 */
	public List<Guidelines> queryGuidelines(MongoQuery mongoQuery);
	
	/**
	 * 分页查询教育指导信息
	 * @param mongoQuery
	 * @return
	 */
	public Page<Guidelines> findPage(MongoQuery mongoQuery);
	
	/**
	 * 根据id获取教育指导信息
	 * @param aid
	 * @return
	 */
	public Guidelines getOneGuidelinesById(String aid);
}

package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.PuerperaModel;

import java.util.List;

/**
 * @className IPuerperaDao
 * @classUse 产妇接口
 */

public interface IPuerperaDao {

	/**
	 * 添加产妇  
	 * @param puerperaModel 产妇实体
	 */
	public PuerperaModel addPuerpera(PuerperaModel puerperaModel);
	
	/**
	 * 更新产妇 
	 * @param puerperaModel 产妇实体
	 * @param aid
	 */
	public void updatePuerpera(PuerperaModel puerperaModel,String aid);
	
	/**
	 * 根据产妇Id删除产妇
	 * @param aid
	 */
	public void deletePuerpera(String aid);
	/**
	 * 获取产妇
	 * @param aid
	 * @return
	 */
	public PuerperaModel getPuerpera(String aid);
	/**
	 * 查询产妇信息总数
	 * @param mongoQuery
	 * @return
	 */
	public int queryPuerperaCount(MongoQuery mongoQuery);
	
	/**
	 * 查询产妇信息列表
	 * @param mongoQuery
	 * @return
	 */
	public List<PuerperaModel> queryPuerpera(MongoQuery mongoQuery);
	
	/**
	 * 分页查询产妇信息
	 * @param mongoQuery
	 * @return
	 */
	public Page<PuerperaModel> findPage(MongoQuery mongoQuery);
	
}

package com.zalsavan.platform.biz.dal;

import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.DataPermissionsModel;

import java.util.List;

/**
 * @className IDataPermissionDao
 * @classUse 权限接口
 */
public interface IDataPermissionDao {
	
	/**
	 * 添加权限项
	 * @param dataPermissionsModel 权限实体
	 */
	public DataPermissionsModel addPermission(DataPermissionsModel dataPermissionsModel);
	
	/**
	 * 根据aid更新权限实体
	 * @param dataPermissionsModel 描述信息：权限实体
	 * @param aid
	 */
	public void updatePermission(DataPermissionsModel dataPermissionsModel,String aid);
	
	/**
	 * 根据id删除权限项
	 * @param aid
	 */
	public void deletePermission(String aid);
	
	
	/**
	 * 获取权限实体信息
	 * @param aid
	 * @return
	 */
	public DataPermissionsModel getPermission(String aid);
	
	/**
	 * 查询权限信息列表
	 * @param mongoQuery
	 * @return
	 */
	public List<DataPermissionsModel> queryPermission(MongoQuery mongoQuery);
	
	/**
	 * 分页查询权限信息
	 * @param mongoQuery
	 * @return
	 */
	public Page<DataPermissionsModel> findPage(MongoQuery mongoQuery);
	
}

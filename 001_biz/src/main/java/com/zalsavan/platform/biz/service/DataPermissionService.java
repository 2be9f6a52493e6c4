/*
 * Stores data-permission records through IDataPermissionDao. addOrUpdatePermission sends an entity
 * to insert or to update depending on whether it already has an id.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IDataPermissionDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.pojo.DataPermissionsModel;
import com.zalsavan.platform.query.DataPermissionsModelQuery;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * 数据权限service.
 */
@Service
public class DataPermissionService {
	
	@Autowired
	private IDataPermissionDao iDataPermissionDao;
	
	
	public void addPermission(DataPermissionsModel obj) {
		 iDataPermissionDao.addPermission(obj);
	}
	
	
	public void updatePermission(DataPermissionsModel obj) {
		iDataPermissionDao.updatePermission(obj, obj.getId()+"");
	}
	
	
	public List<DataPermissionsModel> queryPermission(DataPermissionsModelQuery permissionQuery) {
		MongoQuery query = permissionQuery.convertToQuery();
		// Results come back ordered by id ascending, and no paging is applied here.
		return iDataPermissionDao.queryPermission(query.addOrder(Sort.Direction.ASC, "id"));
	}
	
	/**
	 * 添加或修改.
	 * @param obj
	 */
	public void addOrUpdatePermission(DataPermissionsModel obj) {
		// StringUtils.isEmpty treats both null and "" as having no id, so either case inserts a
		// new record; any other id updates the record with that id.
		if(StringUtils.isEmpty(obj.getId())){
			//添加
			addPermission(obj);
		}else{
			//修改
			updatePermission(obj);
		}
		
	}

}

/*
 * Declares insert, update, delete, fetch, count and list calls over Permissions, plus two
 * role-based lookups, matching MasterPermissionsMapper.
 */
package com.zalsavan.platform.permission.dao.slave;

import com.zalsavan.platform.permission.model.Permissions;
import com.zalsavan.platform.permission.model.PermissionsQuery;

import java.util.List;

/** DAO接口
 *  权限
 */
public interface PermissionsMapper {

	void addPermissions(Permissions Permissions);
	
	void updatePermissions(Permissions Permissions);
	
	void deletePermissions(Integer Id);
	
	Permissions getPermissions(Integer Id);
	
	/**
	 * Returns a boxed Integer, so a caller that unboxes it must allow for null.
	 */
	Integer queryPermissionsCount(PermissionsQuery permissionsQuery);
	
	List<Permissions> queryPermissions(PermissionsQuery permissionsQuery);
	
	/**
	 * Takes many role ids at once; queryPermissionByRoleIds1 takes a single one.
	 */
	List<Permissions> queryPermissionByRoleIds(List<Integer> list);
	
	List<Permissions> queryPermissionByRoleIds1(Integer roleId);
}

/*
 * Declares insert, update, delete, fetch, count and list calls over Permissions2, plus two
 * role-based lookups, with the same signatures as Permissions2Mapper in the slave package.
 */
package com.zalsavan.platform.permission.dao.master;

import com.zalsavan.platform.permission.model.Permissions2;
import com.zalsavan.platform.permission.model.Permissions2Query;

import java.util.List;

/** DAO接口
 *  权限
 */
public interface Permissions2Mapper {

	void addPermissions2(Permissions2 permissions2);
	
	void updatePermissions2(Permissions2 Permissions2);
	
	void deletePermissions2(Integer Id);
	
	Permissions2 getPermissions2(Integer Id);
	
	/**
	 * Returns a primitive int, unlike the boxed count in MasterPermissionsMapper.
	 */
	int queryPermissions2Count(Permissions2Query permissions2Query);
	
	List<Permissions2> queryPermissions2(Permissions2Query permissions2Query);
	
	/**
	 * Takes many role ids at once; the variant ending in 1 takes a single Integer.
	 */
	List<Permissions2> queryPermissionByRoleIds(List<Integer> list);
	
	List<Permissions2> queryPermissionByRoleIds1(Integer roleId);
}

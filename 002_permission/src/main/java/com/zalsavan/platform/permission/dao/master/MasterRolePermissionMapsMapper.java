/*
 * Declares insert, update, delete, fetch, count and list calls over RolePermissionMaps, plus one
 * role-wide update, with the same signatures as RolePermissionMapsMapper in the slave package.
 */
package com.zalsavan.platform.permission.dao.master;

import com.zalsavan.platform.permission.model.RolePermissionMaps;
import com.zalsavan.platform.permission.model.RolePermissionMapsQuery;

import java.util.List;

public interface MasterRolePermissionMapsMapper {

	void addRolePermissionMaps(RolePermissionMaps RolePermissionMaps);
	
	void updateRolePermissionMaps(RolePermissionMaps RolePermissionMaps);
	
	void deleteRolePermissionMaps(Integer Id);
	
	RolePermissionMaps getRolePermissionMaps(Integer Id);
	
	int queryRolePermissionMapsCount(RolePermissionMapsQuery rolePermissionMapsQuery);
	
	List<RolePermissionMaps> queryRolePermissionMaps(RolePermissionMapsQuery rolePermissionMapsQuery);
	
	/**
	 * Receives only a role id and no entity, so it carries no new values from the caller.
	 */
	void updateRoleByRoleId(Integer roleId);
}

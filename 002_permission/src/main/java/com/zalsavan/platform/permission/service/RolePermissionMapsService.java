/*
 * Contract for links between roles and permissions: basic writes and lookup, a count and list pair
 * for paged searches, and updateRoleByRoleId, an operation keyed only by a role id.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.RolePermissionMaps;
import com.zalsavan.platform.permission.model.RolePermissionMapsQuery;

import java.util.List;

public interface RolePermissionMapsService {
	void addRolePermissionMaps(RolePermissionMaps obj);
	void updateRolePermissionMaps(RolePermissionMaps obj);
	void deleteRolePermissionMaps(Integer id);
	RolePermissionMaps getRolePermissionMaps(Integer id);
	int queryRolePermissionMapsCount(RolePermissionMapsQuery query);
	List<RolePermissionMaps> queryRolePermissionMaps(RolePermissionMapsQuery query);

    void updateRoleByRoleId(Integer roleId);
}

/*
 * Contract for Permissions records, shaped like Permissions2Service: basic writes and lookup, a
 * paged count and list pair, and permission lookups by a list of role ids or by one role id.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.Permissions;
import com.zalsavan.platform.permission.model.PermissionsQuery;

import java.util.List;

public interface PermissionsService {
	void addPermissions(Permissions obj);
	void updatePermissions(Permissions obj);
	void deletePermissions(Integer id);
	Permissions getPermissions(Integer id);
	int queryPermissionsCount(PermissionsQuery query);
	List<Permissions> queryPermissions(PermissionsQuery query);
	List<Permissions> queryPermissionByRoleIds(List<Integer> roleIds);
	List<Permissions> queryPermissionByRoleIds1(Integer roleId);
}

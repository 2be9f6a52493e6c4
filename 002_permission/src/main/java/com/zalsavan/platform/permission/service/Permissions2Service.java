/*
 * Contract for Permissions2 records: create, update, delete and lookup, a count and list pair for
 * paged searches, and permission lookups either by a list of role ids or by a single role id.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.Permissions2;
import com.zalsavan.platform.permission.model.Permissions2Query;

import java.util.List;

public interface Permissions2Service {
	void addPermissions2(Permissions2 obj);
	void updatePermissions2(Permissions2 obj);
	void deletePermissions2(Integer id);
	Permissions2 getPermissions2(Integer id);
	int queryPermissions2Count(Permissions2Query query);
	List<Permissions2> queryPermissions2(Permissions2Query query);
	List<Permissions2> queryPermissionByRoleIds(List<Integer> roleIds);
	List<Permissions2> queryPermissionByRoleIds1(Integer roleId);
}

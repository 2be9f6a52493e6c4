/*
 * Declares insert, update, delete by id, fetch by id, count and list calls over Roles, matching
 * MasterRolesMapper.
 */
package com.zalsavan.platform.permission.dao.slave;

import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.model.RolesQuery;

import java.util.List;

/** DAO接口
 *  角色
 */
public interface RolesMapper {

	void addRoles(Roles Roles);
	
	void updateRoles(Roles Roles);
	
	void deleteRoles(Integer Id);
	
	Roles getRoles(Integer Id);
	
	int queryRolesCount(RolesQuery rolesQuery);
	
	List<Roles> queryRoles(RolesQuery rolesQuery);
}

/*
 * Declares insert, update, delete by id, fetch by id, count and list calls over Roles, matching
 * RolesMapper in the slave package.
 */
package com.zalsavan.platform.permission.dao.master;

import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.model.RolesQuery;

import java.util.List;

public interface MasterRolesMapper {

	void addRoles(Roles Roles);
	
	void updateRoles(Roles Roles);
	
	void deleteRoles(Integer Id);
	
	Roles getRoles(Integer Id);
	
	int queryRolesCount(RolesQuery rolesQuery);
	
	List<Roles> queryRoles(RolesQuery rolesQuery);
}

/*
 * Contract for role records: add, update, delete and lookup by id, plus a count and list pair for
 * paged searches.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.model.RolesQuery;

import java.util.List;

public interface RolesService {
	void addRoles(Roles obj);
	void updateRoles(Roles obj);
	void deleteRoles(Integer id);
	Roles getRoles(Integer id);
	int queryRolesCount(RolesQuery query);
	List<Roles> queryRoles(RolesQuery query);

}

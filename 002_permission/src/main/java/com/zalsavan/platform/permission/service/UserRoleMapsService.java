/*
 * Contract for links between users and roles: basic writes and lookup, paged searches, a list of
 * Integer values for a query, and role names for a single id.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.UserRoleMaps;
import com.zalsavan.platform.permission.model.UserRoleMapsQuery;

import java.util.List;

public interface UserRoleMapsService {
	void addUserRoleMaps(UserRoleMaps obj);
	void updateUserRoleMaps(UserRoleMaps obj);
	void deleteUserRoleMaps(Integer id);
	UserRoleMaps getUserRoleMaps(Integer id);
	int queryUserRoleMapsCount(UserRoleMapsQuery query);
	List<UserRoleMaps> queryUserRoleMaps(UserRoleMapsQuery query);
	List<Integer> queryUserRoleList(UserRoleMapsQuery query);
	List<String> queryUserRoleName(Integer id);
}

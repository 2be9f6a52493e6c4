/*
 * Contract for links between users and organizations: add, update, delete and lookup by id, plus a
 * count and list pair that take the same query for paged searches.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.UserOrganizationMaps;
import com.zalsavan.platform.permission.model.UserOrganizationMapsQuery;

import java.util.List;

public interface UserOrganizationMapsService {
	void addUserOrganizationMaps(UserOrganizationMaps obj);
	void updateUserOrganizationMaps(UserOrganizationMaps obj);
	void deleteUserOrganizationMaps(Integer id);
	UserOrganizationMaps getUserOrganizationMaps(Integer id);
	int queryUserOrganizationMapsCount(UserOrganizationMapsQuery query);
	List<UserOrganizationMaps> queryUserOrganizationMaps(UserOrganizationMapsQuery query);

}

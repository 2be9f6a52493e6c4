/*
 * Declares insert, update, delete by id, fetch by id, count and list calls over
 * UserOrganizationMaps, with the same signatures as UserOrganizationMapsMapper in the slave
 * package.
 */
package com.zalsavan.platform.permission.dao.master;

import com.zalsavan.platform.permission.model.UserOrganizationMaps;
import com.zalsavan.platform.permission.model.UserOrganizationMapsQuery;

import java.util.List;

public interface MasterUserOrganizationMapsMapper {

	void addUserOrganizationMaps(UserOrganizationMaps UserOrganizationMaps);
	
	void updateUserOrganizationMaps(UserOrganizationMaps UserOrganizationMaps);
	
	void deleteUserOrganizationMaps(Integer Id);
	
	UserOrganizationMaps getUserOrganizationMaps(Integer Id);
	
	/**
	 * Uses the same query type as the list call, so both can be driven by one filter object.
	 */
	int queryUserOrganizationMapsCount(UserOrganizationMapsQuery userOrganizationMapsQuery);
	
	List<UserOrganizationMaps> queryUserOrganizationMaps(UserOrganizationMapsQuery userOrganizationMapsQuery);
}

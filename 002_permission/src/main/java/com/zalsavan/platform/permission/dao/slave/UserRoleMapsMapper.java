/*
 * Declares insert, update, delete, fetch, count and list calls over UserRoleMaps, plus two
 * narrower lookups, matching MasterUserRoleMapsMapper.
 */
package com.zalsavan.platform.permission.dao.slave;

import com.zalsavan.platform.permission.model.UserRoleMaps;
import com.zalsavan.platform.permission.model.UserRoleMapsQuery;

import java.util.List;

/** DAO接口
 * 用户角色关系
 */
public interface UserRoleMapsMapper {

	void addUserRoleMaps(UserRoleMaps UserRoleMaps);
	
	void updateUserRoleMaps(UserRoleMaps UserRoleMaps);
	
	void deleteUserRoleMaps(Integer Id);
	
	UserRoleMaps getUserRoleMaps(Integer Id);
	
	int queryUserRoleMapsCount(UserRoleMapsQuery userRoleMapsQuery);
	
	List<UserRoleMaps> queryUserRoleMaps(UserRoleMapsQuery userRoleMapsQuery);
	
	/**
	 * Same query type as queryUserRoleMaps, but yields bare Integers instead of entities.
	 */
	List<Integer>  queryUserRoleList(UserRoleMapsQuery userRoleMapsQuery);
	
	/**
	 * Keyed by one user id and returns strings.
	 */
	List<String> queryUserRoleName(Integer userId);
}

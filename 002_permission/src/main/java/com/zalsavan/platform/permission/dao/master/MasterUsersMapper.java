/*
 * Declares insert, update, delete, fetch and lookup calls over Users, matching UsersMapper in the
 * slave package.
 */
package com.zalsavan.platform.permission.dao.master;

import com.zalsavan.platform.permission.model.Users;
import com.zalsavan.platform.permission.model.UsersQuery;

import java.util.List;

public interface MasterUsersMapper {

	void addUsers(Users Users);
	
	void updateUsers(Users Users);
	
	void deleteUsers(Integer Id);
	
	Users getUsers(Integer Id);
	
	int queryUsersCount(UsersQuery usersQuery);
	
	/**
	 * A second count over the same query type; pair it with queryUsers2, not queryUsers, when
	 * paging.
	 */
	int queryUsersCount2(UsersQuery usersQuery);
	
	List<Users> queryUsers(UsersQuery usersQuery);
	
	List<Users> queryUsers2(UsersQuery usersQuery);
	
	/**
	 * Lookup by login center id returns a list, so zero or several users may come back.
	 */
	List<Users> getUsersByLoginCenterId(Integer loginCenterId);
}

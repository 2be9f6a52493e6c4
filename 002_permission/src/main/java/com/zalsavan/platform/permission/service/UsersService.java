/*
 * Contract for user records: basic writes and lookup by id, a count and two list queries on
 * UsersQuery, and a lookup by login center id.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.Users;
import com.zalsavan.platform.permission.model.UsersQuery;

import java.util.List;

public interface UsersService {
	void addUsers(Users obj);
	void updateUsers(Users obj);
	void deleteUsers(Integer id);
	Users getUsers(Integer id);
	int queryUsersCount(UsersQuery query);
	List<Users> queryUsers(UsersQuery query);
	List<Users> queryUsers2(UsersQuery query);
	Users getUsersByLoginCenterId(final Integer loginCenterId);
}

/*
 * Spring service bean over MasterUsersMapper for user rows. Add, update and delete are each
 * followed by an ISyncDataDao entry tagged "MysqlAdd", "MysqlUpdate" or "MysqlDel" with the id.
 * Two listing variants pair their own count and fetch calls, and a login-center lookup reduces a
 * list to one user.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterUsersMapper;
import com.zalsavan.platform.permission.model.Users;
import com.zalsavan.platform.permission.model.UsersQuery;
import com.zalsavan.platform.permission.service.UsersService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("usersServiceImpl1")
public class UsersServiceImpl extends DataAccessLayerService implements UsersService {

	@Autowired
	private MasterUsersMapper usersMapper;
	@Autowired
	private ISyncDataDao iSyncDataDao;

	@Override
	public void addUsers(Users obj) {
	     usersMapper.addUsers(obj);

		// obj.getId() must be non-null after the insert, or toString throws and no sync entry is
		// written.
		iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
	}

	@Override
	public void updateUsers(Users obj) {
	       usersMapper.updateUsers(obj);

		iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
	}

	@Override
	public void deleteUsers(Integer id) {
	      usersMapper.deleteUsers(id);
		// The delete entry carries a fresh empty Users plus the id; a null id throws
		// NullPointerException here, after the delete call has run.
		iSyncDataDao.addSyncData("MysqlDel", new Users(), id.toString());

	}

	@Override
	public Users getUsers(Integer id) {
		return  usersMapper.getUsers(id);
		
	}
	
	@Override
	public int queryUsersCount(UsersQuery query) {
		return usersMapper.queryUsersCount(query);
	}

	@Override
	public List<Users> queryUsers(UsersQuery query) {
		if (query.getNeed() != null) {
			query.mysqlBuild(queryUsersCount(query));
		}

		return usersMapper.queryUsers(query);

	}

	@Override
	public List<Users> queryUsers2(UsersQuery query) {
		if (query.getNeed() != null) {
			// queryUsersCount2 is paired with queryUsers2, so mysqlBuild gets the count for this
			// second query variant.
			query.mysqlBuild(usersMapper.queryUsersCount2(query));
		}
		return usersMapper.queryUsers2(query);

	}

	@Override
	public Users getUsersByLoginCenterId(Integer id) {
		List<Users> list = usersMapper.getUsersByLoginCenterId(id);
		// isNotEmpty treats null and empty lists alike, both giving null; with several matches
		// only the first in mapper order is returned.
		if (CollectionUtils.isNotEmpty(list)) {
			return list.get(0);
		}
		return null;
	}

}

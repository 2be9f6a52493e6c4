/*
 * Spring service bean over MasterUserRoleMapsMapper for user-to-role map rows. Add and update are
 * followed by an ISyncDataDao entry with the object and its id; delete and reads use only the
 * mapper. Besides full rows it returns a list of integers and a list of role names from the
 * mapper, and paged listing counts first and passes the total to mysqlBuild.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterUserRoleMapsMapper;
import com.zalsavan.platform.permission.model.UserRoleMaps;
import com.zalsavan.platform.permission.model.UserRoleMapsQuery;
import com.zalsavan.platform.permission.service.UserRoleMapsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userRoleMapsServiceImpl1")
public class UserRoleMapsServiceImpl extends DataAccessLayerService implements UserRoleMapsService {

	@Autowired
	private MasterUserRoleMapsMapper userRoleMapsMapper;
	@Autowired
	private ISyncDataDao iSyncDataDao;

	@Override
	public void addUserRoleMaps(UserRoleMaps obj) {
		userRoleMapsMapper.addUserRoleMaps(obj);

		// obj.getId() must be non-null after the insert, else toString throws before the sync
		// entry is recorded.
		iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
	}

	@Override
	public void updateUserRoleMaps(UserRoleMaps obj) {
		userRoleMapsMapper.updateUserRoleMaps(obj);

		iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
	}

	@Override
	public void deleteUserRoleMaps(Integer id) {
		userRoleMapsMapper.deleteUserRoleMaps(id);
	}

	@Override
	public UserRoleMaps getUserRoleMaps(Integer id) {
		return userRoleMapsMapper.getUserRoleMaps(id);

	}

	@Override
	public int queryUserRoleMapsCount(UserRoleMapsQuery query) {
		return userRoleMapsMapper.queryUserRoleMapsCount(query);
	}

	@Override
	public List<Integer> queryUserRoleList(UserRoleMapsQuery query) {
		// Returns the mapper's integer list as is, with no count or mysqlBuild step even when
		// getNeed() is set.
		return userRoleMapsMapper.queryUserRoleList(query);
	}

	@Override
	public List<UserRoleMaps> queryUserRoleMaps(UserRoleMapsQuery query) {
		if (query.getNeed() != null) {
			// Counts through the mapper directly, the same call queryUserRoleMapsCount makes,
			// before mysqlBuild changes the query used by the fetch.
			query.mysqlBuild(userRoleMapsMapper.queryUserRoleMapsCount(query));
		}

		return userRoleMapsMapper.queryUserRoleMaps(query);
	}
	/*
	 * 查询用户角色名称方法
	 */
	@Override
	public List<String> queryUserRoleName(Integer id) {
		// The id is passed to the mapper unchanged and its name list is returned as is.
		return userRoleMapsMapper.queryUserRoleName(id);
	}

}

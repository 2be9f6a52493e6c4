/*
 * Spring service bean that stores user-to-organization map rows through
 * MasterUserOrganizationMapsMapper. Add and update each write the row first, then record an
 * ISyncDataDao entry with the object and its id; delete, single lookup and counts use only the
 * mapper. Listing with getNeed() set counts the matches and hands the total to the query before
 * the list fetch.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterUserOrganizationMapsMapper;
import com.zalsavan.platform.permission.model.UserOrganizationMaps;
import com.zalsavan.platform.permission.model.UserOrganizationMapsQuery;
import com.zalsavan.platform.permission.service.UserOrganizationMapsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userOrganizationMapsServiceImpl1")
public class UserOrganizationMapsServiceImpl extends DataAccessLayerService implements UserOrganizationMapsService {

	@Autowired
	private MasterUserOrganizationMapsMapper userOrganizationMapsMapper;
	@Autowired
	private ISyncDataDao iSyncDataDao;

	@Override
	public void addUserOrganizationMaps(UserOrganizationMaps obj) {
	     userOrganizationMapsMapper.addUserOrganizationMaps(obj);

		// obj.getId() must be non-null once the insert returns, or toString throws
		// NullPointerException and the sync entry is never written.
		iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
	}

	@Override
	public void updateUserOrganizationMaps(UserOrganizationMaps obj) {
	    userOrganizationMapsMapper.updateUserOrganizationMaps(obj);

		// The update path uses the same id rule with the "MysqlUpdate" tag.
		iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
	}

	@Override
	public void deleteUserOrganizationMaps(Integer id) {
		userOrganizationMapsMapper.deleteUserOrganizationMaps(id);
	}

	@Override
	public UserOrganizationMaps getUserOrganizationMaps(Integer id) {
		return userOrganizationMapsMapper.getUserOrganizationMaps(id);

	}

	@Override
	public int queryUserOrganizationMapsCount(UserOrganizationMapsQuery query) {
		return userOrganizationMapsMapper.queryUserOrganizationMapsCount(query);
	}

	@Override
	public List<UserOrganizationMaps> queryUserOrganizationMaps(UserOrganizationMapsQuery query) {
		// The count goes through queryUserOrganizationMapsCount before mysqlBuild, and the list
		// fetch then runs on the same query object.
		if (query.getNeed() != null) {
			query.mysqlBuild(queryUserOrganizationMapsCount(query));
		}

		return userOrganizationMapsMapper.queryUserOrganizationMaps(query);
	}

}

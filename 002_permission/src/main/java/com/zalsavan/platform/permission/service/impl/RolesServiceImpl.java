/*
 * Spring service bean over MasterRolesMapper for role rows. Add and update are each followed by an
 * ISyncDataDao sync entry tagged "MysqlAdd" or "MysqlUpdate" with the role and its id, while
 * delete and reads touch only the mapper. Listing with getNeed() set counts first and passes the
 * total to mysqlBuild.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterRolesMapper;
import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.model.RolesQuery;
import com.zalsavan.platform.permission.service.RolesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rolesServiceImpl1")
public class RolesServiceImpl extends DataAccessLayerService implements RolesService{

	@Autowired
	private MasterRolesMapper rolesMapper;
	@Autowired
	private ISyncDataDao iSyncDataDao;

	@Override
	public void addRoles(Roles obj) {
		rolesMapper.addRoles(obj);

		// obj.getId() must be non-null after the insert, else toString throws before the sync
		// entry is written.
		iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
	}

	@Override
	public void updateRoles(Roles obj) {
		rolesMapper.updateRoles(obj);

		iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
	}

	@Override
	public void deleteRoles(Integer id) {
		rolesMapper.deleteRoles(id);
	}

	@Override
	public Roles getRoles(Integer id) {
		return rolesMapper.getRoles(id);
	}
	
	@Override
	public int queryRolesCount(RolesQuery query) {
		return rolesMapper.queryRolesCount(query);
	}

	@Override
	public List<Roles> queryRoles(RolesQuery query) {
		// Count before mysqlBuild before fetch: the fetch sees the query as mysqlBuild left it.
		if (query.getNeed() != null) {
			query.mysqlBuild(queryRolesCount(query));
		}

		return rolesMapper.queryRoles(query);
	}

}

/*
 * Spring service bean that writes role-permission map rows through MasterRolePermissionMapsMapper.
 * After each add or update it records a sync entry with ISyncDataDao carrying the object and its
 * id. Deletes, reads and counts go to the mapper alone. Paged listing counts first and passes the
 * total to the query before the list fetch.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterRolePermissionMapsMapper;
import com.zalsavan.platform.permission.model.RolePermissionMaps;
import com.zalsavan.platform.permission.model.RolePermissionMapsQuery;
import com.zalsavan.platform.permission.service.RolePermissionMapsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("RolePermissionMapsServiceImpl1")
public class RolePermissionMapsServiceImpl extends DataAccessLayerService implements RolePermissionMapsService{

	@Autowired
	private MasterRolePermissionMapsMapper rolePermissionMapsMapper;
	@Autowired
	private ISyncDataDao iSyncDataDao;

	@Override
	public void addRolePermissionMaps(RolePermissionMaps obj) {
        rolePermissionMapsMapper.addRolePermissionMaps(obj);

		// Runs after the insert call returns; obj.getId() must be non-null by then, or toString
		// throws NullPointerException and no sync entry is written.
		iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
	}

	@Override
	public void updateRolePermissionMaps(RolePermissionMaps obj) {
	    rolePermissionMapsMapper.updateRolePermissionMaps(obj);

		// Same id rule as the add path, tagged "MysqlUpdate" instead of "MysqlAdd".
		iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
	}

	@Override
	public void deleteRolePermissionMaps(Integer id) {
	      rolePermissionMapsMapper.deleteRolePermissionMaps(id);
	}

	@Override
	public RolePermissionMaps getRolePermissionMaps(Integer id) {
		return rolePermissionMapsMapper.getRolePermissionMaps(id);
	}

	@Override
	public int queryRolePermissionMapsCount(RolePermissionMapsQuery query) {
		return rolePermissionMapsMapper.queryRolePermissionMapsCount(query);
	}

	@Override
	public List<RolePermissionMaps> queryRolePermissionMaps(RolePermissionMapsQuery query) {

		// The count is taken through queryRolePermissionMapsCount and given to mysqlBuild only
		// when getNeed() is non-null; otherwise the query goes to the mapper as passed in.
		if (query.getNeed() != null) {
			query.mysqlBuild(queryRolePermissionMapsCount(query));
		}

		return rolePermissionMapsMapper.queryRolePermissionMaps(query);
	}

    @Override
    public void updateRoleByRoleId(Integer roleId) {
       rolePermissionMapsMapper.updateRoleByRoleId(roleId);

    }

}

/*
 * Spring service for Permissions rows on MasterPermissionsMapper. add and update record a sync
 * entry through ISyncDataDao after the write, tagged with the operation name, the object and its
 * id as text. Delete and all reads go only to the mapper.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterPermissionsMapper;
import com.zalsavan.platform.permission.model.Permissions;
import com.zalsavan.platform.permission.model.PermissionsQuery;
import com.zalsavan.platform.permission.service.PermissionsService;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("permissionsServiceImpl1")
public class PermissionsServiceImpl extends DataAccessLayerService implements PermissionsService {
	
	@Autowired
	private MasterPermissionsMapper permissionsMapper;
	
	@Autowired
	private ISyncDataDao iSyncDataDao;
	
    @Override
	public void addPermissions(Permissions obj) {
		permissionsMapper.addPermissions(obj);
		// The insert must set obj's id, or toString throws NullPointerException before the sync
		// entry is written.
		iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
	}

    @Override
	public void updatePermissions(Permissions obj) {
		permissionsMapper.updatePermissions(obj);
		iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
	}

	@Override
	public void deletePermissions(Integer id) {
		permissionsMapper.deletePermissions(id);
	}

    @Override
	public Permissions getPermissions(Integer id) {
		return permissionsMapper.getPermissions(id);
	}

    @Override
	public int queryPermissionsCount(PermissionsQuery query) {
		return permissionsMapper.queryPermissionsCount(query);
	}
	
    @Override
	public List<Permissions> queryPermissions(PermissionsQuery query) {
		if (query.getNeed() != null) {
			// The count goes through queryPermissionsCount rather than straight to the mapper,
			// then to mysqlBuild before the list query.
			query.mysqlBuild(queryPermissionsCount(query));
		}
		return permissionsMapper.queryPermissions(query);
	}
	@Override
	public List<Permissions> queryPermissionByRoleIds(List<Integer> roleIds) {
		// Null or empty role ids give an immutable empty list without a mapper call.
		if (CollectionUtils.isEmpty(roleIds)) {
			return Collections.emptyList();
		}
		return permissionsMapper.queryPermissionByRoleIds(roleIds);
	}

	@Override
	public List<Permissions> queryPermissionByRoleIds1(Integer roleId) {
		// The single-role variant has no empty check and passes roleId straight on.
		return permissionsMapper.queryPermissionByRoleIds1(roleId);
	}
}

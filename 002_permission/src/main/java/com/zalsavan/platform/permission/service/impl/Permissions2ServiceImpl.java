/*
 * Spring service for Permissions2 that passes every call straight to Permissions2Mapper. It keeps
 * no sync entries and extends no base class.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.permission.dao.master.Permissions2Mapper;
import com.zalsavan.platform.permission.model.Permissions2;
import com.zalsavan.platform.permission.model.Permissions2Query;
import com.zalsavan.platform.permission.service.Permissions2Service;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Permissions2ServiceImpl implements Permissions2Service {
	
	@Autowired
	private Permissions2Mapper permissions2Mapper;
	
    @Override
	public void addPermissions2(Permissions2 obj) {
		permissions2Mapper.addPermissions2(obj);
	}

    @Override
	public void updatePermissions2(Permissions2 obj) {
		permissions2Mapper.updatePermissions2(obj);
	}

	@Override
	public void deletePermissions2(Integer id) {
		permissions2Mapper.deletePermissions2(id);
	}

    @Override
	public Permissions2 getPermissions2(Integer id) {
		return permissions2Mapper.getPermissions2(id);
	}

    @Override
	public int queryPermissions2Count(Permissions2Query query) {
		return permissions2Mapper.queryPermissions2Count(query);
	}
	
    @Override
	public List<Permissions2> queryPermissions2(Permissions2Query query) {
		// When need is set, the count is taken first and handed to mysqlBuild before the list
		// query runs.
		if (query.getNeed() != null) {
			query.mysqlBuild(permissions2Mapper.queryPermissions2Count(query));
		}
		return permissions2Mapper.queryPermissions2(query);
	}
	@Override
	public List<Permissions2> queryPermissionByRoleIds(List<Integer> roleIds) {
		// A null or empty role list returns an immutable empty list without calling the mapper.
		if (CollectionUtils.isEmpty(roleIds)) {
			return Collections.emptyList();
		}
		return permissions2Mapper.queryPermissionByRoleIds(roleIds);
	}

	@Override
	public List<Permissions2> queryPermissionByRoleIds1(Integer roleId) {
		// The roleId goes to the mapper as is, with no null check here.
		return permissions2Mapper.queryPermissionByRoleIds1(roleId);
	}
}

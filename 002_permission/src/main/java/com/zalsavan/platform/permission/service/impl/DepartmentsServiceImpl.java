/*
 * Spring service for departments that writes through MasterDepartmentsMapper. After each add,
 * update or delete it records a sync entry through ISyncDataDao, tagged with the operation name,
 * the object and its id as text. Reads go straight to the mapper.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.biz.dal.ISyncDataDao;
import com.zalsavan.platform.permission.DataAccessLayerService;
import com.zalsavan.platform.permission.dao.master.MasterDepartmentsMapper;
import com.zalsavan.platform.permission.model.Departments;
import com.zalsavan.platform.permission.model.DepartmentsQuery;
import com.zalsavan.platform.permission.service.DepartmentsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("departmentsServiceImpl1")
public class DepartmentsServiceImpl extends DataAccessLayerService implements DepartmentsService {
	
	@Autowired
	private MasterDepartmentsMapper masterDepartmentsMapper;
	
	@Autowired
	private ISyncDataDao iSyncDataDao;
	
    @Override
	public void addDepartments(Departments obj) {
		masterDepartmentsMapper.addDepartments(obj);
		// The insert must fill obj's id, or toString throws NullPointerException before the sync
		// entry is written.
		iSyncDataDao.addSyncData("MysqlAdd", obj, obj.getId().toString());
	}

    @Override
	public void updateDepartments(Departments obj) {
		masterDepartmentsMapper.updateDepartments(obj);
		iSyncDataDao.addSyncData("MysqlUpdate", obj, obj.getId().toString());
	}

	@Override
	public void deleteDepartments(Integer id) {
		masterDepartmentsMapper.deleteDepartments(id);
		// The row is already deleted, so an empty Departments is sent along with the id string.
		iSyncDataDao.addSyncData("MysqlDel", new Departments(), id.toString());
	}

    @Override
	public Departments getDepartments(Integer id) {
		return masterDepartmentsMapper.getDepartments(id);
	}

    @Override
	public int queryDepartmentsCount(DepartmentsQuery query) {
		return masterDepartmentsMapper.queryDepartmentsCount(query);
	}
	
    @Override
	public List<Departments> queryDepartments(DepartmentsQuery query) {
		// When need is set, the count runs first and is passed to mysqlBuild, so whatever that
		// method sets on the query is in place for the list query.
		if (query.getNeed() != null) {
			query.mysqlBuild(masterDepartmentsMapper.queryDepartmentsCount(query));
		}
		return masterDepartmentsMapper.queryDepartments(query);
	}
	
}

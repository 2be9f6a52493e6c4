/*
 * Declares insert, update, delete by id, fetch by id, count and list calls over Departments, with
 * the same signatures as MasterDepartmentsMapper in the master package.
 */
package com.zalsavan.platform.permission.dao.slave;

import com.zalsavan.platform.permission.model.Departments;
import com.zalsavan.platform.permission.model.DepartmentsQuery;

import java.util.List;

/** DAO接口
 *  科室
 */
public interface DepartmentsMapper {

	void addDepartments(Departments Departments);
	
	void updateDepartments(Departments Departments);
	
	void deleteDepartments(Integer Id);
	
	Departments getDepartments(Integer Id);
	
	/**
	 * Takes the same query type as queryDepartments, so a count and a page can share one filter.
	 */
	int queryDepartmentsCount(DepartmentsQuery departmentsQuery);
	
	List<Departments> queryDepartments(DepartmentsQuery departmentsQuery);
}

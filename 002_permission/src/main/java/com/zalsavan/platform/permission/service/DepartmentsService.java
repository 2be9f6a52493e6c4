/*
 * Contract for department records: add, update, delete by id and fetch by id, plus a count and
 * list pair that take the same DepartmentsQuery for paged searches.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.model.Departments;
import com.zalsavan.platform.permission.model.DepartmentsQuery;

import java.util.List;

public interface DepartmentsService {
	void addDepartments(Departments obj);
	void updateDepartments(Departments obj);
	void deleteDepartments(Integer id);
	Departments getDepartments(Integer id);
	int queryDepartmentsCount(DepartmentsQuery query);
	List<Departments> queryDepartments(DepartmentsQuery query);

}

/*
 * Runs departments through add, update, get, paged query, count and delete, then counts the sync
 * records the service queued in MongoDB. A random orgId keeps the three departments apart from
 * rows left by other runs, since only MongoDB is emptied before each test, not the relational
 * tables.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.common.pojo.SyncDataModel;
import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.Departments;
import com.zalsavan.platform.permission.model.DepartmentsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.query.Query;

import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DepartmentsServiceTest extends PermissionTestBase {

	@Autowired
	private DepartmentsService departmentsService;

	private Departments dept(String name, int orgId) {
		Departments obj = new Departments();
		obj.setName(name);
		obj.setOrgId(orgId);
		obj.setYn(1);
		departmentsService.addDepartments(obj);
		return obj;
	}

	@Test
	public void addsUpdatesPagesAndDeletesDepartments() {
		// nextInt gives 0..99999999, so orgId lies in 100000..100099999.
		int orgId = 100000 + new Random().nextInt(100000000);
		Departments a = dept("A", orgId);
		Departments b = dept("B", orgId);
		Departments c = dept("C", orgId);
		b.setName("B2");
		departmentsService.updateDepartments(b);
		assertEquals("B2", departmentsService.getDepartments(b.getId()).getName());
		assertEquals(orgId, departmentsService.getDepartments(a.getId()).getOrgId().intValue());

		DepartmentsQuery query = new DepartmentsQuery();
		query.setOrgId(orgId);
		// With need set to y the query also records the total match count, read back through
		// getCount.
		query.setNeed("y");
		// Page 2 with limit 2 over A, B and C skips the first two, leaving C alone, while the
		// count stays 3.
		query.setPage(2);
		query.setLimit(2);
		List<Departments> page = departmentsService.queryDepartments(query);
		assertEquals(1, page.size());
		assertEquals(c.getId(), page.get(0).getId());
		assertEquals(3, query.getCount());

		departmentsService.deleteDepartments(a.getId());
		assertNull(departmentsService.getDepartments(a.getId()));
		// The count reuses the paged query yet returns 2, the rows left after the delete, so page
		// and limit do not cap it.
		assertEquals(2, departmentsService.queryDepartmentsCount(query));
		// adds, the update and the delete are each queued for sync
		assertEquals(5, mongoTemplate.count(new Query(), SyncDataModel.class));
	}
}

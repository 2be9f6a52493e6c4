/*
 * Checks RolesService add, update, get, paged query with a yn filter, count and delete, for four
 * roles under a random orgId that keeps them apart from other rows.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.model.RolesQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RolesServiceTest extends PermissionTestBase {

	@Autowired
	private RolesService rolesService;

	private Roles role(String name, int orgId, int yn) {
		Roles obj = new Roles();
		obj.setName(name);
		obj.setOrgId(orgId);
		obj.setYn(yn);
		rolesService.addRoles(obj);
		return obj;
	}

	@Test
	public void addsUpdatesPagesAndDeletesRoles() {
		int orgId = 100000 + new Random().nextInt(100000000);
		Roles a = role("A", orgId, 1);
		Roles b = role("B", orgId, 1);
		// C is added with yn 0, so the yn 1 filter below leaves A, B and D.
		role("C", orgId, 0);
		Roles d = role("D", orgId, 1);
		b.setName("B2");
		rolesService.updateRoles(b);
		assertEquals("B2", rolesService.getRoles(b.getId()).getName());

		RolesQuery query = new RolesQuery();
		query.setOrgId(orgId);
		query.setYn(1);
		query.setNeed("y");
		// Page 2 of limit 2 over the three live roles gives D alone; the count is 3, not 4, since
		// C is filtered out.
		query.setPage(2);
		query.setLimit(2);
		List<Roles> page = rolesService.queryRoles(query);
		assertEquals(1, page.size());
		assertEquals(d.getId(), page.get(0).getId());
		assertEquals(3, query.getCount());

		rolesService.deleteRoles(a.getId());
		assertNull(rolesService.getRoles(a.getId()));
		// After A's delete, 2 live roles remain, B and D, and paging does not cap the count.
		assertEquals(2, rolesService.queryRolesCount(query));
	}
}

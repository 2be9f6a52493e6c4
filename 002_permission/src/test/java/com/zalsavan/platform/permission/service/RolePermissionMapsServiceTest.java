/*
 * Checks RolePermissionMapsService on one role's maps: add, update, get, paged query, the bulk
 * withdrawal updateRoleByRoleId, delete and yn-filtered counts. A second role with one map shows
 * that the withdrawal touches only the given role.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.RolePermissionMaps;
import com.zalsavan.platform.permission.model.RolePermissionMapsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RolePermissionMapsServiceTest extends PermissionTestBase {

	@Autowired
	private RolePermissionMapsService rolePermissionMapsService;

	private RolePermissionMaps map(int roleId, int permissionId) {
		RolePermissionMaps obj = new RolePermissionMaps();
		obj.setRoleId(roleId);
		obj.setPermissionId(permissionId);
		obj.setYn(1);
		rolePermissionMapsService.addRolePermissionMaps(obj);
		return obj;
	}

	/**
	 * Counts a role's maps by yn; the last check shows yn null counts live and withdrawn maps
	 * together.
	 */
	private int count(int roleId, Integer yn) {
		RolePermissionMapsQuery query = new RolePermissionMapsQuery();
		query.setRoleId(roleId);
		query.setYn(yn);
		return rolePermissionMapsService.queryRolePermissionMapsCount(query);
	}

	@Test
	public void mapsPagesAndWithdrawsPermissionsOfOneRole() {
		// role lies in 100000..100099999, and role + 1 is the untouched neighbour.
		int role = 100000 + new Random().nextInt(100000000);
		RolePermissionMaps a = map(role, 1);
		RolePermissionMaps b = map(role, 2);
		RolePermissionMaps c = map(role, 3);
		map(role + 1, 1);
		// b now points at permission 5 instead of 2.
		b.setPermissionId(5);
		rolePermissionMapsService.updateRolePermissionMaps(b);
		assertEquals(5, rolePermissionMapsService.getRolePermissionMaps(b.getId()).getPermissionId().intValue());

		RolePermissionMapsQuery query = new RolePermissionMapsQuery();
		query.setRoleId(role);
		query.setNeed("y");
		// Page 2 of limit 2 over a, b and c leaves c alone; the count is 3.
		query.setPage(2);
		query.setLimit(2);
		assertEquals(c.getId(), rolePermissionMapsService.queryRolePermissionMaps(query).get(0).getId());
		assertEquals(3, query.getCount());

		// Sets yn to 0 on all three maps of role while keeping the rows: 0 live and 3 withdrawn,
		// while role + 1 keeps its 1 live map.
		rolePermissionMapsService.updateRoleByRoleId(role);
		assertEquals(0, count(role, 1));
		assertEquals(3, count(role, 0));
		assertEquals(1, count(role + 1, 1));

		// After a's delete, 2 of role's maps remain, both withdrawn, which the count with yn null
		// still finds.
		rolePermissionMapsService.deleteRolePermissionMaps(a.getId());
		assertNull(rolePermissionMapsService.getRolePermissionMaps(a.getId()));
		assertEquals(2, count(role, null));
	}
}

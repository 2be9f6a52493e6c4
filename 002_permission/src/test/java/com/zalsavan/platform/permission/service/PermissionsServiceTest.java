/*
 * Exercises PermissionsService add, update, get, paged query, count and delete, then its two
 * role-based lookups, which read permissions through role-permission maps and skip maps with yn 0.
 * A random number serves both as parentId grouping the three permissions and as the first role id,
 * keeping rows of other runs apart. The last check counts the sync records queued in MongoDB,
 * which is emptied before each test.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.common.pojo.SyncDataModel;
import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.Permissions;
import com.zalsavan.platform.permission.model.PermissionsQuery;
import com.zalsavan.platform.permission.model.RolePermissionMaps;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.query.Query;

import java.util.*;

import static org.junit.Assert.*;

public class PermissionsServiceTest extends PermissionTestBase {

	@Autowired
	private PermissionsService permissionsService;
	@Autowired
	private RolePermissionMapsService rolePermissionMapsService;

	private Permissions permission(String name, int parentId) {
		Permissions obj = new Permissions();
		obj.setName(name);
		obj.setParentId(parentId);
		obj.setYn(1);
		permissionsService.addPermissions(obj);
		return obj;
	}

	private void map(int roleId, Permissions permission, int yn) {
		RolePermissionMaps obj = new RolePermissionMaps();
		obj.setRoleId(roleId);
		obj.setPermissionId(permission.getId());
		obj.setYn(yn);
		rolePermissionMapsService.addRolePermissionMaps(obj);
	}

	@Test
	public void addsPagesAndFindsPermissionsByRoles() {
		// parent lies in 100000..100099999; parent and parent + 1 also serve as role ids below.
		int parent = 100000 + new Random().nextInt(100000000);
		Permissions a = permission("A", parent);
		Permissions b = permission("B", parent);
		Permissions c = permission("C", parent);
		b.setName("B2");
		permissionsService.updatePermissions(b);
		assertEquals("B2", permissionsService.getPermissions(b.getId()).getName());

		PermissionsQuery query = new PermissionsQuery();
		query.setParentId(parent);
		query.setNeed("y");
		// Page 2 of limit 2 over A, B and C leaves C alone; the count is 3.
		query.setPage(2);
		query.setLimit(2);
		assertEquals(c.getId(), permissionsService.queryPermissions(query).get(0).getId());
		assertEquals(3, query.getCount());

		// role r1 holds a and b (c withdrawn), role r2 holds b and c
		map(parent, a, 1);
		map(parent, b, 1);
		map(parent, c, 0);
		map(parent + 1, b, 1);
		map(parent + 1, c, 1);
		// One role id gives a then b; c is dropped because its map has yn 0.
		assertEquals(Arrays.asList(a.getId(), b.getId()), ids(permissionsService.queryPermissionByRoleIds1(parent)));
		// Over both roles, b appears once though both hold it, and c comes in through the second
		// role's live map.
		assertEquals(Arrays.asList(a.getId(), b.getId(), c.getId()),
				ids(permissionsService.queryPermissionByRoleIds(Arrays.asList(parent, parent + 1))));
		// An empty role list gives an empty result rather than an error.
		assertTrue(permissionsService.queryPermissionByRoleIds(new ArrayList<Integer>()).isEmpty());

		permissionsService.deletePermissions(a.getId());
		assertNull(permissionsService.getPermissions(a.getId()));
		// The three adds, one update and five maps give the 9 sync records counted below.
		assertEquals(2, permissionsService.queryPermissionsCount(query));
		// adds and the update of permissions and maps are queued for sync, the delete is not
		assertEquals(9, mongoTemplate.count(new Query(), SyncDataModel.class));
	}

	/**
	 * Collects ids in list order, so the list comparisons above also check the order of results.
	 */
	private List<Integer> ids(List<Permissions> list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Permissions obj : list) {
			ids.add(obj.getId());
		}
		return ids;
	}
}

/*
 * Exercises Permissions2Service add, update, get, paged query, count and delete, then its two
 * role-based lookups, which read permissions through role-permission maps and skip maps with yn 0.
 * A random number serves both as parentId grouping the three permissions and as the first role id,
 * so rows of other runs stay apart. The last check counts sync records in MongoDB, which is
 * emptied before each test.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.common.pojo.SyncDataModel;
import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.Permissions2;
import com.zalsavan.platform.permission.model.Permissions2Query;
import com.zalsavan.platform.permission.model.RolePermissionMaps;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.query.Query;

import java.util.*;

import static org.junit.Assert.*;

public class Permissions2ServiceTest extends PermissionTestBase {

	@Autowired
	private Permissions2Service permissions2Service;
	@Autowired
	private RolePermissionMapsService rolePermissionMapsService;

	private Permissions2 permission(String name, int parentId) {
		Permissions2 obj = new Permissions2();
		obj.setName(name);
		obj.setParentId(parentId);
		obj.setYn(1);
		permissions2Service.addPermissions2(obj);
		return obj;
	}

	private void map(int roleId, Permissions2 permission, int yn) {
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
		Permissions2 a = permission("A", parent);
		Permissions2 b = permission("B", parent);
		Permissions2 c = permission("C", parent);
		b.setName("B2");
		permissions2Service.updatePermissions2(b);
		assertEquals("B2", permissions2Service.getPermissions2(b.getId()).getName());

		Permissions2Query query = new Permissions2Query();
		query.setParentId(parent);
		query.setNeed("y");
		// Page 2 of limit 2 over A, B and C leaves C alone; the count is 3.
		query.setPage(2);
		query.setLimit(2);
		assertEquals(c.getId(), permissions2Service.queryPermissions2(query).get(0).getId());
		assertEquals(3, query.getCount());

		// role r1 holds a and b (c withdrawn), role r2 holds b and c
		map(parent, a, 1);
		map(parent, b, 1);
		map(parent, c, 0);
		map(parent + 1, b, 1);
		map(parent + 1, c, 1);
		// queryPermissionByRoleIds1 takes one role id and returns a then b; c is dropped because
		// its map has yn 0.
		assertEquals(Arrays.asList(a.getId(), b.getId()), ids(permissions2Service.queryPermissionByRoleIds1(parent)));
		// Over both roles, b appears once though both roles hold it, and c comes in through the
		// second role's live map, giving a, b, c.
		assertEquals(Arrays.asList(a.getId(), b.getId(), c.getId()),
				ids(permissions2Service.queryPermissionByRoleIds(Arrays.asList(parent, parent + 1))));
		// An empty role list gives an empty result rather than an error.
		assertTrue(permissions2Service.queryPermissionByRoleIds(new ArrayList<Integer>()).isEmpty());

		permissions2Service.deletePermissions2(a.getId());
		assertNull(permissions2Service.getPermissions2(a.getId()));
		// The count with the paged query gives 2, the rows left after a's delete, so paging does
		// not cap it.
		assertEquals(2, permissions2Service.queryPermissions2Count(query));
		// only the maps are queued for sync: Permissions2Service queues nothing
		assertEquals(5, mongoTemplate.count(new Query(), SyncDataModel.class));
	}

	/**
	 * Collects ids in list order, so the list comparisons above also check the order of results.
	 */
	private List<Integer> ids(List<Permissions2> list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Permissions2 obj : list) {
			ids.add(obj.getId());
		}
		return ids;
	}
}

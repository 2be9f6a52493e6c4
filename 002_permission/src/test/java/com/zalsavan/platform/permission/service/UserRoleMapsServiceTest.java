package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.Roles;
import com.zalsavan.platform.permission.model.UserRoleMaps;
import com.zalsavan.platform.permission.model.UserRoleMapsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserRoleMapsServiceTest extends PermissionTestBase {

	@Autowired
	private UserRoleMapsService userRoleMapsService;
	@Autowired
	private RolesService rolesService;

	private UserRoleMaps map(int userId, String roleName, int yn) {
		Roles role = new Roles();
		role.setName(roleName);
		role.setYn(1);
		rolesService.addRoles(role);
		UserRoleMaps obj = new UserRoleMaps();
		obj.setUserId(userId);
		obj.setRoleId(role.getId());
		obj.setYn(yn);
		userRoleMapsService.addUserRoleMaps(obj);
		return obj;
	}

	@Test
	public void listsRoleIdsAndNamesOfAUser() {
		int user = 100000 + new Random().nextInt(100000000);
		UserRoleMaps a = map(user, "R1", 1);
		UserRoleMaps b = map(user, "R2", 1);
		UserRoleMaps c = map(user, "R3", 0);

		UserRoleMapsQuery query = new UserRoleMapsQuery();
		query.setUserId(user);
		query.setYn(1);
		assertEquals(Arrays.asList(a.getRoleId(), b.getRoleId()), userRoleMapsService.queryUserRoleList(query));
		assertEquals(Arrays.asList("R1", "R2"), userRoleMapsService.queryUserRoleName(user));
		assertTrue(userRoleMapsService.queryUserRoleName(-user).isEmpty());

		c.setYn(1);
		userRoleMapsService.updateUserRoleMaps(c);
		assertEquals(Integer.valueOf(1), userRoleMapsService.getUserRoleMaps(c.getId()).getYn());
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		assertEquals(c.getId(), userRoleMapsService.queryUserRoleMaps(query).get(0).getId());
		assertEquals(3, query.getCount());

		userRoleMapsService.deleteUserRoleMaps(a.getId());
		assertNull(userRoleMapsService.getUserRoleMaps(a.getId()));
		assertEquals(Arrays.asList("R2", "R3"), userRoleMapsService.queryUserRoleName(user));
		assertEquals(2, userRoleMapsService.queryUserRoleMapsCount(query));
	}
}

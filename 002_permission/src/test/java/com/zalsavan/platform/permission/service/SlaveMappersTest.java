/*
 * Calls the mappers of the dao.slave package directly, without services, through users,
 * organizations, departments, roles, both permission kinds, role and user maps and regions,
 * checking that each finds what it inserted. Objects are inserted with just the fields the lookups
 * need, and the add calls set the generated ids back on them. The random key separates this run's
 * user, province and role name from other rows, and the last step checks that a bulk withdrawal
 * removes a role's permissions from its lookup.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.dao.slave.*;
import com.zalsavan.platform.permission.model.*;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.*;

public class SlaveMappersTest extends PermissionTestBase {

	@Autowired private UsersMapper usersMapper;
	@Autowired private OrganizationMapper organizationMapper;
	@Autowired private DepartmentsMapper departmentsMapper;
	@Autowired private RolesMapper rolesMapper;
	@Autowired private PermissionsMapper permissionsMapper;
	@Autowired private Permissions2Mapper permissions2Mapper;
	@Autowired private RolePermissionMapsMapper rolePermissionMapsMapper;
	@Autowired private UserRoleMapsMapper userRoleMapsMapper;
	@Autowired private UserOrganizationMapsMapper userOrganizationMapsMapper;
	@Autowired private RegionsMapper regionsMapper;

	@Test
	public void answersTheSameCallsOnTheSlaveDataSource() {
		// key lies in 100000..100099999.
		int key = 100000 + new Random().nextInt(100000000);
		Users user = new Users();
		user.setLoginCenterId(key);
		usersMapper.addUsers(user);
		UsersQuery usersQuery = new UsersQuery();
		usersQuery.setLoginCenterId(key);
		// queryUsers2 and queryUsersCount2 filter by loginCenterId alone and find exactly this one
		// user.
		assertEquals(user.getId(), usersMapper.queryUsers2(usersQuery).get(0).getId());
		assertEquals(1, usersMapper.queryUsersCount2(usersQuery));
		assertEquals(user.getId(), usersMapper.getUsersByLoginCenterId(key).get(0).getId());

		Organization org = new Organization();
		org.setType(1);
		org.setYn(1);
		org.setProvinceId("S" + key);
		organizationMapper.addOrganization(org);
		// Province ids come back for a list of organization ids; here one id gives one province.
		assertEquals(Arrays.asList("S" + key), organizationMapper.queryProvinceIdByOrgId(Arrays.asList(org.getId())));
		assertNotNull(organizationMapper.getOrganization(org.getId()));

		Departments dept = new Departments();
		// A department with no fields set still inserts and reads back by its id.
		departmentsMapper.addDepartments(dept);
		assertNotNull(departmentsMapper.getDepartments(dept.getId()));

		Roles role = new Roles();
		role.setName("S" + key);
		role.setYn(1);
		rolesMapper.addRoles(role);
		Permissions permission = new Permissions();
		permission.setYn(1);
		permissionsMapper.addPermissions(permission);
		Permissions2 permission2 = new Permissions2();
		permission2.setYn(1);
		permissions2Mapper.addPermissions2(permission2);
		// the role holds the permission; role -key holds the permissions2 row
		map(role.getId(), permission.getId());
		// The maps table stores a bare permission id, so mapping permission2 under a separate role
		// keeps its id out of the role's permissions lookup.
		map(-key, permission2.getId());
		assertEquals(permission.getId(), permissionsMapper.queryPermissionByRoleIds1(role.getId()).get(0).getId());
		assertEquals(permission2.getId(), permissions2Mapper.queryPermissionByRoleIds(Arrays.asList(-key)).get(0).getId());

		UserRoleMaps userRole = new UserRoleMaps();
		userRole.setUserId(user.getId());
		userRole.setRoleId(role.getId());
		userRole.setYn(1);
		userRoleMapsMapper.addUserRoleMaps(userRole);
		// queryUserRoleName returns the names of the user's roles; the name S plus key makes the
		// single match checkable.
		assertEquals(Arrays.asList("S" + key), userRoleMapsMapper.queryUserRoleName(user.getId()));

		UserOrganizationMaps userOrg = new UserOrganizationMaps();
		userOrg.setUserId(user.getId());
		userOrganizationMapsMapper.addUserOrganizationMaps(userOrg);
		assertNotNull(userOrganizationMapsMapper.getUserOrganizationMaps(userOrg.getId()));

		Regions region = new Regions();
		region.setId("S" + key);
		regionsMapper.addRegions(region);
		assertNotNull(regionsMapper.getRegions("S" + key));

		// Withdrawing the role's maps empties its permission lookup, which reads only maps with yn
		// 1.
		rolePermissionMapsMapper.updateRoleByRoleId(role.getId());
		assertTrue(permissionsMapper.queryPermissionByRoleIds1(role.getId()).isEmpty());
	}

	/**
	 * Inserts a live map through the slave mapper, without a service.
	 */
	private void map(int roleId, int permissionId) {
		RolePermissionMaps map = new RolePermissionMaps();
		map.setRoleId(roleId);
		map.setPermissionId(permissionId);
		map.setYn(1);
		rolePermissionMapsMapper.addRolePermissionMaps(map);
	}
}

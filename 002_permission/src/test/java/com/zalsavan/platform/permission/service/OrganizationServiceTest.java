/*
 * Drives OrganizationService through organization creation and its side effects: an add creates
 * default departments, copies six template roles with their live permission maps, and extends
 * area-based data permissions in MongoDB to the new organization. It then checks the derived
 * orgType, paged and hospital queries, province lookup, update, delete and the rebuilding of
 * default roles. A province string made from nanoTime ties the test's organizations and area
 * grants together and keeps them apart from other rows; the second test empties the organization
 * table first.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.biz.service.DataPermissionService;
import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.*;
import com.zalsavan.platform.pojo.DataPermissionsModel;
import com.zalsavan.platform.query.DataPermissionsModelQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.*;

import static org.junit.Assert.*;

public class OrganizationServiceTest extends PermissionTestBase {

	@Autowired
	private OrganizationService organizationService;
	@Autowired
	private DepartmentsService departmentsService;
	@Autowired
	private RolesService rolesService;
	@Autowired
	private RolePermissionMapsService rolePermissionMapsService;
	@Autowired
	private DataPermissionService dataPermissionService;
	@Autowired
	private DataSource masterDataSource;

	/**
	 * JUnit makes a new instance per test method, so each test gets its own province value.
	 */
	private final String province = "P" + System.nanoTime();

	private Organization org(String name, Integer type) {
		Organization obj = new Organization();
		obj.setName(name);
		obj.setType(type);
		obj.setProvinceId(province);
		obj.setYn(1);
		// addOrganization must both return the generated id and set it on the object.
		assertEquals(organizationService.addOrganization(obj), obj.getId());
		return obj;
	}

	/**
	 * Lists the roles whose orgId matches, used to count roles after adds and rebuilds.
	 */
	private List<Roles> roles(Integer orgId) {
		RolesQuery query = new RolesQuery();
		query.setOrgId(orgId);
		return rolesService.queryRoles(query);
	}

	@Test
	public void addsOrganizationsWithDepartmentsRolesAndDataPermissions() {
		// an area grant with no data map yet, ahead of the other user's
		DataPermissionsModel noData = new DataPermissionsModel();
		noData.setUserId(8);
		// The grant's p value equals this test's province, the same value set as provinceId on
		// each organization, which is how the adds below match it.
		noData.setAreaPermission("[{\"p\":\"" + province + "\"}]");
		dataPermissionService.addPermission(noData);
		DataPermissionsModel permission = new DataPermissionsModel();
		permission.setUserId(7);
		permission.setAreaPermission("[{\"p\":\"" + province + "\"}]");
		// User 7 already holds data for organization 999, which must survive when the new
		// organization ids are merged into the map.
		permission.addOnePer("999", new DataPermissionsModel.SimplePermission());
		dataPermissionService.addPermission(permission);

		// Types 1, 9 and null give orgType 1, 0 and -1 below.
		Organization a = org(province + "A", 1);
		Organization b = org(province + "B", 9);
		Organization c = org(province + "C", null);

		DepartmentsQuery deptQuery = new DepartmentsQuery();
		deptQuery.setOrgId(a.getId());
		Set<String> names = new HashSet<String>();
		for (Departments dept : departmentsService.queryDepartments(deptQuery)) {
			names.add(dept.getName());
		}
		// Organization a gets exactly these three departments by name.
		assertEquals(new HashSet<String>(Arrays.asList("信息科", "儿科", "妇产科")), names);

		// the six template roles are copied with their live permission maps (87 has 4 of 5)
		Map<String, Integer> maps = new HashMap<String, Integer>();
		// Keys each copied role by its remarks, the organization name plus an underscore and a
		// template number, and counts that role's permission maps.
		for (Roles role : roles(a.getId())) {
			RolePermissionMapsQuery mapsQuery = new RolePermissionMapsQuery();
			mapsQuery.setRoleId(role.getId());
			maps.put(role.getRemarks(), rolePermissionMapsService.queryRolePermissionMapsCount(mapsQuery));
		}
		assertEquals(6, maps.size());
		assertEquals(Integer.valueOf(4), maps.get(a.getName() + "_87"));
		assertEquals(Integer.valueOf(1), maps.get(a.getName() + "_46"));

		// orgType is derived from type: 1 gives 1, 9 gives 0, null gives -1, and after the update
		// below type 2 gives 1.
		assertEquals(Integer.valueOf(1), organizationService.getOrganization(a.getId()).getOrgType());
		assertEquals(Integer.valueOf(0), organizationService.getOrganization(b.getId()).getOrgType());
		assertEquals(Integer.valueOf(-1), organizationService.getOrganization(c.getId()).getOrgType());
		// An id with no row gives null.
		assertNull(organizationService.getOrganization(-1));

		// the area grant of the user now covers the three new organizations
		DataPermissionsModelQuery permQuery = new DataPermissionsModelQuery();
		permQuery.setUserId(7);
		// User 7 keeps 999 and gains the three new ids as string keys.
		assertEquals(new HashSet<String>(Arrays.asList("999", a.getId() + "", b.getId() + "", c.getId() + "")),
				dataPermissionService.queryPermission(permQuery).get(0).getData().keySet());
		permQuery.setUserId(8);
		// User 8 started with no data map, so it ends with just the three new ids.
		assertEquals(new HashSet<String>(Arrays.asList(a.getId() + "", b.getId() + "", c.getId() + "")),
				dataPermissionService.queryPermission(permQuery).get(0).getData().keySet());

		OrganizationQuery query = new OrganizationQuery();
		query.setProvinceId(province);
		query.setNeed("y");
		// With no page set, the query returns 2 of the 3 organizations of this province while the
		// count reports all 3.
		query.setLimit(2);
		assertEquals(2, organizationService.queryOrganization(query).size());
		assertEquals(3, query.getCount());
		query.setNeed(null);
		// With need cleared, queryHospitals returns 1 of the 3: only a counts as a hospital.
		assertEquals(1, organizationService.queryHospitals(query).size());
		// a page of hospitals counts and holds hospitals only
		OrganizationQuery hospitals = new OrganizationQuery();
		hospitals.setProvinceId(province);
		hospitals.setNeed("y");
		hospitals.setLimit(1);
		hospitals.setPage(2);
		// Although only one hospital matches, page 2 with limit 1 still yields a, so a page past
		// the end does not come back empty here.
		assertEquals(a.getId(), organizationService.queryHospitals(hospitals).get(0).getId());
		assertEquals(1, hospitals.getCount());
		// queryHospital takes no filter, so the checks only ask that a is in it and b is not,
		// leaving other hospitals free to exist.
		assertTrue(ids(organizationService.queryHospital()).contains(a.getId()));
		assertFalse(ids(organizationService.queryHospital()).contains(b.getId()));
		// Two organizations in one province give a single entry, so province ids come back without
		// duplicates.
		assertEquals(Arrays.asList(province), organizationService.queryProvinceIdByOrgId(Arrays.asList(a.getId(), b.getId())));

		// Changing type from 9 to 2 turns b's orgType from 0 to 1.
		b.setType(2);
		organizationService.updateOrganization(b);
		assertEquals(Integer.valueOf(1), organizationService.getOrganization(b.getId()).getOrgType());
		organizationService.deleteOrganization(c.getId());
		// After c's delete, 2 organizations of the province remain.
		assertEquals(2, organizationService.queryOrganizationCount(query));
	}

	@Test
	public void rebuildsDefaultRolesOnceForLiveOrganizations() {
		// Emptying the table leaves the rebuild only the two organizations made here.
		new JdbcTemplate(masterDataSource).update("DELETE FROM organization");
		Organization live = org(province + "L", 1);
		Organization gone = org(province + "G", 1);
		// Soft-deleting gone after its add leaves it with the six roles created on add.
		gone.setYn(0);
		organizationService.updateOrganization(gone);

		// Two rebuilds add six roles to live only once: 6 from the add plus 6 from the rebuild
		// gives 12, while gone stays at 6.
		organizationService.rebuildDefaultRoles();
		organizationService.rebuildDefaultRoles();
		assertEquals(12, roles(live.getId()).size());
		assertEquals(6, roles(gone.getId()).size());
	}

	/**
	 * Collects ids for the contains checks on queryHospital.
	 */
	private List<Integer> ids(List<Organization> list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Organization obj : list) {
			ids.add(obj.getId());
		}
		return ids;
	}
}

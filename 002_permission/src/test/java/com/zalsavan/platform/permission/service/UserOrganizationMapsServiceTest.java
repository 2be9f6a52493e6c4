/*
 * Checks UserOrganizationMapsService add, update, get, paged and filtered queries, delete and
 * count for one user's organization links; a second user also linked to org 2 shows the queries
 * keep to the given user.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.UserOrganizationMaps;
import com.zalsavan.platform.permission.model.UserOrganizationMapsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UserOrganizationMapsServiceTest extends PermissionTestBase {

	@Autowired
	private UserOrganizationMapsService userOrganizationMapsService;

	private UserOrganizationMaps map(int userId, int orgId) {
		UserOrganizationMaps obj = new UserOrganizationMaps();
		obj.setUserId(userId);
		obj.setOrgId(orgId);
		obj.setYn(1);
		userOrganizationMapsService.addUserOrganizationMaps(obj);
		return obj;
	}

	@Test
	public void mapsUsersToOrganizations() {
		int user = 100000 + new Random().nextInt(100000000);
		UserOrganizationMaps a = map(user, 1);
		UserOrganizationMaps b = map(user, 2);
		map(user + 1, 2);
		// b moves from org 2 to org 3.
		b.setOrgId(3);
		userOrganizationMapsService.updateUserOrganizationMaps(b);
		assertEquals(3, userOrganizationMapsService.getUserOrganizationMaps(b.getId()).getOrgId().intValue());

		UserOrganizationMapsQuery query = new UserOrganizationMapsQuery();
		query.setUserId(user);
		query.setNeed("y");
		query.setPage(2);
		// Page 2 of limit 1 over a and b gives b, while the count is 2.
		query.setLimit(1);
		assertEquals(b.getId(), userOrganizationMapsService.queryUserOrganizationMaps(query).get(0).getId());
		assertEquals(2, query.getCount());
		query.setNeed(null);
		// With need cleared and orgId 3 added, only b matches both filters.
		query.setOrgId(3);
		assertEquals(1, userOrganizationMapsService.queryUserOrganizationMaps(query).size());

		userOrganizationMapsService.deleteUserOrganizationMaps(a.getId());
		assertNull(userOrganizationMapsService.getUserOrganizationMaps(a.getId()));
		// Clearing orgId counts all of the user's remaining links: 1 after a's delete.
		query.setOrgId(null);
		assertEquals(1, userOrganizationMapsService.queryUserOrganizationMapsCount(query));
	}
}

/*
 * Checks RegionsService, whose rows are keyed by a caller-chosen string code rather than a
 * generated id, through add, update, get, paged query by parent, delete by numeric code and count.
 * A random code range keeps the three regions apart from rows of other runs.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.Regions;
import com.zalsavan.platform.permission.model.RegionsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RegionsServiceTest extends PermissionTestBase {

	@Autowired
	private RegionsService regionsService;

	private Regions region(int code, String name, String parentId) {
		Regions obj = new Regions();
		obj.setId(String.valueOf(code));
		obj.setName(name);
		obj.setParentId(parentId);
		regionsService.addRegions(obj);
		return obj;
	}

	@Test
	public void keepsRegionsByCode() {
		// code is at least 100000000, and code + 2 stays at most 1100000001, below
		// Integer.MAX_VALUE.
		int code = 100000000 + new Random().nextInt(1000000000);
		Regions province = region(code, "P", null);
		region(code + 1, "C1", province.getId());
		Regions c2 = region(code + 2, "C2", province.getId());
		c2.setName("C2b");
		regionsService.updateRegions(c2);
		assertEquals("C2b", regionsService.getRegions(c2.getId()).getName());
		// A null id gives null.
		assertNull(regionsService.getRegions(null));

		RegionsQuery query = new RegionsQuery();
		query.setParentId(province.getId());
		query.setNeed("y");
		query.setPage(2);
		// Page 2 of limit 1 over C1 and C2 yields C2, while the count is 2.
		query.setLimit(1);
		assertEquals(c2.getId(), regionsService.queryRegions(query).get(0).getId());
		assertEquals(2, query.getCount());

		// deleteRegions takes the int code while getRegions takes its string form.
		regionsService.deleteRegions(code + 1);
		assertNull(regionsService.getRegions(String.valueOf(code + 1)));
		assertEquals(1, regionsService.queryRegionsCount(query));
	}
}

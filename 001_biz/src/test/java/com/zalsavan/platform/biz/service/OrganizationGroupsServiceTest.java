/*
 * Checks OrganizationGroupsService and OrganizationGroupsItemService side by side. Groups are
 * stored with an owning hospital and a modified time, and queryByOwner lists one owner's groups.
 * Items are stored under a groupId and counted or listed per group. Both queries fill in their own
 * count when need is set, and page by page and limit.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.OrganizationGroups;
import com.zalsavan.platform.pojo.OrganizationGroupsItems;
import com.zalsavan.platform.query.OrganizationGroupsItemQuery;
import com.zalsavan.platform.query.OrganizationGroupsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class OrganizationGroupsServiceTest extends MongoTestBase {

	@Autowired
	private OrganizationGroupsService groupsService;
	@Autowired
	private OrganizationGroupsItemService itemService;

	/**
	 * Sets id, owner and modified time; modified decides the order in which queryByOwner returns
	 * groups.
	 */
	private void group(String id, String hospitalId, long modified) {
		OrganizationGroups group = new OrganizationGroups();
		group.setId(id);
		group.setHospitalId(hospitalId);
		group.setModified(new Date(modified));
		groupsService.addOneEntity(group);
	}

	/**
	 * Sets no creation time; the getCreated assertion below expects addOneEntity to fill it in.
	 */
	private void item(String id, String groupId) {
		OrganizationGroupsItems item = new OrganizationGroupsItems();
		item.setId(id);
		item.setGroupId(groupId);
		itemService.addOneEntity(item);
	}

	@Test
	public void listsAnOwnersGroupsNewestFirstInPages() {
		group("g1", "h1", 1000);
		group("g2", "h1", 3000);
		group("g3", "h1", 2000);
		group("g4", "h2", 4000);

		// findById returns the stored owner, and null for an unknown id.
		assertEquals("h2", groupsService.findById("g4").getHospitalId());
		assertNull(groupsService.findById("unknown"));

		// Without need every group of the owner comes back, newest modified first; with need, one page.
		OrganizationGroupsQuery query = new OrganizationGroupsQuery();
		query.setHospitalId("h1");
		assertEquals(3, groupsService.queryByOwner(query).size());
		query.setNeed("y");
		query.setPage(1);
		query.setLimit(2);
		// Owner h1 has g2 (3000), g3 (2000) and g1 (1000), so page 1 of size 2 holds g2 then g3;
		// g4 belongs to h2 and is not counted.
		List<OrganizationGroups> page = groupsService.queryByOwner(query);
		assertEquals(3, query.getCount());
		assertEquals(2, page.size());
		assertEquals("g2", page.get(0).getId());
		assertEquals("g3", page.get(1).getId());
	}

	@Test
	public void addsCountsAndPagesAGroupsMembers() {
		item("i1", "g1");
		item("i2", "g1");
		item("i3", "g1");
		item("i4", "g2");

		OrganizationGroupsItemQuery query = new OrganizationGroupsItemQuery();
		query.setGroupId("g1");
		assertEquals(3, itemService.count(query));
		List<OrganizationGroupsItems> all = itemService.queryList(query);
		assertEquals(3, all.size());
		assertEquals("g1", all.get(0).getGroupId());
		assertNotNull(all.get(0).getCreated());

		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		// Page 2 of size 2 over three g1 items leaves one; i4, in g2, is never counted.
		assertEquals(1, itemService.queryList(query).size());
		assertEquals(3, query.getCount());
	}
}

/*
 * Checks LisCrisisItemService query, paging and update over three items with statuses 2, 1 and 2.
 * An update merges the given fields into the stored item by id and leaves the id intact. An update
 * to an unknown id is expected not to create a record.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.LisCrisisItem;
import com.zalsavan.platform.query.LisCrisisItemQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LisCrisisItemServiceTest extends MongoTestBase {

	@Autowired
	private LisCrisisItemService lisCrisisItemService;

	/**
	 * Confirms the add keeps the caller's id instead of generating one.
	 */
	private void item(String id, int status) {
		LisCrisisItem item = new LisCrisisItem();
		item.setId(id);
		item.setStatus(status);
		item.setCreated(new Date());
		assertEquals(id, lisCrisisItemService.addLisCrisisItem(item).getId());
	}

	@Test
	public void queriesPagesAndUpdatesCrisisItems() {
		item("i1", 2);
		item("i2", 1);
		item("i3", 2);

		LisCrisisItemQuery byStatus = new LisCrisisItemQuery();
		byStatus.setStatus(2);
		assertEquals(2, lisCrisisItemService.query(byStatus).size());

		// No page is set, yet limit 2 yields two rows, so an unset page acts as the first; i2, the
		// only item with status 1, is expected first.
		LisCrisisItemQuery paged = new LisCrisisItemQuery();
		paged.setNeed("y");
		paged.setLimit(2);
		List<LisCrisisItem> page = lisCrisisItemService.query(paged);
		assertEquals(3, paged.getCount());
		assertEquals(2, page.size());
		assertEquals("i2", page.get(0).getId());

		LisCrisisItem handled = new LisCrisisItem();
		handled.setStatus(3);
		handled.setModified(new Date());
		lisCrisisItemService.updateLisCrisisItem(handled, "i1");
		LisCrisisItem i1 = lisCrisisItemService.getLisCrisisItem("i1");
		assertEquals(Integer.valueOf(3), i1.getStatus());
		assertEquals("i1", i1.getId());
		// i1 has moved from status 2 to 3, so only i3 still matches status 2.
		assertEquals(1, lisCrisisItemService.query(byStatus).size());

		lisCrisisItemService.updateLisCrisisItem(handled, "unknown");
		assertNull(lisCrisisItemService.getLisCrisisItem("unknown"));
	}
}

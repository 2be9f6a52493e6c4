/*
 * Checks GuidelinesService paging and update, and its by-id lookup, which is expected to keep
 * serving a copy loaded before an update. Three guidelines with fixed ids are added out of order.
 * The assertions rely on them coming back as gl-1, gl-2, gl-3 rather than in insertion order.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.Guidelines;
import com.zalsavan.platform.query.GuidelinesQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GuidelinesServiceTest extends MongoTestBase {

	@Autowired
	private GuidelinesService guidelinesService;

	/**
	 * Builds an unsaved guideline; the same helper supplies the replacement object for updates,
	 * which carries only id and title.
	 */
	private static Guidelines guideline(String id, String title) {
		Guidelines guidelines = new Guidelines();
		guidelines.setId(id);
		guidelines.setTitle(title);
		return guidelines;
	}

	@Test
	public void pagesUpdatesAndCachesGuidelines() {
		guidelinesService.addGuidelines(guideline("gl-3", "T3"));
		guidelinesService.addGuidelines(guideline("gl-1", "T1"));
		guidelinesService.addGuidelines(guideline("gl-2", "T2"));

		GuidelinesQuery query = new GuidelinesQuery();
		query.setNeed("y");
		// With the order gl-1, gl-2, gl-3, page 2 of size 2 starts at index 2, so it holds gl-3
		// alone while the count stays 3.
		query.setPage(2);
		query.setLimit(2);
		List<Guidelines> page = guidelinesService.queryGuidelines(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("gl-3", page.get(0).getId());
		assertEquals("gl-1", guidelinesService.queryGuidelines(new GuidelinesQuery()).get(0).getId());

		assertEquals("T1", guidelinesService.getOneGuidelinesById("gl-1").getTitle());
		guidelinesService.updateGuidelines(guideline("gl-1", "T1x"));
		guidelinesService.updateGuidelines(guideline("gl-2", "T2x"));
		// queryGuidelines reads the store directly, so it already sees the new title.
		assertEquals("T1x", guidelinesService.queryGuidelines(new GuidelinesQuery()).get(0).getTitle());
		// gl-1 was cached before its update; gl-2 is loaded after it
		assertEquals("T1", guidelinesService.getOneGuidelinesById("gl-1").getTitle());
		assertEquals("T2x", guidelinesService.getOneGuidelinesById("gl-2").getTitle());
		// An unknown id yields null rather than an error.
		assertNull(guidelinesService.getOneGuidelinesById("gl-unknown"));
	}
}

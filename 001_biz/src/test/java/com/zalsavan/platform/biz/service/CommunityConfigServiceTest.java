/*
 * Tests community config queries and edits. One helper appends communities with a name, a gxxq
 * text, a yn flag and area ids. Another runs a query with some filters set and returns the
 * matching ids as a sorted set, so result order does not matter. The second test checks a partial
 * update and a delete.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.biz.param.CommunityQuery;
import com.zalsavan.platform.pojo.CommunityConfig;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CommunityConfigServiceTest extends MongoTestBase {

	@Autowired
	private CommunityConfigService communityConfigService;

	/**
	 * areas is a list of area ids; in the first test k1 and k4 also carry c9.
	 */
	private void community(String id, String name, String gxxq, int yn, String... areas) {
		CommunityConfig config = new CommunityConfig();
		config.setId(id);
		config.setName(name);
		config.setGxxq(gxxq);
		config.setYn(yn);
		config.setAreas(Arrays.asList(areas));
		communityConfigService.appendCommunity(config);
	}

	private Set<String> ids(String gxxq, String keyword, Boolean isGxxqNull, String orgAreaId, String id) {
		CommunityQuery query = new CommunityQuery();
		query.setGxxq(gxxq);
		query.setKeyword(keyword);
		query.setIsGxxqNull(isGxxqNull);
		query.setOrgAreaId(orgAreaId);
		query.setId(id);
		Set<String> ids = new TreeSet<String>();
		for (CommunityConfig config : communityConfigService.queryCommunity(query)) {
			ids.add(config.getId());
		}
		return ids;
	}

	private static Set<String> set(String... ids) {
		return new TreeSet<String>(Arrays.asList(ids));
	}

	@Test
	public void queriesCommunitiesByEachFilter() {
		community("k1", "东城社区", "东城一路", 1, "a1", "c9");
		community("k2", "西城社区", "", 1, "a1");
		community("k3", "南区", "东城二路", 1, "a2");
		community("k4", "东城旧", "东城三路", 0, "a1", "c9");

		// k4 has yn 0 and is excluded from every query. gxxq 东城 matches k1 and k3 by substring.
		assertEquals(set("k1", "k3"), ids("东城", null, null, null, null));
		assertEquals(set("k2"), ids(null, "西城", null, null, null));
		// The keyword searches names and gxxq alike: k1 matches on its name 东城社区, and k3 (南区)
		// matches only on its gxxq 东城二路.
		assertEquals(set("k1", "k3"), ids(null, "东城", null, null, null));
		// Filters combine with AND, and adding gxxq 二路 leaves only k3.
		assertEquals(set("k3"), ids("二路", "东城", null, null, null));
		// With isGxxqNull true, the expected ids are k1 and k3, the live rows with non-empty gxxq;
		// k2's empty string is left out.
		assertEquals(set("k1", "k3"), ids(null, null, true, null, null));
		// orgAreaId a1 matches k1 and k2 through their areas lists.
		assertEquals(set("k1", "k2"), ids(null, null, null, "a1", null));
		// Adding id c9 narrows the result to k1, the live row whose areas hold both a1 and c9.
		assertEquals(set("k1"), ids(null, null, null, "a1", "c9"));

		CommunityQuery paged = new CommunityQuery();
		paged.setPage(2);
		paged.setLimit(2);
		// With no filters there are three live rows, so page 2 of size 2 holds one row and the
		// total of 3 is written back.
		assertEquals(1, communityConfigService.queryCommunity(paged).size());
		assertEquals(3, paged.getCount());
	}

	@Test
	public void updatesAndSoftDeletesCommunities() {
		community("k1", "东城社区", "东城一路", 1, "a1");
		community("k2", "西城社区", "西城一路", 1, "a2");

		CommunityConfig update = new CommunityConfig();
		update.setId("k1");
		update.setName("东城新社区");
		// Only the name is set, so gxxq stays 东城一路.
		communityConfigService.updateCommunity(update);
		assertEquals("东城新社区", communityConfigService.getCommunityById("k1").getName());
		assertEquals("东城一路", communityConfigService.getCommunityById("k1").getGxxq());

		CommunityConfig delete = new CommunityConfig();
		delete.setId("k2");
		// After the delete, k2 is gone both from reads by id and from an unfiltered query.
		communityConfigService.deleteCommunity(delete);
		assertNull(communityConfigService.getCommunityById("k2"));
		assertEquals(set("k1"), ids(null, null, null, null, null));
		assertNull(communityConfigService.getCommunityById("unknown"));
	}
}

/*
 * Checks FolicAcidService paging, sorting, update and count over four records. Three are live,
 * created at 1000, 3000 and 2000 ms, and one has yn 0, which every yn 1 query must skip. Ids are
 * generated on add and kept in locals for the assertions.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.FolicAcid;
import com.zalsavan.platform.query.FolicAcidQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FolicAcidServiceTest extends MongoTestBase {

	@Autowired
	private FolicAcidService folicAcidService;

	/**
	 * Returns the id the service assigned, since none is set here.
	 */
	private String folicAcid(long created, int yn) {
		FolicAcid model = new FolicAcid();
		model.setCreated(new Date(created));
		model.setYn(yn);
		return folicAcidService.addFolicAcid(model).getId();
	}

	@Test
	public void recordsPagesSortsAndUpdatesFolicAcid() {
		String old = folicAcid(1000L, 1);
		String newest = folicAcid(3000L, 1);
		String middle = folicAcid(2000L, 1);
		folicAcid(4000L, 0);

		FolicAcidQuery query = new FolicAcidQuery();
		query.setYn(1);
		query.setNeed("y");
		query.setPage(1);
		query.setLimit(2);
		// Pages newest created first: newest (3000) and middle (2000) fill page 1, and the count
		// of 3 leaves out the yn 0 record.
		List<FolicAcid> page = folicAcidService.queryFolicAcid(query);
		assertEquals(3, query.getCount());
		assertEquals(2, page.size());
		assertEquals(newest, page.get(0).getId());
		assertEquals(middle, page.get(1).getId());

		// The same query with limit 2 still yields all three rows here, oldest first in ascending
		// order.
		List<FolicAcid> sorted = folicAcidService.queryFolicAcidWithSort(query, "created", Sort.Direction.ASC);
		assertEquals(3, sorted.size());
		assertEquals(old, sorted.get(0).getId());

		FolicAcid change = new FolicAcid();
		change.setYn(0);
		folicAcidService.updateFolicAcid(change, newest);
		assertEquals(0, folicAcidService.getFolicAcid(newest).getYn().intValue());
		// convertToQuery reuses the query's yn 1 condition; newest now has yn 0, leaving 2.
		assertEquals(2, folicAcidService.queryFolicAcidCount(query.convertToQuery()));
		assertNull(folicAcidService.getFolicAcid("none"));
	}
}

/*
 * Tests PremaritalCheckupService. Four checkups with fixed created times are added out of order,
 * one of them with yn 0. Paging, explicit sorting, a partial update and counting are then checked
 * through one query.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.PremaritalCheckup;
import com.zalsavan.platform.query.PremaritalCheckupQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PremaritalCheckupServiceTest extends MongoTestBase {

	@Autowired
	private PremaritalCheckupService premaritalCheckupService;

	private String checkup(long created, int yn) {
		PremaritalCheckup model = new PremaritalCheckup();
		model.setCreated(new Date(created));
		model.setYn(yn);
		return premaritalCheckupService.addPremaritalCheckup(model).getId();
	}

	@Test
	public void recordsPagesSortsAndUpdatesCheckups() {
		// Insertion order differs from created order (1000, 3000, 2000). The page assertions
		// therefore show sorting by created time, newest first, and not by insertion.
		String old = checkup(1000L, 1);
		String newest = checkup(3000L, 1);
		String middle = checkup(2000L, 1);
		checkup(4000L, 0);

		PremaritalCheckupQuery query = new PremaritalCheckupQuery();
		query.setYn(1);
		query.setNeed("y");
		query.setPage(1);
		query.setLimit(2);
		List<PremaritalCheckup> page = premaritalCheckupService.queryPremaritalCheckup(query);
		assertEquals(3, query.getCount());
		assertEquals(2, page.size());
		assertEquals(newest, page.get(0).getId());
		assertEquals(middle, page.get(1).getId());

		// Same filters, sorted ascending on created. Getting three rows despite limit 2 means this
		// call is expected not to apply the page size.
		List<PremaritalCheckup> sorted = premaritalCheckupService.queryPremaritalCheckupWithSort(query, "created", Sort.Direction.ASC);
		assertEquals(3, sorted.size());
		assertEquals(old, sorted.get(0).getId());

		PremaritalCheckup change = new PremaritalCheckup();
		change.setYn(0);
		premaritalCheckupService.updatePremaritalCheckup(change, newest);
		assertEquals(0, premaritalCheckupService.getPremaritalCheckup(newest).getYn().intValue());
		// The count runs on convertToQuery of the yn 1 query. Setting newest to yn 0 therefore
		// drops the count from 3 to 2.
		assertEquals(2, premaritalCheckupService.queryPremaritalCheckupCount(query.convertToQuery()));
		// An id that was never stored reads as null rather than failing.
		assertNull(premaritalCheckupService.getPremaritalCheckup("none"));
	}
}

/*
 * Tests ResidentsArchiveService. Four residents with fixed created times are added out of order,
 * one with yn 0. Paging, ascending sorting, a partial update and a count are then checked through
 * one reused query.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.ResidentsArchiveModel;
import com.zalsavan.platform.query.ResidentsArchiveQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ResidentsArchiveServiceTest extends MongoTestBase {

	@Autowired
	private ResidentsArchiveService residentsArchiveService;

	private String resident(long created, int yn) {
		ResidentsArchiveModel model = new ResidentsArchiveModel();
		model.setCreated(new Date(created));
		model.setYn(yn);
		return residentsArchiveService.addResident(model).getId();
	}

	@Test
	public void recordsPagesSortsAndUpdatesResidents() {
		// Created times of 1000, 3000 and 2000 are inserted in that order, so a newest-first page
		// can only come from sorting on created.
		String old = resident(1000L, 1);
		String newest = resident(3000L, 1);
		String middle = resident(2000L, 1);
		resident(4000L, 0);

		ResidentsArchiveQuery query = new ResidentsArchiveQuery();
		query.setYn(1);
		query.setNeed("y");
		query.setPage(1);
		query.setLimit(2);
		List<ResidentsArchiveModel> page = residentsArchiveService.queryResident(query);
		assertEquals(3, query.getCount());
		assertEquals(2, page.size());
		assertEquals(newest, page.get(0).getId());
		assertEquals(middle, page.get(1).getId());

		// Sorting ascending on created puts old first. Three rows despite limit 2 means the sorted
		// variant is expected to ignore the page size.
		List<ResidentsArchiveModel> sorted = residentsArchiveService.queryResidentWithSort(query, "created", Sort.Direction.ASC);
		assertEquals(3, sorted.size());
		assertEquals(old, sorted.get(0).getId());

		ResidentsArchiveModel change = new ResidentsArchiveModel();
		change.setYn(0);
		// The change sets only yn. After it, the yn 1 count over convertToQuery falls from 3 to 2.
		residentsArchiveService.updateResident(change, newest);
		assertEquals(0, residentsArchiveService.getResident(newest).getYn().intValue());
		assertEquals(2, residentsArchiveService.queryResidentCount(query.convertToQuery()));
		// A missing id reads as null.
		assertNull(residentsArchiveService.getResident("none"));
	}
}

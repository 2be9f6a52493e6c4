/*
 * Checks VisitService paging and updates: live visits are paged in id order, one is switched to yn
 * 0, and the pager without a filter is compared.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.VisitModel;
import com.zalsavan.platform.query.VisitQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class VisitServiceTest extends MongoTestBase {

	@Autowired
	private VisitService visitService;

	private void visit(String id, int yn) {
		VisitModel model = new VisitModel();
		model.setId(id);
		model.setYn(yn);
		visitService.addVisit(model);
	}

	@Test
	public void addsPagesAndUpdatesVisits() {
		visit("v3", 1);
		visit("v1", 1);
		visit("v2", 1);
		visit("v4", 0);

		VisitQuery query = new VisitQuery();
		query.setYn(1);
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		// Live ids sort as v1, v2, v3, so page 2 of size 2 holds only v3, and the count is 3.
		List<VisitModel> page = visitService.queryVisit(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("v3", page.get(0).getId());

		VisitModel change = new VisitModel();
		change.setId("v1");
		change.setYn(0);
		visitService.updateVisit(change);
		assertEquals(2, visitService.queryVisitCount(query));

		// Without need, page and limit are not applied, so both remaining live visits, v2 and v3,
		// come back.
		query.setNeed(null);
		page = visitService.queryVisit(query);
		assertEquals("v2", page.get(0).getId());
		assertEquals("v3", page.get(1).getId());

		// This takes no yn filter: all four visits count, and page 2 of size 2 starts at v3.
		Page<VisitModel> all = visitService.queryVisitsAndPage(2, 2);
		assertEquals(4, all.getTotalCount());
		assertEquals(2, all.getResult().size());
		assertEquals("v3", all.getResult().get(0).getId());
	}
}

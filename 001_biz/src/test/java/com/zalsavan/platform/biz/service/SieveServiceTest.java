/*
 * Tests SieveService for two kinds of records. Screening results are added and updated by a Mongo
 * condition. Prenatal screenings are stored, updated, given an order value, paged and deleted. The
 * last test calls the static handOrder directly on unsaved models to check how status, days since
 * last menses, ztfx and cqResult map to an order.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;
import com.zalsavan.platform.pojo.SieveModel;
import com.zalsavan.platform.pojo.SieveResultModel;
import com.zalsavan.platform.query.SieveQuery;
import com.zalsavan.platform.query.SieveResultQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SieveServiceTest extends MongoTestBase {

	/**
	 * Milliseconds in one day, used to set lastMenses a given number of days before now.
	 */
	private static final long DAY = 86400000L;

	@Autowired
	private SieveService service;
	@Autowired
	private ApplyOrderService applyOrderService;

	private SieveResultModel result(String parentId) {
		SieveResultModel result = new SieveResultModel();
		result.setParentId(parentId);
		return service.addSieve(result);
	}

	/**
	 * Stores a prenatal screening at h1 and returns the same model. The tests rely on
	 * addChanQianSieve filling in its id.
	 */
	private SieveModel sieve(String parentId, int status, int daysAgo) {
		SieveModel sieve = new SieveModel();
		sieve.setParentId(parentId);
		sieve.setHospitalId("h1");
		sieve.setStatus(status);
		// daysAgo * DAY is computed as a long because DAY is long, so 150 days does not overflow
		// an int.
		sieve.setLastMenses(new Date(System.currentTimeMillis() - daysAgo * DAY));
		service.addChanQianSieve(sieve);
		return sieve;
	}

	@Test
	public void recordsAndUpdatesScreeningResults() {
		SieveResultModel r1 = result("par1");
		result("par1");
		SieveResultModel r3 = result("par2");
		assertEquals(Integer.valueOf(1), service.findById(r1.getId()).getYn());

		SieveResultQuery query = new SieveResultQuery();
		query.setParentId("par1");
		assertEquals(2, service.queryListSieveResult(query).size());

		SieveResultModel change = new SieveResultModel();
		change.setHospitalId("h9");
		// The condition matches parentId par1 with IS. Both par1 results get hospital h9, while r3
		// under par2 keeps a null hospital.
		service.update(MongoCondition.newInstance("parentId", "par1", MongoOper.IS).toMongoQuery(), change);
		assertEquals("h9", service.findById(r1.getId()).getHospitalId());
		assertNull(service.findById(r3.getId()).getHospitalId());
	}

	@Test
	public void keepsPagesOrdersAndDeletesPrenatalScreenings() {
		SieveModel s1 = sieve("par1", 1, 150);
		SieveModel s2 = sieve("par1", 1, 100);
		sieve("par2", 2, 150);

		SieveModel change = new SieveModel();
		change.setId(s2.getId());
		change.setDetail("note");
		service.updateOneChanQianDiaSieve(change);
		assertEquals("note", service.findOneById(s2.getId()).getDetail());

		// After correctSieveOrder, queryList1 with a null second argument is expected to return a
		// row with no order first, then s1 with order 1, then a row with order 100.
		service.correctSieveOrder();
		SieveQuery all = new SieveQuery();
		List<SieveModel> ordered = service.queryList1(all, null);
		assertEquals(3, ordered.size());
		assertNull(ordered.get(0).getOrder());
		assertEquals(s1.getId(), ordered.get(1).getId());
		assertEquals(Integer.valueOf(1), ordered.get(1).getOrder());
		assertEquals(Integer.valueOf(100), ordered.get(2).getOrder());

		SieveQuery page = new SieveQuery();
		page.setNeed("y");
		page.setLimit(2);
		page.setPage(2);
		assertEquals(1, service.queryList(page).size());
		assertEquals(3, page.getCount());

		SieveApplyOrderModel order = new SieveApplyOrderModel();
		order.setParentId("par2");
		order.setHospitalId("h1");
		applyOrderService.addOneSieveApplyOrder(order);
		// par2, which has an apply order at h1, is the only screening left after deleting with an
		// empty parent id and then with par2 and par1.
		service.deleteSieve("", "h1", null);
		service.deleteSieve("par2", "h1", null);
		service.deleteSieve("par1", "h1", null);
		List<SieveModel> left = service.queryList(all);
		assertEquals(1, left.size());
		assertEquals("par2", left.get(0).getParentId());
	}

	@Test
	public void ranksScreeningsByStatusAndProgress() {
		// Each row gives status, days since last menses, ztfx, cqResult and the expected order.
		// For example, status 2 gives 2 at 150 days but 100 at 100 days. Status 3 gives 3 with
		// ztfx 1, but 100 with only cqResult 1.
		int[][] cases = {{1, 150, 0, 0, 1}, {2, 150, 0, 0, 2}, {3, 10, 1, 0, 3}, {4, 10, 0, 1, 4}, {2, 100, 0, 0, 100}, {3, 10, 0, 1, 100}};
		for (int[] c : cases) {
			SieveModel sieve = new SieveModel();
			sieve.setStatus(c[0]);
			sieve.setLastMenses(new Date(System.currentTimeMillis() - c[1] * DAY));
			sieve.setZtfx(c[2]);
			sieve.setCqResult(c[3]);
			SieveService.handOrder(sieve);
			assertEquals(Integer.valueOf(c[4]), sieve.getOrder());
		}
	}
}

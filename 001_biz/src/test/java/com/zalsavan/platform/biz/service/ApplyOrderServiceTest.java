/*
 * Checks the apply-order service for referral orders and screening orders: adding them, listing
 * with filters and paging, and updating by parent or by id. Referral orders are added with short
 * pauses so their creation order is distinct, and the paging test relies on the newest order
 * coming first.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.ReferralApplyOrderModel;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;
import com.zalsavan.platform.query.ReferralApplyOrderQuery;
import com.zalsavan.platform.query.SieveApplyOrderQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ApplyOrderServiceTest extends MongoTestBase {

	@Autowired
	private ApplyOrderService service;

	private ReferralApplyOrderModel referral(String parentId, String hospitalId) throws InterruptedException {
		ReferralApplyOrderModel order = new ReferralApplyOrderModel();
		order.setParentId(parentId);
		order.setHospitalId(hospitalId);
		// The status is set to 5 here, but the added order is expected to come back with status 1,
		// so the add sets it.
		order.setStatus(5);
		Thread.sleep(3);
		return service.addOneReferralApplyOrder(order);
	}

	@Test
	public void addsPagesAndUpdatesReferralOrders() throws InterruptedException {
		referral("par1", "h1");
		ReferralApplyOrderModel newest = referral("par1", "h2");
		referral("par2", "h1");
		assertEquals(Integer.valueOf(1), newest.getStatus());

		ReferralApplyOrderQuery query = new ReferralApplyOrderQuery();
		query.setParentId("par1");
		// need with limit 1 and no page set is expected to return the first page and to write the
		// total match count, 2, into the query.
		query.setNeed("y");
		query.setLimit(1);
		List<ReferralApplyOrderModel> page = service.queryReferralApplyOrderWithQuery(query);
		assertEquals(2, query.getCount());
		assertEquals(1, page.size());
		assertEquals(newest.getId(), page.get(0).getId());

		ReferralApplyOrderModel change = new ReferralApplyOrderModel();
		change.setName("Li");
		ReferralApplyOrderQuery byParent = new ReferralApplyOrderQuery();
		byParent.setParentId("par1");
		// Sets the name on both par1 orders; the unfiltered listing shows those two first, and the
		// par2 order last with no name.
		service.updateByParentId(byParent, change);
		List<ReferralApplyOrderModel> all = service.queryReferralApplyOrderWithQuery(new ReferralApplyOrderQuery());
		assertEquals(3, all.size());
		assertEquals("Li", all.get(0).getName());
		assertEquals("Li", all.get(1).getName());
		assertNull(all.get(2).getName());
	}

	@Test
	public void addsQueriesAndUpdatesScreeningOrders() {
		SieveApplyOrderModel first = new SieveApplyOrderModel();
		first.setParentId("par1");
		first.setHospitalId("h1");
		service.addOneSieveApplyOrder(first);
		SieveApplyOrderModel second = new SieveApplyOrderModel();
		second.setParentId("par2");
		second.setHospitalId("h1");
		service.addOneSieveApplyOrder(second);

		SieveApplyOrderModel change = new SieveApplyOrderModel();
		// updateSieve takes the target id from the model itself, and only the status is changed.
		change.setId(first.getId());
		change.setStatus(2);
		service.updateSieve(change);

		SieveApplyOrderQuery query = new SieveApplyOrderQuery();
		query.setHospitalId("h1");
		// Both orders match yn 1, though neither was given yn, so adding is expected to set it.
		query.setYn(1);
		assertEquals(2, service.querySieveApplyOrderWithQuery(query).size());
		query.setParentId("par1");
		List<SieveApplyOrderModel> list = service.querySieveApplyOrderWithQuery(query);
		assertEquals(1, list.size());
		assertEquals(Integer.valueOf(2), list.get(0).getStatus());
		query.setParentId("par2");
		// The untouched order is expected to report status 0.
		assertEquals(Integer.valueOf(0), service.querySieveApplyOrderWithQuery(query).get(0).getStatus());
	}
}

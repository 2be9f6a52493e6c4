/*
 * Checks MatDeliverService on four delivery records: three for hospital h1 with due dates 3000,
 * 1000 and 2000 ms, and one for h2. The query built with hospitalId and yn 1 is expected to match
 * all three h1 records, even though each is built with yn 0. After updateOne sets first's yn to 0,
 * it matches two.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.MaternalDeliverModel;
import com.zalsavan.platform.query.MatDeliverQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MatDeliverServiceTest extends MongoTestBase {

	@Autowired
	private MatDeliverService matDeliverService;

	/**
	 * Sleeps 5 ms before each add so successive inserts are spaced apart in time; the id returned
	 * is the generated one.
	 */
	private String deliver(String parentId, String hospitalId, long dueDate) throws InterruptedException {
		MaternalDeliverModel model = new MaternalDeliverModel();
		model.setParentId(parentId);
		model.setHospitalId(hospitalId);
		model.setDueDate1(new Date(dueDate));
		model.setYn(0);
		Thread.sleep(5);
		return matDeliverService.addMatDeliver(model).getId();
	}

	@Test
	public void recordsFindsPagesUpdatesAndDeletesDeliveries() throws Exception {
		String first = deliver("p1", "h1", 3000L);
		String second = deliver("p2", "h1", 1000L);
		String third = deliver("p3", "h1", 2000L);
		String other = deliver("p4", "h2", 4000L);

		MatDeliverQuery query = new MatDeliverQuery();
		query.setHospitalId("h1");
		query.setYn(1);
		// query puts third, added last, first, and first, added first, last.
		List<MaternalDeliverModel> list = matDeliverService.query(query);
		assertEquals(3, list.size());
		assertEquals(third, list.get(0).getId());
		assertEquals(first, list.get(2).getId());
		assertEquals(3, matDeliverService.count(query));

		query.setPage(2);
		query.setLimit(2);
		// pageQuery orders differently: offset 2 lands on second, the h1 record with the earliest
		// due date, where query's order would have given first.
		list = matDeliverService.pageQuery(query);
		assertEquals(3, query.getCount());
		assertEquals(2, query.getOffset());
		assertEquals(1, list.size());
		assertEquals(second, list.get(0).getId());

		MaternalDeliverModel change = new MaternalDeliverModel();
		change.setYn(0);
		matDeliverService.updateOne(change, first);
		assertEquals(0, matDeliverService.getOneMatDeliver(first).getYn().intValue());
		// updateOne changes only the fields set on change, so parentId survives.
		assertEquals("p1", matDeliverService.getOneMatDeliver(first).getParentId());
		assertEquals(2, matDeliverService.count(query));

		matDeliverService.deleteOne(other);
		assertNull(matDeliverService.getOneMatDeliver(other));
		// An empty query carries no hospital or yn condition, so the three h1 records remain after
		// other is deleted.
		assertEquals(3, matDeliverService.query(new MatDeliverQuery()).size());
	}
}

/*
 * Tests the baby visit service on three visits, two of which belong to parent b1. A partial update
 * changes yn and keeps the created date. Visits are listed by parent and counted by parent and yn.
 * A null id is rejected with a fixed IllegalArgumentException message.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.BabyVisitModel;
import com.zalsavan.platform.query.VisitQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class BabyVisitServiceTest extends MongoTestBase {

	@Autowired
	private BabyVisitService service;

	private void visit(String id, String parentId) {
		BabyVisitModel visit = new BabyVisitModel();
		visit.setId(id);
		visit.setParentId(parentId);
		visit.setYn(1);
		visit.setCreated(new Date(1000));
		service.addOneBabyVisit(visit);
	}

	@Test
	public void keepsVisitsOfABaby() {
		visit("v1", "b1");
		visit("v2", "b1");
		visit("v3", "b2");

		BabyVisitModel edit = new BabyVisitModel();
		edit.setYn(0);
		service.updateOneBabyVisit(edit, "v2");
		BabyVisitModel v2 = service.findOneVisitById("v2");
		assertEquals(0, v2.getYn().intValue());
		assertEquals(1000, v2.getCreated().getTime());

		// Listing by parent ignores yn, so v2 is still returned. The count with yn 1 sees only v1.
		assertEquals(2, service.findAllVisitByParentId("b1").size());
		VisitQuery query = new VisitQuery();
		query.setParentId("b1");
		query.setYn(1);
		assertEquals(1, service.queryVisitCount(query));
		// The message is asserted word for word, so any change to it in the service breaks this
		// test.
		try {
			service.findOneVisitById(null);
			fail();
		} catch (IllegalArgumentException expected) {
			assertEquals("findOneVisitById id must not be null.", expected.getMessage());
		}
	}
}

/*
 * Exercises EmergenceTreatmentService against the MongoDB set up by MongoTestBase. Three
 * treatments with distinct creation times are stored, then paged, read back, updated and deleted
 * in one test. The assertions rely on results coming back newest created first, whether or not the
 * explicit "created" sort key is given. They also rely on a query with need set filling in its own
 * count.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.EmergenceTreatmentModel;
import com.zalsavan.platform.query.EmergenceTreatmentQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EmergenceTreatmentServiceTest extends MongoTestBase {

	@Autowired
	private EmergenceTreatmentService emergenceTreatmentService;

	/**
	 * Stores a live (yn 1) treatment under a fixed id so the assertions can name it; the creation
	 * time is the only field that orders the three.
	 */
	private void treatment(String id, long created) {
		EmergenceTreatmentModel model = new EmergenceTreatmentModel();
		model.setId(id);
		model.setCreated(new Date(created));
		model.setYn(1);
		emergenceTreatmentService.addEmergenceTreatmentModel(model);
	}

	@Test
	public void recordsPagesUpdatesAndDeletesTreatments() {
		treatment("e2", 3000L);
		treatment("e1", 1000L);
		treatment("e3", 2000L);

		EmergenceTreatmentQuery query = new EmergenceTreatmentQuery();
		query.setYn(1);
		query.setNeed("y");
		// The order is e2 (3000), e3 (2000), e1 (1000), so page 2 with limit 2 starts at index 2
		// and holds only e1, while getCount still reports all 3 matches.
		query.setPage(2);
		query.setLimit(2);
		List<EmergenceTreatmentModel> page = emergenceTreatmentService.queryEmergenceTreatmentModel(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("e1", page.get(0).getId());

		page = emergenceTreatmentService.queryEmergenceTreatmentModel(query, "created");
		assertEquals(1, page.size());
		assertEquals("e1", page.get(0).getId());
		query.setPage(1);
		assertEquals("e2", emergenceTreatmentService.queryEmergenceTreatmentModel(query, "created").get(0).getId());

		EmergenceTreatmentModel change = new EmergenceTreatmentModel();
		change.setYn(0);
		emergenceTreatmentService.updateEmergenceTreatmentModel(change, "e3");
		assertEquals(0, emergenceTreatmentService.getEmergenceTreatmentModel("e3").getYn().intValue());
		// Clearing need drops paging, so the call returns every yn 1 record: e1 and e2, since e3
		// now has yn 0.
		query.setNeed(null);
		assertEquals(2, emergenceTreatmentService.queryEmergenceTreatmentModel(query).size());

		// Deleting an id that does not exist is expected to pass without error.
		emergenceTreatmentService.deleteEmergenceTreatmentModel("none");
		emergenceTreatmentService.deleteEmergenceTreatmentModel("e2");
		assertNull(emergenceTreatmentService.getEmergenceTreatmentModel("e2"));
		// A fresh query has no yn condition, so e1 and the yn 0 e3 both come back.
		assertEquals(2, emergenceTreatmentService.queryEmergenceTreatmentModel(new EmergenceTreatmentQuery()).size());
	}
}

/*
 * Checks StopPregnancyService: records are added with yn 1, listed by hospital and counted by
 * parent, then counted again after one is switched to yn 0.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.StopPregModel;
import com.zalsavan.platform.query.StopPregQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class StopPregnancyServiceTest extends MongoTestBase {

	@Autowired
	private StopPregnancyService stopPregnancyService;

	/**
	 * Returns the id that addStopPreg gives the saved record; the test later uses it to update
	 * that record.
	 */
	private String stop(String parentId, String hospitalId) {
		StopPregModel model = new StopPregModel();
		model.setParentId(parentId);
		model.setHospitalId(hospitalId);
		model.setYn(1);
		return stopPregnancyService.addStopPreg(model).getId();
	}

	@Test
	public void recordsFindsAndUpdatesStoppedPregnancies() {
		String first = stop("p1", "h1");
		stop("p2", "h1");
		stop("p1", "h2");

		StopPregQuery query = new StopPregQuery();
		query.setHospitalId("h1");
		assertEquals(2, stopPregnancyService.queryStopPreg(query).size());
		// Clearing hospitalId drops that filter, so parent p1 matches its records in both h1 and
		// h2.
		query.setHospitalId(null);
		query.setParentId("p1");
		assertEquals(2, stopPregnancyService.count(query).intValue());

		StopPregModel change = new StopPregModel();
		change.setYn(0);
		stopPregnancyService.updateStopPreg(change, first);
		// After first is set to yn 0, only the p1 record in h2 still matches yn 1.
		query.setYn(1);
		List<StopPregModel> live = stopPregnancyService.queryStopPreg(query);
		assertEquals(1, live.size());
		assertEquals("h2", live.get(0).getHospitalId());

		query.setParentId("none");
		assertEquals(0, stopPregnancyService.count(query).intValue());
	}
}

/*
 * Tests the mother and baby discharge abstract services. Models are saved singly or in batch,
 * queried by yn, and partly updated by id. Setting yn 0 on one record drops it from the yn 1 query
 * while the other record stays, which is how each test shows that the update touched only the
 * named record.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.DischargeAbstractBabyModel;
import com.zalsavan.platform.pojo.DischargeAbstractMotherModel;
import com.zalsavan.platform.query.DischargeAbstractBabyQuery;
import com.zalsavan.platform.query.DischargeAbstractMotherQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DischargeAbstractServiceTest extends MongoTestBase {

	@Autowired
	private DischargeAbstractMotherService motherService;

	@Autowired
	private DischargeAbstractBabyService babyService;

	@Test
	public void savesFindsAndUpdatesMotherAbstracts() {
		DischargeAbstractMotherModel first = new DischargeAbstractMotherModel();
		first.setYn(1);
		// The mother model has no id; save returns it with one assigned, and that id is used for
		// the later update.
		String id = motherService.save(first).getId();
		DischargeAbstractMotherModel second = new DischargeAbstractMotherModel();
		second.setYn(1);
		motherService.save(second);

		DischargeAbstractMotherQuery query = new DischargeAbstractMotherQuery();
		query.setYn(1);
		assertEquals(2, motherService.query(query).size());

		DischargeAbstractMotherModel change = new DischargeAbstractMotherModel();
		change.setId(id);
		change.setYn(0);
		motherService.update(change);
		assertEquals(0, motherService.findOneById(id).getYn().intValue());
		List<DischargeAbstractMotherModel> live = motherService.query(query);
		assertEquals(1, live.size());
		// The test expects second itself to hold the id that save assigned.
		assertEquals(second.getId(), live.get(0).getId());
		// An unknown id reads back as null.
		assertNull(motherService.findOneById("none"));
	}

	@Test
	public void batchSavesFindsAndUpdatesBabyAbstracts() {
		DischargeAbstractBabyModel twin1 = new DischargeAbstractBabyModel();
		twin1.setId("b1");
		twin1.setYn(1);
		DischargeAbstractBabyModel twin2 = new DischargeAbstractBabyModel();
		twin2.setId("b2");
		twin2.setYn(1);
		// The baby abstracts carry their own ids, b1 and b2.
		babyService.batchSave(Arrays.asList(twin1, twin2));

		DischargeAbstractBabyQuery query = new DischargeAbstractBabyQuery();
		query.setYn(1);
		assertEquals(2, babyService.query(query).size());

		DischargeAbstractBabyModel change = new DischargeAbstractBabyModel();
		change.setId("b1");
		change.setYn(0);
		babyService.update(change);
		List<DischargeAbstractBabyModel> live = babyService.query(query);
		assertEquals(1, live.size());
		assertEquals("b2", live.get(0).getId());
		// Filters combine, so id b1 with yn 0 finds the updated row.
		query.setId("b1");
		query.setYn(0);
		assertEquals(1, babyService.query(query).size());
	}
}

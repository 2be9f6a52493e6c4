/*
 * Checks the basic baby service on four babies in hospital h1. A partial update keeps unset
 * fields, and a deleted baby can no longer be read by id. Queries count and page with a name sort,
 * a conditional findAndModify edits the matched baby, page helpers report totals, and babies are
 * grouped by building doctor. One query object is reused across the count, page and grouping
 * calls, so its filter and paging fields carry over.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.query.BabyModelQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BabyServiceTest extends MongoTestBase {

	@Autowired
	private BabyService babyService;

	private void baby(String id, String name, String doctor) {
		BabyModel baby = new BabyModel();
		baby.setId(id);
		baby.setName(name);
		baby.setBuildDoctor(doctor);
		baby.setHospitalId("h1");
		baby.setYn(1);
		babyService.addOneBaby(baby);
	}

	@Test
	public void keepsQueriesPagesAndGroupsBabies() {
		baby("b1", "Ann", "d1");
		baby("b2", "Cat", "d2");
		baby("b3", "Bob", "d1");
		baby("b4", "Dan", "d1");

		BabyModel edit = new BabyModel();
		edit.setName("Eve");
		// The edit sets only the name, so b4 keeps building doctor d1.
		babyService.updateOneBaby(edit, "b4");
		assertEquals("Eve", babyService.getOneBabyById("b4").getName());
		assertEquals("d1", babyService.getOneBabyById("b4").getBuildDoctor());
		// After the delete, b4 reads back as null and the hospital count drops to 3.
		babyService.deleteBabyById("b4");
		assertNull(babyService.getOneBabyById("b4"));

		BabyModelQuery query = new BabyModelQuery();
		query.setHospitalId("h1");
		assertEquals(3, babyService.queryBabyCount(query));
		// Without an order, the first row is b3, the last of the three remaining babies to be
		// added.
		assertEquals("b3", babyService.queryBabyWithQuery(query).get(0).getId());
		query.setOrder("name");
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		// The names Cat, Bob and Ann sorted descending leave Ann alone on page 2 of size 2. The
		// total of 3 is written back into the query.
		List<BabyModel> page = babyService.queryBabyWithQuery(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("Ann", page.get(0).getName());

		edit.setName("Max");
		// The condition buildDoctor d2 matches only b2, whose name becomes Max.
		babyService.findAndModify(MongoCondition.newInstance("buildDoctor", "d2", MongoOper.IS).toMongoQuery(), edit);
		assertEquals("Max", babyService.getOneBabyById("b2").getName());

		Page<BabyModel> all = babyService.findPageWithQuery(MongoCondition.newInstance("id", "b1", MongoOper.IS).toMongoQuery());
		assertEquals(3, all.getResult().size());
		Page<BabyModel> second = babyService.findPageWithQuery(1, 1);
		assertEquals(3, second.getTotalCount());
		assertEquals("b2", second.getResult().get(0).getId());

		// b4 is gone, so d1 groups b1 and b3 (count 2) and d2 groups b2 (count 1).
		List<HashMap> groups = babyService.babyStatisticsManagerBuildDoctorGroup(query);
		assertEquals(2, groups.size());
		for (HashMap group : groups) {
			assertEquals("d1".equals(group.get("_id")) ? 2 : 1, ((Number) group.get("count")).intValue());
		}
	}
}

/*
 * Drives the baby record-building service. Babies are added through the service, edited,
 * soft-deleted, then counted and paged. Base-data edits spread between a master record and copies
 * whose source names the master. Appointment check rows collapse to one per build, birthdays are
 * matched by month and day, and growth results and fetal monitoring records are copied or removed.
 * Asserts read stored documents straight from mongoTemplate, so they check what was persisted
 * rather than what the service returned.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.FmRecordModel;
import com.zalsavan.platform.query.BabyModelQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BabyBookbuildingServiceTest extends MongoTestBase {

	@Autowired
	private BabyBookbuildingService service;

	/**
	 * Builds a baby for patient p1 and adds it through the service. A null source marks a master
	 * with enable "1". A non-null source names the master's id and marks a copy with enable "2".
	 * created depends only on the id's hash: "b1" gives 3087 and "b2" gives 3088.
	 */
	private BabyModel baby(String id, String hospitalId, String source, Date birth) {
		BabyModel baby = new BabyModel();
		baby.setId(id);
		baby.setPid("p1");
		baby.setName(id);
		baby.setHospitalId(hospitalId);
		baby.setSource(source);
		baby.setEnable(null == source ? "1" : "2");
		baby.setBirth(birth);
		baby.setYn(1);
		baby.setCreated(new Date(id.hashCode()));
		return service.addBabyBookbuilding(baby);
	}

	/**
	 * Builds a partial edit carrying only an id and a name; every other field stays null.
	 */
	private BabyModel name(String id, String name) {
		BabyModel edit = new BabyModel();
		edit.setId(id);
		edit.setName(name);
		return edit;
	}

	private String nameOf(String id) {
		return mongoTemplate.findById(id, BabyModel.class).getName();
	}

	@Test
	public void buildsEditsDeletesAndQueriesBabies() {
		baby("b1", "h1", null, null);
		baby("b2", "h1", null, null);
		baby("b3", "h1", null, null);
		// The edit holds id x, but the target id b2 is passed separately; the assert on b2 shows
		// that the second argument picks the record.
		service.updateBabyBuild(name("x", "Joy"), "b2");
		// Delete only flips yn: the stored b3 still exists with yn 0 and keeps hospital h1.
		service.deleteBabyById("b3");
		assertEquals("Joy", nameOf("b2"));
		BabyModel deleted = mongoTemplate.findById("b3", BabyModel.class);
		assertEquals(Arrays.asList(0, "h1"), Arrays.<Object>asList(deleted.getYn(), deleted.getHospitalId()));

		BabyModelQuery query = new BabyModelQuery();
		query.setYn(1);
		// After b3's delete, only b1 and b2 keep yn 1, so the count is 2.
		assertEquals(2, service.queryBabyCount(query));
		// Without paging the first row is b2, whose created value (3088) is one more than b1's.
		assertEquals("b2", service.queryBabyBuildByCond(query).get(0).getId());
		query.setNeed("y");
		query.setLimit(1);
		query.setPage(2);
		// need "y" turns on paging with limit 1 and page 2. The total of 2 matching babies is
		// written back into the query.
		List<BabyModel> page = service.queryBabyBuildByCond(query, "name", Sort.Direction.ASC);
		assertEquals(2, query.getCount());
		assertEquals(1, page.size());
		assertEquals("b1", page.get(0).getId());
	}

	@Test
	public void updateBaseDataReachesCopiesOrMaster() {
		baby("m", "h1", null, null);
		baby("c1", "h2", "m", null);
		baby("c2", "h3", "m", null);
		// Editing master m pushes the name to copies c1 and c2, while their hospital ids and m's
		// own name stay as they were.
		service.updateBaseData(name("m", "Ann"));
		assertEquals("Ann", nameOf("c1"));
		assertEquals("Ann", nameOf("c2"));
		assertEquals("h2", mongoTemplate.findById("c1", BabyModel.class).getHospitalId());
		assertEquals("m", nameOf("m"));

		// Editing a copy reaches back to its master m, but not to sibling copy c2.
		service.updateBaseData(name("c1", "Bea"));
		assertEquals("Bea", nameOf("m"));
		assertEquals("Ann", nameOf("c2"));

		// An id that matches no baby writes nothing, so no stored baby ends up named Cid.
		service.updateBaseData(name("none", "Cid"));
		assertEquals(0, mongoTemplate.count(MongoCondition.newInstance("name", "Cid", MongoOper.IS).toMongoQuery().convertToMongoQuery(), BabyModel.class));
	}

	/**
	 * Saves a check row directly with the template, bypassing the service, so yn and created are
	 * exactly as given.
	 */
	private void check(String buildId, String hospitalId, Date next, int yn, long created) {
		BabyCheckModel check = new BabyCheckModel();
		check.setBuildId(buildId);
		check.setHospitalId(hospitalId);
		check.setNextDate(next);
		check.setYn(yn);
		check.setCreated(new Date(created));
		mongoTemplate.save(check);
	}

	@Test
	public void listsAppointmentsOncePerBuild() {
		Date day = new Date(1700000000000L);
		check("b1", "h1", day, 1, 10);
		check("b1", "h1", day, 1, 30);
		check("b2", "h1", day, 1, 20);
		check("b2", "h1", day, 0, 40);
		check("b2", "h1", new Date(day.getTime() + 86400000L), 1, 50);
		check("b3", "h2", day, 1, 60);

		// For this day and h1, b1 has two live checks (created 10 and 30) and b2 has one (20).
		// b2's yn 0 row, its next-day row and b3's h2 row are excluded. That leaves two rows, each
		// keyed by its build id and carrying its build's latest created time.
		List<BabyCheckModel> rows = service.queryBabyYuYueRecord(day, "h1");
		assertEquals(2, rows.size());
		for (BabyCheckModel row : rows) {
			assertEquals("b1".equals(row.getId()) ? 30 : 20, row.getCreated().getTime());
		}
		// The asserts expect b3's check (created 60) first, although that check sits in hospital
		// h2 rather than h1.
		List<BabyCheckModel> order = service.queryBabyOrder(day, "h1", "b3");
		assertEquals("b3", order.get(0).getId());
		assertEquals(60, order.get(0).getCreated().getTime());
	}

	@Test
	public void findsBabiesBornOnMonthAndDay() {
		// GregorianCalendar months are zero-based, so 2 is March. b1 and b2 are born on March 5 in
		// different years and hours. b3 is born on March 15, b4 on December 5, and b5 has no birth
		// date. "3-5" therefore reads as a one-based month and day, matching only b1 and b2.
		baby("b1", "h1", null, new GregorianCalendar(2020, 2, 5, 8, 0).getTime());
		baby("b2", "h1", null, new GregorianCalendar(2021, 2, 5, 23, 0).getTime());
		baby("b3", "h1", null, new GregorianCalendar(2020, 2, 15).getTime());
		baby("b4", "h1", null, new GregorianCalendar(2020, 11, 5).getTime());
		baby("b5", "h1", null, null);
		List<String> ids = service.getBirthBabies("3-5");
		// The result order is not asserted, so the ids are sorted before comparing.
		Collections.sort(ids);
		assertEquals(Arrays.asList("b1", "b2"), ids);
	}

	@Test
	public void copiesLastGrowthOntoItsBaby() {
		baby("b1", "h1", null, null);
		baby("b2", "h1", null, null);
		BabyCheckModel check = new BabyCheckModel();
		check.setBuildId("b1");
		check.setWeightEvaluate("W");
		check.setHeightEvaluate("H");
		check.setHeadEvaluate("C");
		check.setHeightWeight("HW");
		// The check names its baby only by buildId. b1 receives all four evaluation fields, and b2
		// stays untouched.
		service.updateBabyLastGrowth(check);
		BabyModel b1 = mongoTemplate.findById("b1", BabyModel.class);
		assertEquals(Arrays.asList("W", "H", "C", "HW"),
				Arrays.asList(b1.getWeightEvaluate(), b1.getHeightEvaluate(), b1.getHeadEvaluate(), b1.getHeightWeight()));
		assertNull(mongoTemplate.findById("b2", BabyModel.class).getHeightEvaluate());
	}

	@Test
	public void keepsFetalMonitoringHistory() {
		for (String id : Arrays.asList("f1", "f2", "f3")) {
			FmRecordModel record = new FmRecordModel();
			record.setId(id);
			service.saveFmrecord(record);
		}
		// An IN condition on f1 and f3 returns both saved records.
		assertEquals(2, service.queryFmHistoryData(MongoCondition.newInstance("id", Arrays.asList("f1", "f3"), MongoOper.IN).toMongoQuery()).size());
		service.deleteFmHistoryRecord(MongoCondition.newInstance("id", Arrays.asList("f1", "f2"), MongoOper.IN).toMongoQuery());
		// An empty condition matches every record, so only f3 remains after f1 and f2 are deleted.
		List<FmRecordModel> left = service.queryFmHistoryData(MongoCondition.newInstance().toMongoQuery());
		assertEquals(1, left.size());
		assertEquals("f3", left.get(0).getId());
	}
}

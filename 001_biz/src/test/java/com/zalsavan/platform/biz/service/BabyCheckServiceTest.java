/*
 * Tests the baby check service. Checks added through it also keep the owning baby's next visit
 * date in step. Checks are edited, soft-deleted, counted, sorted and paged, and the latest check
 * per build is read back. Checks are grouped by doctor and by month for statistics, and
 * growth-standard tables are looked up by height, age and sex. The add helper derives each check's
 * next date and high-risk tag from its month and id, and later asserts rely on those values.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.AwModel;
import com.zalsavan.platform.pojo.BabyCheckModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.HwModel;
import com.zalsavan.platform.query.BabyCheckModelQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class BabyCheckServiceTest extends MongoTestBase {

	@Autowired
	private BabyCheckService service;

	/**
	 * nextDate is month times 1000 ms, so month 6 gives 6000. highRisk is "r-" plus the id.
	 * created follows the id's hash, which makes k2 newer than k1.
	 */
	private BabyCheckModel check(String id, String buildId, String doctor, int month, String diagnose) {
		BabyCheckModel check = new BabyCheckModel();
		check.setId(id);
		check.setBuildId(buildId);
		check.setHospitalId("h1");
		check.setCheckDoctor(doctor);
		check.setCheckMonth(month);
		check.setDiagnose(diagnose);
		check.setHighRisk("r-" + id);
		check.setNextDate(new Date(month * 1000L));
		check.setYn(1);
		check.setCreated(new Date(id.hashCode()));
		return service.addBabyCheck(check);
	}

	@Test
	public void keepsChecksAndTheirBaby() {
		BabyModel baby = new BabyModel();
		baby.setId("b1");
		baby.setBirth(new Date(5000));
		mongoTemplate.save(baby);
		check("k1", "b1", "d1", 1, "ok");
		check("k2", "b1", "d1", 3, "ok");
		check("k3", "b1", "d2", 6, "ok");
		check("k4", "b2", "d2", 6, "ok");
		// b1's nextDate of 6000 is k3's date (month 6); k4 belongs to b2 and does not touch b1.
		assertEquals(6000, mongoTemplate.findById("b1", BabyModel.class).getNextDate().getTime());

		BabyCheckModel edit = new BabyCheckModel();
		edit.setBuildId("b1");
		edit.setDiagnose("cold");
		edit.setNextDate(new Date(9000));
		// Editing k2 with next date 9000 moves b1's nextDate to 9000 as well, because the edit
		// names buildId b1.
		service.updateBabyCheck(edit, "k2");
		assertEquals(9000, mongoTemplate.findById("b1", BabyModel.class).getNextDate().getTime());
		// k3 is still found by id afterwards, so this delete leaves the document in place.
		service.deleteBabyCheckById("k3");

		BabyCheckModelQuery query = new BabyCheckModelQuery();
		query.setBuildId("b1");
		query.setYn(1);
		// With k3 deleted, b1 keeps k1 and k2 at yn 1.
		assertEquals(2, service.queryBabyCheckCount(query));
		// Sorting checkMonth descending puts k2 (month 3) ahead of k1 (month 1).
		List<BabyCheckModel> sorted = service.queryBabyCheckRecord(query, "checkMonth", Sort.Direction.DESC);
		assertEquals(Arrays.asList("k2", "k1"), Arrays.asList(sorted.get(0).getId(), sorted.get(1).getId()));
		assertEquals("cold", sorted.get(0).getDiagnose());
		query.setNeed("y");
		query.setLimit(1);
		// With need "y" and limit 1 but no page set, the single row returned is k2.
		List<BabyCheckModel> newest = service.queryBabyCheckRecord(query);
		assertEquals(1, newest.size());
		assertEquals("k2", newest.get(0).getId());

		// Copies b1's birth of 5000 onto its checks; the assert on k3 shows soft-deleted checks
		// are updated too.
		service.updateBabyCheckBirthByBuild(baby);
		BabyCheckModel birth = new BabyCheckModel();
		birth.setBirth(new Date(7000));
		// Sets birth 7000 on every check of build b2, which here is only k4.
		service.updateBabyCheckByBuildId(birth, "b2");
		assertEquals(5000, mongoTemplate.findById("k3", BabyCheckModel.class).getBirth().getTime());
		assertEquals(7000, mongoTemplate.findById("k4", BabyCheckModel.class).getBirth().getTime());
	}

	@Test
	public void readsLastChecksAndGroupsThem() {
		check("k1", "b1", "d1", 1, "ok");
		check("k2", "b1", "d1", 3, "cold");
		check("k3", "b2", "d2", 3, "ok");
		check("k4", "b3", "d2", 3, "ok");

		// one row per build, from its latest check (k2 is created after k1)
		Map<String, String> risks = new HashMap<String, String>();
		// b3 is not asked for, so k4 never appears.
		for (BabyCheckModel row : service.queryLastCheck(Arrays.asList("b1", "b2"))) {
			risks.put(row.getBuildId(), row.getHighRisk());
		}
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("b1", "r-k2");
		expected.put("b2", "r-k3");
		assertEquals(expected, risks);
		// b1's latest diagnosis is k2's "cold".
		List<BabyCheckModel> diagnoses = service.queryLastDiagnoseCheck(Arrays.asList("b1"));
		assertEquals(1, diagnoses.size());
		assertEquals("b1", diagnoses.get(0).getBuildId());
		assertEquals("cold", diagnoses.get(0).getDiagnose());

		BabyCheckModelQuery query = new BabyCheckModelQuery();
		query.setHospitalId("h1");
		// All four checks are in h1. Doctors d1 (k1, k2) and d2 (k3, k4) give two groups. Months 1
		// (k1) and 3 (k2, k3, k4) give two groups keyed by _id, with counts 1 and 3.
		List<HashMap> doctors = service.babyStatisticsManagerCheckDoctorGroup(query);
		List<HashMap> months = service.babyStatisticsManagerWeekAgeGroup(query);
		assertEquals(2, doctors.size());
		assertEquals(2, months.size());
		for (HashMap row : months) {
			assertEquals(Integer.valueOf(1).equals(row.get("_id")) ? 1 : 3, ((Number) row.get("count")).intValue());
		}
	}

	@Test
	public void looksUpGrowthStandards() {
		// Saves one height-weight row and one age row for each sex, all at height 75.0.
		for (int sex = 1; sex <= 2; sex++) {
			HwModel hw = new HwModel();
			hw.setHeight(75.0);
			hw.setSex(sex);
			mongoTemplate.save(hw);
			AwModel aw = new AwModel();
			aw.setAge(12);
			aw.setAgeType(2);
			aw.setSex(sex);
			aw.setType(1);
			aw.setHeight(75.0);
			mongoTemplate.save(aw);
		}
		// Height 75.0 with sex 2 finds the sex 2 row, while 75.3 matches nothing.
		assertEquals(2, service.queryHWByHeight(75.0, 2).get(0).getSex().intValue());
		assertEquals(0, service.queryHWByHeight(75.3, 2).size());
		// The three-argument lookup (12, 1, 1) expects the sex 1 age row. The four-argument lookup
		// adds a height: 75.0 finds the sex 2 row, and 80.0 finds none.
		assertEquals(1, service.queryBabyHealthConfig(12, 1, 1).get(0).getSex().intValue());
		assertEquals(2, service.queryBabyHealthConfig(2, 2, 1, 75.0).get(0).getSex().intValue());
		assertEquals(0, service.queryBabyHealthConfig(2, 2, 1, 80.0).size());
	}
}

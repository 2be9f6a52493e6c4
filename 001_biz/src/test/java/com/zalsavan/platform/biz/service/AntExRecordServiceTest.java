/*
 * Checks how the antenatal record list is built from exams and first visits and kept in step with
 * them. Each test starts from the source data set up in sources: a risk-factor tree, one patient,
 * one exam, one first visit and one exam whose patient does not exist. The tests then drive the
 * record service and the antenatal-exam service, and assert the resulting list rows, paging,
 * counts and per-doctor aggregation. A second list, fed directly through its DAO, is checked for
 * counting and paging.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.biz.dal.IAntExRecordMDao;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.AntExPRecordModel;
import com.zalsavan.platform.pojo.AntExRecordModel;
import com.zalsavan.platform.pojo.AntenatalExaminationModel;
import com.zalsavan.platform.pojo.BasicConfig;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.AntExRecordQuery;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class AntExRecordServiceTest extends MongoTestBase {

	/**
	 * One day in milliseconds (24 × 60 × 60 × 1000), used to place check dates a whole number of
	 * days after the last menses.
	 */
	private static final long DAY = 86400000L;
	/**
	 * A fixed instant used as the patient's last menses; check days are measured from it.
	 */
	private static final Date MENSES = new Date(1500000000000L);

	@Autowired
	private AntExRecordService service;
	@Autowired
	private AntenatalExaminationService antExService;
	@Autowired
	private PatientsService patientsService;
	@Autowired
	private BasicConfigService basicConfigService;
	@Autowired
	private IAntExRecordMDao antExRecordMDao;

	private AntenatalExaminationModel exam;
	private AntExChuModel chu;

	/**
	 * Stores one BasicConfig whose name equals its id; the factors used below hang under a parent
	 * whose code is null, and each factor carries a numeric code as its score.
	 */
	private void config(String id, String parentId, String code) {
		BasicConfig config = new BasicConfig();
		config.setId(id);
		config.setParentId(parentId);
		config.setName(id);
		config.setCode(code);
		config.setYn(1);
		basicConfigService.addBasicConfig(config);
	}

	/**
	 * Runs after the base class has emptied the database, so each test sees exactly these sources.
	 */
	@Before
	public void sources() {
		// The root level entry, under "0", has no code; the two factors below it carry codes "5"
		// and "10", so an exam listing both is expected to score 15 and to report the level entry
		// as its risk level.
		config("mb-level", "0", null);
		config("mb-f1", "mb-level", "5");
		config("mb-f2", "mb-level", "10");
		Patients patient = new Patients();
		patient.setId("par1");
		patient.setType(1);
		patient.setUsername("Li");
		patient.setLastMenses(MENSES);
		patientsService.addPatient(patient);
		exam = new AntenatalExaminationModel();
		exam.setParentId("par1");
		exam.setPid("pid1");
		exam.setHospitalId("h1");
		exam.setCheckDoctor("d1");
		// Seventy days after the last menses, which the list row is expected to report as cDay 70.
		exam.setCheckDate(new Date(MENSES.getTime() + 70 * DAY));
		exam.setRiskFactor("[\"mb-f1\",\"mb-f2\"]");
		exam.setYn(1);
		antExService.addOneBabyAnt(exam);
		chu = new AntExChuModel();
		chu.setParentId("par1");
		chu.setPid("pid1");
		chu.setHospitalId("h1");
		chu.setProdDoctor("d2");
		chu.setCheckTime(new Date(MENSES.getTime() + 40 * DAY));
		chu.setHighrisk("[\"mb-f1\"]");
		chu.setYn(1);
		antExService.addOneAntEx(chu);
		// This exam's parent "gone" has no patient, and the sync tests expect no list row for it:
		// only two rows ever appear.
		AntenatalExaminationModel orphan = new AntenatalExaminationModel();
		orphan.setParentId("gone");
		orphan.setHospitalId("h1");
		orphan.setYn(1);
		antExService.addOneBabyAnt(orphan);
	}

	private AntExRecordQuery byParent() {
		AntExRecordQuery query = new AntExRecordQuery();
		query.setParentId("par1");
		return query;
	}

	@Test
	public void syncsExamsAndFirstVisitsIntoTheList() {
		// Syncing twice still leaves two rows, so a repeated sync is expected not to duplicate
		// rows.
		service.syncAntRecordToList("h1");
		service.syncAntRecordToList("h1");

		List<AntExRecordModel> rows = service.queryAntExRecords(new AntExRecordQuery());
		assertEquals(2, rows.size());
		AntExRecordModel fromExam = rows.get(0);
		assertEquals(exam.getId(), fromExam.getfId());
		assertEquals(Integer.valueOf(1), fromExam.getType());
		// 15 is the sum of the two factor codes, 5 and 10, from the exam's risk factors; the first
		// visit lists only the first factor, so its row scores 5.
		assertEquals(Integer.valueOf(15), fromExam.gethScore());
		assertEquals(Arrays.asList("mb-level"), fromExam.gethLevel());
		assertEquals(Integer.valueOf(70), fromExam.getcDay());
		assertEquals(Integer.valueOf(2), fromExam.getStatus());
		assertEquals(Integer.valueOf(5), rows.get(1).gethScore());
		assertEquals(Integer.valueOf(2), rows.get(1).getType());

		// With need set, limit 1 and page 2 select the second par1 row, which is the first visit,
		// and fill the query's count with the total of 2.
		AntExRecordQuery page = byParent();
		page.setNeed("y");
		page.setLimit(1);
		page.setPage(2);
		assertEquals(chu.getId(), service.queryAntExRecords(page).get(0).getfId());
		assertEquals(2, page.getCount());

		AntExRecordQuery byDoctor = byParent();
		// The doctor filter matches the first visit's prodDoctor, so exactly one row counts.
		byDoctor.setcId("d2");
		assertEquals(Integer.valueOf(1), service.count(byDoctor));
		// Aggregation over par1 groups rows per doctor: d1 from the exam and d2 from the first
		// visit, each with a count of 1.
		List<HashMap> perDoctor = service.aggregateOne(byParent());
		assertEquals(2, perDoctor.size());
		assertEquals(1, ((Number) perDoctor.get(0).get("count")).intValue());
	}

	@Test
	public void regeneratesOnePersonsList() {
		AntExRecordModel stale = new AntExRecordModel();
		stale.setPid("pid1");
		stale.setfId("old");
		service.addOneRecord(stale);

		// An empty pid is expected to change nothing, so the stale row is still the only one.
		service.handExRecord("");
		assertEquals(Integer.valueOf(1), service.count(new AntExRecordQuery()));

		// Regenerating pid1's list drops the stale row and rebuilds one row per source, with the
		// exam first and the first visit second.
		service.handExRecord("pid1");
		List<AntExRecordModel> rows = service.queryAntExRecords(new AntExRecordQuery());
		assertEquals(2, rows.size());
		assertEquals(exam.getId(), rows.get(0).getfId());
		assertEquals(chu.getId(), rows.get(1).getfId());
	}

	@Test
	public void keepsListRowsInStepWithTheirSources() {
		service.syncAntRecordToList("h1");
		AntenatalExaminationModel change = new AntenatalExaminationModel();
		change.setBarCode("b2");
		// The change carries only a barCode; the following updateAntExRecord with type 2 is
		// expected to copy it onto the exam's existing list row rather than add a second row.
		antExService.updateOneAnt(change, exam.getId());
		antExService.updateAntExRecord(exam.getId(), 2);
		AntExRecordQuery byExam = new AntExRecordQuery();
		byExam.setfId(exam.getId());
		List<AntExRecordModel> rows = service.queryAntExRecords(byExam);
		assertEquals(1, rows.size());
		assertEquals("b2", rows.get(0).getBarCode());

		byExam.setfId(chu.getId());
		String firstVisitRow = service.queryAntExRecords(byExam).get(0).getId();
		// Clearing the id and moving the check time to day 50 makes addOneAntEx store a new first
		// visit; updateAntExRecord with type 1 then adds its row, bringing par1 to three rows.
		chu.setId(null);
		chu.setCheckTime(new Date(MENSES.getTime() + 50 * DAY));
		antExService.addOneAntEx(chu);
		antExService.updateAntExRecord(chu.getId(), 1);
		assertEquals(Integer.valueOf(3), service.count(byParent()));

		AntExRecordModel phone = new AntExRecordModel();
		phone.setPhone("139");
		// Every par1 row gets the phone; the name is then set on the exam's row only, and the
		// original first-visit row is deleted, leaving the exam row and the new first visit's row.
		service.batchUpdate(phone, byParent());
		AntExRecordModel name = new AntExRecordModel();
		name.setName("Wang");
		service.updateOne(name, rows.get(0).getId());
		service.deleteOne(firstVisitRow);
		List<AntExRecordModel> left = service.queryAntExRecords(byParent());
		assertEquals(2, left.size());
		assertEquals("Wang", left.get(0).getName());
		assertEquals(chu.getId(), left.get(1).getfId());
		// The new first visit's row, never renamed here, is expected to carry the patient's
		// username from the sources.
		assertEquals("Li", left.get(1).getName());
		assertEquals("139", left.get(1).getPhone());
	}

	@Test
	public void countsAndPagesTheSecondList() {
		// Two rows for par1 and one for par2, on check days 1, 2 and 3, stored straight through
		// the DAO.
		for (int i = 1; i <= 3; i++) {
			AntExPRecordModel row = new AntExPRecordModel();
			row.setParentId(i < 3 ? "par1" : "par2");
			row.setCheckDoctor("d1");
			row.setCheckTime(new Date(MENSES.getTime() + i * DAY));
			antExRecordMDao.addOneRecord(row);
		}
		assertEquals(Integer.valueOf(2), service.countM(byParent()));
		AntExRecordQuery page = byParent();
		page.setNeed("y");
		page.setLimit(1);
		// Page 2 of size 1 is expected to hold the day-1 row, so par1's rows come latest check
		// time first.
		page.setPage(2);
		List<AntExPRecordModel> rows = service.queryAntExRecords1(page);
		assertEquals(1, rows.size());
		assertEquals(new Date(MENSES.getTime() + DAY), rows.get(0).getCheckTime());
		// An empty query counts all three rows, across both parents.
		assertEquals(3, service.queryAntExRecords1(new AntExRecordQuery()).size());
	}
}

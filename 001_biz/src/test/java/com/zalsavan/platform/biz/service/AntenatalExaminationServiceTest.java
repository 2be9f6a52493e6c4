/*
 * Checks the antenatal exam service over exams and first visits: adding, finding, partial updates,
 * counting, and the appointment listing by next check time. Records are added through helpers that
 * pause briefly before each add, so records created back to back differ in creation time, and
 * newest-first orderings are deterministic. Patients are stored as needed for the appointment
 * tests, which filter by patient type and by each patient's newest exam.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.AntenatalExaminationModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.AntExChuQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class AntenatalExaminationServiceTest extends MongoTestBase {

	private static final Date DAY = new Date(1500000000000L);
	/**
	 * Exactly 86,400,000 ms, one day, after DAY.
	 */
	private static final Date NEXT_DAY = new Date(1500086400000L);

	@Autowired
	private AntenatalExaminationService service;

	@Autowired
	private PatientsService patientsService;

	/**
	 * Adds an exam in hospital h1 for doctor d1 and returns what addOneBabyAnt returns, whose id
	 * the tests then use.
	 */
	private AntenatalExaminationModel exam(String parentId, Date nextCheckTime, int yn) throws InterruptedException {
		AntenatalExaminationModel exam = new AntenatalExaminationModel();
		exam.setParentId(parentId);
		exam.setHospitalId("h1");
		exam.setCheckDoctor("d1");
		exam.setNextCheckTime(nextCheckTime);
		exam.setYn(yn);
		Thread.sleep(3);
		return service.addOneBabyAnt(exam);
	}

	private AntExChuModel chu(String parentId, String hospitalId) throws InterruptedException {
		AntExChuModel chu = new AntExChuModel();
		chu.setParentId(parentId);
		chu.setHospitalId(hospitalId);
		chu.setProdDoctor("d1");
		chu.setYn(1);
		Thread.sleep(3);
		return service.addOneAntEx(chu);
	}

	private void patient(String id, int type) {
		Patients patient = new Patients();
		patient.setId(id);
		patient.setType(type);
		patient.setYn(1);
		patientsService.addPatient(patient);
	}

	@Test
	public void recordsFindsUpdatesAndCountsExams() throws InterruptedException {
		AntenatalExaminationModel e1 = exam("par1", null, 1);
		AntenatalExaminationModel e2 = exam("par1", null, 1);
		// This exam has yn 0, and findAllByParentId is expected to skip it: par1 has two live
		// exams.
		exam("par1", null, 0);
		exam("par2", null, 1);

		List<AntenatalExaminationModel> live = service.findAllByParentId("par1");
		assertEquals(2, live.size());
		// The most recently added exam is expected first.
		assertEquals(e2.getId(), live.get(0).getId());

		AntenatalExaminationModel change = new AntenatalExaminationModel();
		change.setCheckDoctor("d9");
		// Only checkDoctor is set on the change; the assertion on parentId shows that fields left
		// null keep their stored values.
		service.updateOneAnt(change, e1.getId());
		assertEquals("d9", service.findOneById(e1.getId()).getCheckDoctor());
		assertEquals("par1", service.findOneById(e1.getId()).getParentId());

		// Three live exams in total: e1, e2 and the par2 exam; the yn 0 exam is not counted.
		assertEquals(3, service.queryAntenatalExaminationCount(MongoCondition.newInstance("yn", 1, MongoOper.IS).toMongoQuery()));
		assertEquals(1, service.queryAntenatalExamination(MongoCondition.newInstance("parentId", "par2", MongoOper.IS).toMongoQuery()).size());
		assertEquals(e2.getId(), service.queryLastAntenatalExamination(MongoCondition.newInstance("parentId", "par1", MongoOper.IS)
				.and("yn", 1, MongoOper.IS).toMongoQuery()).get(0).getId());

		AntExChuModel c1 = chu("par1", "h1");
		AntExChuModel c2 = chu("par2", "h1");
		// The arguments 1 and 2 are expected to leave abortionRG at 2 on c1 only; c2, never
		// updated, still has no abortionZR.
		service.updatePatientAbortion(c1.getId(), 1, 2);
		assertEquals(Integer.valueOf(2), service.findOne(c1.getId()).getAbortionRG());
		assertNull(service.findOne(c2.getId()).getAbortionZR());

		// A null id is expected to raise IllegalArgumentException.
		try {
			service.findOneById(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void recordsUpdatesAndQueriesFirstVisits() throws InterruptedException {
		AntExChuModel c1 = chu("par1", "h1");
		AntExChuModel c2 = chu("par1", "h1");
		chu("par2", "h2");

		AntExChuModel change = new AntExChuModel();
		change.setProdDoctor("d2");
		// As with exams, the partial update keeps fields the change leaves null, such as parentId.
		service.updateAntExChu(change, c1.getId());
		assertEquals("d2", service.findOne(c1.getId()).getProdDoctor());
		assertEquals("par1", service.findOne(c1.getId()).getParentId());

		AntExChuQuery query = new AntExChuQuery();
		query.setParentId("par1");
		query.setYn(1);
		List<AntExChuModel> list = service.queryAntExChu(query);
		assertEquals(2, list.size());
		// The later of par1's two first visits comes first.
		assertEquals(c2.getId(), list.get(0).getId());
		assertEquals(1, service.queryAntExChu(MongoCondition.newInstance("hospitalId", "h2", MongoOper.IS).toMongoQuery()).size());
		assertEquals(3, service.queryAntExChuCount(MongoCondition.newInstance("yn", 1, MongoOper.IS).toMongoQuery()));
	}

	@Test
	public void listsPatientsAppointedOnADay() throws InterruptedException {
		// pC has type 2, and its exam on DAY is expected not to appear in the appointment list.
		patient("pA", 1);
		patient("pB", 1);
		patient("pC", 2);
		exam("pA", DAY, 1);
		AntenatalExaminationModel newest = exam("pA", DAY, 1);
		exam("pB", DAY, 1);
		// pB's newest exam has no next check time, so pB is expected to be left out even though an
		// older exam of pB falls on DAY.
		exam("pB", null, 1);
		exam("pC", DAY, 1);

		List<AntenatalExaminationModel> list = service.queryYuyueAntenatalExamination(DAY, "h1");
		assertEquals(1, list.size());
		// Each row is keyed by the patient's id and carries the creation time of that patient's
		// newest exam, so pA's two exams collapse into one row.
		assertEquals("pA", list.get(0).getId());
		assertEquals(newest.getCreated(), list.get(0).getCreated());
	}

	@Test
	public void tellsWhetherOnePatientHasANextCheck() throws InterruptedException {
		patient("pA", 1);
		patient("pB", 1);
		exam("pA", NEXT_DAY, 1);
		exam("pB", NEXT_DAY, 1);
		exam("pB", null, 1);

		// pA's next check falls a day after DAY yet is still returned, so this overload does not
		// require the same day; pB is excluded because its newest exam has no next check time.
		List<AntenatalExaminationModel> list = service.queryYuyueAntenatalExamination(DAY, "h1", "pA");
		assertEquals(1, list.size());
		assertEquals("pA", list.get(0).getId());
		assertEquals(0, service.queryYuyueAntenatalExamination(DAY, "h1", "pB").size());
	}
}

/*
 * Checks PatientsService across registration and paging, and updates that spread over a person's
 * records and over copies pointing to a source record. It also covers per-doctor and per-day
 * statistics, and the jobs that build screening (SieveModel) records and switch overdue
 * pregnancies. The helpers store patients through the service, write raw documents straight into
 * named collections for records used only as inputs, and index screenings by parent. Day offsets
 * come from daysAgo, so the timing windows move with the current date.
 */
package com.zalsavan.platform.biz.service;

import com.mongodb.BasicDBObject;
import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.utils.DateUtil;
import com.zalsavan.platform.pojo.AntExRecordModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.pojo.PersonModel;
import com.zalsavan.platform.pojo.PatientCheckTicket;
import com.zalsavan.platform.pojo.PredictedStatisticsCountModel;
import com.zalsavan.platform.pojo.ReferralApplyOrderModel;
import com.zalsavan.platform.pojo.SieveModel;
import com.zalsavan.platform.query.PatientsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PatientsServiceTest extends MongoTestBase {

	@Autowired
	private PatientsService patientsService;

	/**
	 * Returns what addPatient returns, which later updatePatient calls reuse as the base record.
	 */
	private Patients patient(String id, String name, int yn) {
		Patients patient = new Patients();
		patient.setId(id);
		patient.setUsername(name);
		patient.setYn(yn);
		return patientsService.addPatient(patient);
	}

	/** A live pregnant patient (type 1, dueStatus 0) of the given person, last menses some days ago. */
	private Patients pregnant(String id, String pid, String hospitalId, int daysAgo) {
		// Adds first and then updates, since type, dueStatus and lastMenses are written through
		// updatePatient here.
		Patients patient = patient(id, id, 1);
		patient.setPid(pid);
		patient.setHospitalId(hospitalId);
		patient.setType(1);
		patient.setDueStatus(0);
		patient.setLastMenses(daysAgo(daysAgo));
		patientsService.updatePatient(patient);
		return patient;
	}

	private static Date daysAgo(int days) {
		// Counts back from DateUtil.formatDate of now; a negative count gives a future day, as
		// daysAgo(-200) does for a due date.
		return DateUtil.addDay(DateUtil.formatDate(new Date()), -days);
	}

	/**
	 * Pairs alternate key and value, so ("parentId", "s2", "yn", 1) becomes two fields; an odd
	 * count throws ArrayIndexOutOfBoundsException at the last key.
	 */
	private void doc(String collection, Object... pairs) {
		BasicDBObject doc = new BasicDBObject();
		for (int i = 0; i < pairs.length; i += 2) {
			doc.put((String) pairs[i], pairs[i + 1]);
		}
		mongoTemplate.getCollection(collection).insert(doc);
	}

	/**
	 * Keyed by parentId, so when two screenings share a parent only the one read last is kept.
	 */
	private Map<String, SieveModel> sievesByParent() {
		Map<String, SieveModel> map = new HashMap<String, SieveModel>();
		for (SieveModel sieve : mongoTemplate.findAll(SieveModel.class)) {
			map.put(sieve.getParentId(), sieve);
		}
		return map;
	}

	@Test
	public void registersFindsAndPagesPatients() {
		patient("p1", "Li", 1);
		patient("p2", "Wang", 1);
		patient("p3", "Zhao", 1);
		patient("p4", "Sun", 0);

		assertEquals("Wang", patientsService.findOnePatientById("p2").getUsername());
		assertNull(patientsService.findOnePatientById("nope"));

		PatientsQuery query = new PatientsQuery();
		query.setYn(1);
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		query.setSort("username");
		// Sorted by username ascending (p1, p2, p3), page 2 of size 2 holds p3 alone; p4 has yn 0
		// and is not counted.
		List<Patients> page = patientsService.queryPatient(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("Zhao", page.get(0).getUsername());

		query.setPage(1);
		// desc reverses the order, so page 1 gives p3 then p2.
		query.setDesc("y");
		page = patientsService.queryPatient(query);
		assertEquals("Zhao", page.get(0).getUsername());
		assertEquals("Wang", page.get(1).getUsername());
		PatientsQuery live = new PatientsQuery();
		live.setYn(1);
		// Without a sort p3 comes first; queryPatient1 with username puts p1 third, which is
		// descending username order.
		assertEquals("p3", patientsService.queryPatient(live).get(0).getId());
		assertEquals("Li", patientsService.queryPatient1(live, "username").get(2).getUsername());
		assertEquals(3, patientsService.queryPatientCount(live));
		// The id overload counts one record for p4 despite its yn 0, and zero for an unknown id.
		assertEquals(1, patientsService.queryPatientCount("p4"));
		assertEquals(0, patientsService.queryPatientCount("nope"));
		// findLatelyCreated takes a raw Query; with no conditions it returns all four, p4
		// included.
		assertEquals(4, patientsService.findLatelyCreated(new PatientsQuery().convertToQuery().addOrder(Sort.Direction.DESC, "id")).size());
	}

	@Test
	public void updatesPatientsAndFindsTheirLastBuildRecord() {
		pregnant("p1", "per1", "h1", 10);
		pregnant("p2", "per1", "h2", 10);
		// p0 is stored first but modified before p3, so p3 is per2's last booking record
		Patients p0 = pregnant("p0", "per2", "h1", 10);
		p0.setModified(DateUtil.parseYMD("2024-01-01"));
		patientsService.updatePatient(p0);
		Patients p3 = pregnant("p3", "per2", "h1", 10);
		p3.setCardNo("C3");
		p3.setDueDate(daysAgo(-200));
		p3.setModified(DateUtil.parseYMD("2024-06-01"));
		patientsService.updatePatient(p3);
		Patients p4 = pregnant("p4", "per2", "h1", 10);
		p4.setYn(0);
		patientsService.updatePatient(p4);

		PatientsQuery byCard = new PatientsQuery();
		byCard.setCardNo("C3");
		// findOnePatientByCardNo returns the single match, or null when there is none.
		assertEquals("p3", patientsService.findOnePatientByCardNo(byCard).getId());
		byCard.setCardNo("none");
		assertNull(patientsService.findOnePatientByCardNo(byCard));

		Patients phone = new Patients();
		phone.setPhone("139");
		PatientsQuery per1 = new PatientsQuery();
		per1.setPid("per1");
		// findAndModify applies the phone to per1's records and leaves other fields, here p2's
		// hospital, as they were; updatePatientByPid does the same with the address for per2.
		patientsService.findAndModify(per1, phone);
		Patients address = new Patients();
		address.setAddress("Road 1");
		patientsService.updatePatientByPid(address, "per2");
		assertEquals("139", patientsService.findOnePatientById("p2").getPhone());
		assertEquals("h2", patientsService.findOnePatientById("p2").getHospitalId());
		assertNull(patientsService.findOnePatientById("p3").getPhone());
		assertEquals("Road 1", patientsService.findOnePatientById("p3").getAddress());
		assertNull(patientsService.findOnePatientById("p1").getAddress());

		// p4 is per2's newest record but has yn 0, so p3 is expected as the last build record,
		// with its due date carried over.
		Patients last = patientsService.findLastBuildRecord("per2", 1);
		assertEquals("p3", last.getId());
		assertEquals("per2", last.getPid());
		assertEquals(p3.getDueDate(), last.getDueDate());
		assertNull(patientsService.findLastBuildRecord("nobody", 1));
	}

	@Test
	public void updatesNextCheckTimeOnSourceAndCopiesAndLastCheckDoctor() {
		// o is the source; c1 and c2 are live copies pointing to it, and c3 is a copy with yn 0.
		pregnant("o", "per", "h1", 10);
		for (String id : new String[] {"c1", "c2", "c3"}) {
			Patients copy = pregnant(id, "per", "h2", 10);
			copy.setSource("o");
			copy.setYn("c3".equals(id) ? 0 : 1);
			patientsService.updatePatient(copy);
		}
		Date may6 = DateUtil.parseYMD("2024-05-06");
		// Setting the time on the source also sets it on the live copies, but not on c3.
		patientsService.updateNextCheckTime("2024-05-06", "o");
		assertEquals(may6, patientsService.findOnePatientById("o").getNextCheckTime());
		assertEquals(may6, patientsService.findOnePatientById("c2").getNextCheckTime());
		assertNull(patientsService.findOnePatientById("c3").getNextCheckTime());

		// Setting it on a copy reaches that copy and its source o, but not the sibling c2.
		patientsService.updateNextCheckTime("2024-06-01", "c1");
		assertEquals(DateUtil.parseYMD("2024-06-01"), patientsService.findOnePatientById("o").getNextCheckTime());
		assertEquals(DateUtil.parseYMD("2024-06-01"), patientsService.findOnePatientById("c1").getNextCheckTime());
		assertEquals(may6, patientsService.findOnePatientById("c2").getNextCheckTime());

		// An empty date clears c2's time. An empty or unknown patient id changes nothing and
		// creates no record, so the total stays 4.
		patientsService.updateNextCheckTime("", "c2");
		patientsService.updateNextCheckTime("2024-07-01", "");
		patientsService.updateNextCheckTime("2024-07-01", "nope");
		assertNull(patientsService.findOnePatientById("c2").getNextCheckTime());
		assertEquals(4, patientsService.queryPatientCount(new PatientsQuery()));

		// updatePatientOneCol writes the time straight onto c3 despite its yn 0.
		// updatePatientLastCheckEmployeeIdOne touches only c1's lastCheckEmployeeId: not its
		// hospital, and not c2.
		patientsService.updatePatientOneCol("c3", may6);
		patientsService.updatePatientLastCheckEmployeeIdOne("c1", "doc7");
		assertEquals(may6, patientsService.findOnePatientById("c3").getNextCheckTime());
		assertEquals("doc7", patientsService.findOnePatientById("c1").getLastCheckEmployeeId());
		assertEquals("h2", patientsService.findOnePatientById("c1").getHospitalId());
		assertNull(patientsService.findOnePatientById("c2").getLastCheckEmployeeId());
	}

	@Test
	@SuppressWarnings("rawtypes")
	public void countsPatientsPerLastDoctorAndPerPredictedCheckDay() {
		// Each row is id, last doctor and next check day; d is stored with yn 0, so only a, b and
		// c should be counted.
		String[][] rows = {{"a", "d1", "2024-05-06"}, {"b", "d1", "2024-05-06"}, {"c", "d2", "2024-05-07"}, {"d", "d1", "2024-05-06"}};
		for (String[] row : rows) {
			patient(row[0], row[0], "d".equals(row[0]) ? 0 : 1);
			patientsService.updatePatientLastCheckEmployeeIdOne(row[0], row[1]);
			patientsService.updateNextCheckTime(row[2], row[0]);
		}
		PatientsQuery query = new PatientsQuery();
		query.setYn(1);
		query.setNeed("y");
		Map<Object, Object> perDoctor = new HashMap<Object, Object>();
		// aggregateOne yields maps with the doctor id under _id and a numeric count: d1 has a and
		// b, d2 has c. getCount is expected to be 3, the number of live patients.
		for (Object row : patientsService.aggregateOne(query)) {
			perDoctor.put(((Map) row).get("_id"), ((Number) ((Map) row).get("count")).intValue());
		}
		assertEquals(3, query.getCount());
		assertEquals(2, perDoctor.size());
		assertEquals(2, perDoctor.get("d1"));
		assertEquals(1, perDoctor.get("d2"));

		Map<Date, Integer> perDay = new HashMap<Date, Integer>();
		// predictedStatistics groups by next check day; the first day counts 2, not 3, so d is
		// left out here too.
		for (PredictedStatisticsCountModel row : patientsService.predictedStatistics()) {
			perDay.put(row.getNextCheckTime(), row.getCount());
		}
		assertEquals(2, perDay.size());
		assertEquals(2, (int) perDay.get(DateUtil.parseYMD("2024-05-06")));
		assertEquals(1, (int) perDay.get(DateUtil.parseYMD("2024-05-07")));
	}

	@Test
	public void sieveJobCreatesScreeningsInTheWindowAndDelSieveDropsStaleOnes() throws InterruptedException {
		// s0 already has a screening; s1 to s5 sit 142, 120, 130, 100 and 150 days after
		// lastMenses. Apply orders mark s2 and s3, and a result marks s3.
		pregnant("s0", "q0", "h1", 110);
		SieveModel existing = patientsService.convertToModel(patientsService.findOnePatientById("s0"));
		mongoTemplate.insert(existing);
		pregnant("s1", "q1", "h1", 142);
		pregnant("s2", "q2", "h1", 120);
		pregnant("s3", "q3", "h1", 130);
		pregnant("s4", "q4", "h1", 100);
		pregnant("s5", "q5", "h1", 150);
		doc("lyms_sieveapplyorder", "parentId", "s2", "yn", 1);
		doc("lyms_sieveapplyorder", "parentId", "s3", "yn", 1);
		doc("lyms_sieveresult", "parentId", "s3", "yn", 1);

		patientsService.addSieveJob();
		// addSieveJob is awaited by polling, up to 100 rounds of 100 ms, until four screenings
		// exist.
		for (int i = 0; i < 100 && mongoTemplate.count(null, SieveModel.class) < 4; i++) {
			Thread.sleep(100);
		}
		Map<String, SieveModel> sieves = sievesByParent();
		// s0 keeps its existing record, and s1, s2 and s3 gain one each. Their status is 1, 2 and
		// 3, matching no order, an apply order and a result; s4 at 100 days and s5 at 150 days get
		// none.
		assertEquals(4, sieves.size());
		assertEquals(existing.getId(), sieves.get("s0").getId());
		assertEquals(1, (int) sieves.get("s1").getStatus());
		assertEquals(1, (int) sieves.get("s1").getOrder());
		assertEquals("0", sieves.get("s1").getFrom());
		assertEquals(2, (int) sieves.get("s2").getStatus());
		assertEquals(3, (int) sieves.get("s3").getStatus());
		assertEquals(100, (int) sieves.get("s3").getOrder());

		// Three more screenings are copied from s5's data: one for s2, inside the window, one for
		// s5, past it, and one for s6, which has no patient but carries a csRemarkTypeId.
		for (String parentId : new String[] {"s2", "s5", "s6"}) {
			SieveModel stale = patientsService.convertToModel(patientsService.findOnePatientById("s5"));
			stale.setParentId(parentId);
			stale.setCsRemarkTypeId("s6".equals(parentId) ? "r1" : null);
			mongoTemplate.insert(stale);
		}
		patientsService.delSieve();
		int live = 0;
		for (SieveModel sieve : mongoTemplate.findAll(SieveModel.class)) {
			live += sieve.getYn();
			// Only the s5 record is expected to end with yn 0; the other six, including s2's
			// second record and s6's, stay at 1.
			assertEquals("s5".equals(sieve.getParentId()) ? 0 : 1, (int) sieve.getYn());
		}
		assertEquals(6, live);
	}

	@Test
	public void autoMatDeliverSwitchesOverduePregnancies() {
		// m1 and m2 are 300 and 310 days past lastMenses and m3 is 200; each person starts with
		// type 1.
		pregnant("m1", "per1", "h1", 300);
		pregnant("m2", "per2", "h2", 310);
		pregnant("m3", "per3", "h1", 200);
		for (int i = 1; i <= 3; i++) {
			PersonModel person = new PersonModel();
			person.setId("per" + i);
			person.setType(1);
			person.setYn(1);
			mongoTemplate.insert(person);
		}
		// per1 has a status 1 and a status 2 ticket; per3 has a status 1 ticket.
		doc("lyms_patient_check_ticket", "_id", "t1", "pid", "per1", "status", 1);
		doc("lyms_patient_check_ticket", "_id", "t2", "pid", "per1", "status", 2);
		doc("lyms_patient_check_ticket", "_id", "t3", "pid", "per3", "status", 1);

		patientsService.autoMatDeliver();

		Patients m1 = patientsService.findOnePatientById("m1");
		assertEquals(3, (int) m1.getType());
		assertEquals(2, (int) m1.getBuildType());
		assertEquals(1, (int) m1.getIsAutoFm());
		// The switched record gets type 3, buildType 2, isAutoFm 1, and a delivery date 294 days
		// after lastMenses.
		assertEquals(DateUtil.addDay(m1.getLastMenses(), 294), m1.getFmDate());
		assertEquals(3, (int) patientsService.findOnePatientById("m2").getType());
		assertEquals(1, (int) patientsService.findOnePatientById("m3").getType());
		assertEquals(3, (int) mongoTemplate.findById("per2", PersonModel.class).getType());
		assertEquals(1, (int) mongoTemplate.findById("per3", PersonModel.class).getType());
		// per1's open t1 moves to status 3 with m1's hospital h1 as consumer; the used t2 and
		// per3's t3 stay as they were.
		PatientCheckTicket t1 = mongoTemplate.findById("t1", PatientCheckTicket.class);
		assertEquals(3, (int) t1.getStatus());
		assertEquals("h1", t1.getConsumeHospitalId());
		assertEquals(2, (int) mongoTemplate.findById("t2", PatientCheckTicket.class).getStatus());
		assertEquals(1, (int) mongoTemplate.findById("t3", PatientCheckTicket.class).getStatus());
	}

	@Test
	public void updateBaseDataCopiesTheEditToCopiesAndTheirRecords() {
		pregnant("o", "per", "h1", 10);
		// Each row is id, pid and hospital; c1 and c2 share the source's pid per, c3 does not, and
		// c2 has type 3.
		String[][] copies = {{"c1", "per", "h2"}, {"c2", "per", "h3"}, {"c3", "other", "h4"}};
		for (String[] row : copies) {
			Patients copy = pregnant(row[0], row[1], row[2], 10);
			copy.setSource("o");
			copy.setEnable("2");
			copy.setType("c2".equals(row[0]) ? 3 : 1);
			patientsService.updatePatient(copy);
		}
		// r1 matches c1's hospital h2 while r2 names h9; e1 and e2 belong to c1 and c2.
		doc("lyms_referralapplyorder", "_id", "r1", "parentId", "c1", "hospitalId", "h2");
		doc("lyms_referralapplyorder", "_id", "r2", "parentId", "c1", "hospitalId", "h9");
		doc("lyms_antexrecord", "_id", "e1", "parentId", "c1");
		doc("lyms_antexrecord", "_id", "e2", "parentId", "c2");

		Patients edit = new Patients();
		edit.setId("o");
		edit.setPid("per");
		edit.setUsername("New");
		edit.setPhone("138");
		edit.setLastMenses(daysAgo(120));
		patientsService.updateBaseData(edit);

		// The edit reaches the copies sharing pid per, not the record named by its id: o keeps its
		// own username, c1 keeps hospital h2, and c3 is untouched.
		assertEquals("o", patientsService.findOnePatientById("o").getUsername());
		assertEquals("New", patientsService.findOnePatientById("c2").getUsername());
		assertEquals("h2", patientsService.findOnePatientById("c1").getHospitalId());
		assertEquals("c3", patientsService.findOnePatientById("c3").getUsername());
		// With lastMenses 120 days back, one screening is built for each of c1 and c2, under the
		// copy's hospital, with from "1" and cqStatus 0.
		Map<String, SieveModel> sieves = sievesByParent();
		assertEquals(2, sieves.size());
		assertEquals("h3", sieves.get("c2").getHospitalId());
		assertEquals("1", sieves.get("c1").getFrom());
		assertEquals(0, (int) sieves.get("c1").getCqStatus());
		// Only the referral at the copy's own hospital takes the new phone and lastMenses.
		ReferralApplyOrderModel r1 = mongoTemplate.findById("r1", ReferralApplyOrderModel.class);
		assertEquals("138", r1.getPhone());
		assertEquals(edit.getLastMenses(), r1.getLastMenses());
		assertNull(mongoTemplate.findById("r2", ReferralApplyOrderModel.class).getName());
		// e1 of c1 gets the new name and status 2, while e2 of c2, the type 3 copy, gets status 1.
		AntExRecordModel e1 = mongoTemplate.findById("e1", AntExRecordModel.class);
		assertEquals("New", e1.getName());
		assertEquals(2, (int) e1.getStatus());
		assertEquals(1, (int) mongoTemplate.findById("e2", AntExRecordModel.class).getStatus());
	}

	@Test
	public void updateSieveOutsideTheWindowAndBabyReferrals() {
		pregnant("q1", "per1", "h1", 200);
		Patients q2 = pregnant("q2", "per2", "h1", 200);
		// q1 gets two screenings and q2 one, all with dueWeek 5 and lastMenses 200 days back.
		for (String parentId : new String[] {"q1", "q1", "q2"}) {
			SieveModel sieve = patientsService.convertToModel(patientsService.findOnePatientById(parentId));
			sieve.setDueWeek(5);
			mongoTemplate.insert(sieve);
		}
		doc("lyms_sieveapplyorder", "parentId", "q2", "hospitalId", "h1", "yn", 1);
		q2.setUsername("Renamed");
		// q2's new username is set only on the object in memory; updateSieve takes it from the
		// object passed. An empty Patients passed to updateSieve is expected not to fail.
		patientsService.validata(patientsService.findOnePatientById("q1"));
		patientsService.updateSieve(q2);
		patientsService.updateSieve(new Patients());
		// After validata on q1 and updateSieve on q2, both q1 screenings are gone. q2's, backed by
		// an apply order, stays, takes the new name and has dueWeek rewritten from 5 to 200.
		Map<String, SieveModel> sieves = sievesByParent();
		assertEquals(1, sieves.size());
		assertEquals("Renamed", sieves.get("q2").getName());
		assertEquals(200, (int) sieves.get("q2").getDueWeek());

		q2.setCardNo("M2");
		// Saving the patient stores the card number and name that updateRefer copies into the
		// referral.
		patientsService.updatePatient(q2);
		doc("lyms_referralapplyorder", "_id", "r1", "parentId", "b1", "hospitalId", "h1");
		BabyModel baby = new BabyModel();
		baby.setId("b1");
		baby.setParentId("q2");
		baby.setHospitalId("h1");
		baby.setName("Baby");
		baby.setSex(1);
		// updateRefer finds r1 through the baby's id as parentId and fills in the baby's name and
		// sex, plus the mother's card number and name.
		patientsService.updateRefer(baby);
		ReferralApplyOrderModel r1 = mongoTemplate.findById("r1", ReferralApplyOrderModel.class);
		assertEquals("Baby", r1.getName());
		assertEquals(1, (int) r1.getSex());
		assertEquals("M2", r1.getmCardNo());
		assertEquals("Renamed", r1.getMname());
	}
}

/*
 * Tests YunBookbuildingService on pregnancy records. Records whose last menses lies a set number
 * of days back are added, searched by date ranges, soft-deleted and updated. First-visit records
 * written straight to Mongo show how an update carries the new last menses over to them. A second
 * test matches patient and husband birthdays against an unpadded month-day string.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.utils.DateUtil;
import com.zalsavan.platform.pojo.AntExChuModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.PatientsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class YunBookbuildingServiceTest extends MongoTestBase {

	@Autowired
	private YunBookbuildingService yunBookbuildingService;

	/**
	 * Counts the days back from DateUtil.formatDate of now; the asserts compare stored dates with
	 * fresh calls for the same day count.
	 */
	private static Date daysAgo(int days) {
		return DateUtil.addDay(DateUtil.formatDate(new Date()), -days);
	}

	private Patients pregnant(String id, int lastMensesDaysAgo, Date birth, Date husbandBirth) {
		Patients patient = new Patients();
		patient.setId(id);
		patient.setUsername(id);
		patient.setLastMenses(daysAgo(lastMensesDaysAgo));
		patient.setCreated(daysAgo(lastMensesDaysAgo));
		patient.setBirth(birth);
		patient.setHusbandBirth(husbandBirth);
		patient.setYn(1);
		return yunBookbuildingService.addPregnantBookbuilding(patient);
	}

	/**
	 * Inserts an AntExChuModel through mongoTemplate directly, bypassing the service, and links it
	 * to patient parentId.
	 */
	private void firstVisit(String id, String parentId, int yn) {
		AntExChuModel visit = new AntExChuModel();
		visit.setId(id);
		visit.setParentId(parentId);
		visit.setYn(yn);
		mongoTemplate.insert(visit);
	}

	/**
	 * Keeps the list order, so the asserts check the order the service returns.
	 */
	private static List<String> ids(List<Patients> patients) {
		String[] ids = new String[patients.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = patients.get(i).getId();
		}
		return Arrays.asList(ids);
	}

	@Test
	public void booksQueriesDeletesAndUpdatesPregnancies() {
		pregnant("y1", 100, null, null);
		pregnant("y2", 200, null, null);
		pregnant("y3", 300, null, null);
		firstVisit("a1", "y1", 1);
		firstVisit("a2", "y1", 0);
		firstVisit("a3", "y2", 1);

		assertEquals(daysAgo(200), yunBookbuildingService.findOneById("y2").getLastMenses());
		assertNull(yunBookbuildingService.findOneById("nope"));
		PatientsQuery range = new PatientsQuery();
		range.setLastMensesStart(daysAgo(250));
		range.setLastMensesEnd(daysAgo(100));
		// Both bounds count: y1 at exactly 100 days and y2 at 200 fall in the 250..100 range, and
		// y3 at 300 does not.
		assertEquals(Arrays.asList("y1", "y2"), ids(yunBookbuildingService.queryPregnantWithQuery(range)));
		PatientsQuery before = new PatientsQuery();
		before.setLastMensesNeEnd(daysAgo(200));
		// lastMensesNeEnd leaves out its own day: y2, at exactly 200 days, is excluded, which
		// leaves y3.
		assertEquals(Arrays.asList("y3"), ids(yunBookbuildingService.queryPregnantWithQuery(before, "id", Sort.Direction.ASC)));

		yunBookbuildingService.deletePregnantById("y1");
		PatientsQuery live = new PatientsQuery();
		live.setYn(1);
		assertEquals(Arrays.asList("y2", "y3"), ids(yunBookbuildingService.queryPregnantWithQuery(live, "id", Sort.Direction.ASC)));
		// The deleted record is still found by id, so the delete only hides it from the yn 1
		// query.
		assertEquals("y1", yunBookbuildingService.findOneById("y1").getUsername());

		Patients change = new Patients();
		change.setLastMenses(daysAgo(90));
		yunBookbuildingService.updatePregnant(change, "y1");
		Patients y1 = yunBookbuildingService.findOneById("y1");
		// change sets no yn, yet y1 reads yn 1 again after the update, and its username is kept.
		assertEquals(1, (int) y1.getYn());
		assertEquals(daysAgo(90), y1.getLastMenses());
		assertEquals("y1", y1.getUsername());
		// The new last menses reaches only a1, the yn 1 visit of y1; a2 with yn 0 and a3 of y2
		// keep none.
		assertEquals(daysAgo(90), mongoTemplate.findById("a1", AntExChuModel.class).getLastMenses());
		assertNull(mongoTemplate.findById("a2", AntExChuModel.class).getLastMenses());
		assertNull(mongoTemplate.findById("a3", AntExChuModel.class).getLastMenses());
	}

	@Test
	public void listsPatientsAndHusbandsBornOnAMonthDay() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		pregnant("b1", 10, format.parse("1990-03-05 00:00"), format.parse("1988-05-03 00:00"));
		pregnant("b2", 10, format.parse("1985-03-05 23:59"), null);
		pregnant("b3", 10, format.parse("1990-05-03 00:00"), format.parse("1987-03-05 12:00"));
		pregnant("b4", 10, format.parse("1990-03-15 00:00"), format.parse("1987-03-04 23:59"));
		pregnant("b5", 10, format.parse("1990-03-04 23:59"), null);
		pregnant("b6", 10, null, format.parse("1980-03-05 00:00"));

		// Matching covers the whole local day in any year: b2 at 23:59 counts, while b5 at 03-04
		// 23:59 and b4 on the 15th do not. b6, with no birth, is not returned.
		assertEquals(new HashSet<String>(Arrays.asList("b1", "b2")), new HashSet<String>(yunBookbuildingService.getBirthPatients("3-5")));
		assertEquals(new HashSet<String>(Arrays.asList("b3", "b6")), new HashSet<String>(yunBookbuildingService.getBirthHusbands("3-5")));
		assertEquals(Arrays.asList("b1"), yunBookbuildingService.getBirthHusbands("5-3"));
		// The month-day must be unpadded: 03-05 matches nothing.
		assertTrue(yunBookbuildingService.getBirthPatients("03-05").isEmpty());
	}
}

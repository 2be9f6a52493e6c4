/*
 * Tests ReferConfigService filtering, updating and soft deletion of refer values. Values are
 * stored with a hospital, code, standard code, name and two text flags, charRefer and
 * emergencyChar. A helper then runs queryRefer with yn 1 and compares the ordered id lists.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.biz.param.ReferConfigQuery;
import com.zalsavan.platform.pojo.ReferValue;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ReferConfigServiceTest extends MongoTestBase {

	@Autowired
	private ReferConfigService referConfigService;

	/**
	 * Stores one refer value. In the filters below, a charRefer of 是 counts as flagged and an
	 * empty one as not. An emergencyChar of 急 counts as flagged, and null counts as not flagged.
	 */
	private void refer(String id, int hospitalId, String code, String standardCode, String name, String charRefer,
			String emergencyChar) {
		ReferValue value = new ReferValue();
		value.setId(id);
		value.setHospitalId(hospitalId);
		value.setCode(code);
		value.setStandardCode(standardCode);
		value.setName(name);
		value.setCharRefer(charRefer);
		value.setEmergencyChar(emergencyChar);
		referConfigService.addRefer(value);
	}

	/**
	 * Fixes yn at 1 and returns ids in result order, so each assertion checks both which rows
	 * match and in what order.
	 */
	private List<String> ids(Integer hospitalId, Integer codeType, String keyword, Integer referVal, Integer emergencyVal) {
		ReferConfigQuery query = new ReferConfigQuery();
		query.setHospitalId(hospitalId);
		query.setCodeType(codeType);
		query.setKeyword(keyword);
		query.setReferVal(referVal);
		query.setEmergencyVal(emergencyVal);
		query.setYn(1);
		List<String> ids = new ArrayList<String>();
		for (ReferValue value : referConfigService.queryRefer(query)) {
			ids.add(value.getId());
		}
		return ids;
	}

	@Test
	public void filtersReferValuesByCodeAndValues() {
		refer("r1", 1, "O24.1", "S1", "b妊娠糖尿病", "是", null);
		refer("r2", 1, "O13", "S2", "a妊娠高血压", "", "急");
		refer("r3", 2, "O24.4", "S3", "c糖尿病合并", "是", "急");

		// codeType picks the field the keyword is matched against. Type 1 matches code (O24 hits
		// r1; r3 is at hospital 2), 2 matches standardCode, and 3 matches name (糖尿病 hits r1 and
		// r3).
		assertEquals(Arrays.asList("r1"), ids(1, 1, "O24", null, null));
		assertEquals(Arrays.asList("r2"), ids(1, 2, "S2", null, null));
		assertEquals(Arrays.asList("r1", "r3"), ids(null, 3, "糖尿病", null, null));
		// With codeType null, O24 does not narrow the result. Both hospital-1 rows come back, r2
		// before r1, which matches the a and b prefixes of their names.
		assertEquals(Arrays.asList("r2", "r1"), ids(1, null, "O24", null, null));
		assertEquals(Arrays.asList("r1", "r3"), ids(null, null, null, 1, null));
		assertEquals(Arrays.asList("r2"), ids(null, null, null, 2, null));
		assertEquals(Arrays.asList("r2", "r3"), ids(null, null, null, null, 1));
		assertEquals(Arrays.asList("r1"), ids(1, null, null, 1, 2));

		// A query with only page and limit set still pages over all three rows. Page 2 of size 2
		// leaves r3, and the total of 3 is recorded on the query.
		ReferConfigQuery paged = new ReferConfigQuery();
		paged.setPage(2);
		paged.setLimit(2);
		assertEquals("r3", referConfigService.queryRefer(paged).get(0).getId());
		assertEquals(3, paged.getCount());
	}

	@Test
	public void updatesAndSoftDeletesReferValues() {
		refer("r1", 1, "O24.1", "S1", "妊娠糖尿病", "是", "急");
		refer("r2", 1, "O13", "S2", "妊娠高血压", "是", null);

		ReferValue update = referConfigService.getReferValueById("r1");
		// Setting charRefer to null is expected to store an empty string, while emergencyChar,
		// left untouched, stays 急.
		update.setCharRefer(null);
		update.setName("妊娠期糖尿病");
		referConfigService.updateRefer(update);
		ReferValue updated = referConfigService.getReferValueById("r1");
		assertEquals("妊娠期糖尿病", updated.getName());
		assertEquals("", updated.getCharRefer());
		assertEquals("急", updated.getEmergencyChar());

		ReferValue delete = new ReferValue();
		delete.setId("r2");
		// delRefer is a soft delete. The row survives with yn 0 and drops out of queries that
		// filter on yn 1.
		referConfigService.delRefer(delete);
		assertEquals(Integer.valueOf(0), referConfigService.getReferValueById("r2").getYn());
		assertEquals(Arrays.asList("r1"), ids(1, null, null, null, null));
		assertNull(referConfigService.getReferValueById("unknown"));
	}
}

/*
 * Tests SmsConfigService handling of department prefixes. The deptPrefix field holds JSON text
 * listing one entry per department. updateDeptPrefix creates a hospital's config on its first call
 * and edits that config afterwards. A helper parses the list back for assertions.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.pojo.SmsConfigModel;
import com.zalsavan.platform.query.SmsConfigQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SmsConfigServiceTest extends MongoTestBase {

	@Autowired
	private SmsConfigService smsConfigService;

	/**
	 * Expects exactly one config for the hospital and parses its deptPrefix JSON into a list of
	 * maps.
	 */
	private List<Map> prefixes(String hid) {
		SmsConfigQuery query = new SmsConfigQuery();
		query.setHospitalId(hid);
		List<SmsConfigModel> configs = smsConfigService.querySmsConfig(query);
		assertEquals(1, configs.size());
		return JsonUtil.toList(configs.get(0).getDeptPrefix(), Map.class);
	}

	@Test
	public void updateDeptPrefixCreatesThenUpserts() {
		// The first call for h1 creates the config and returns its id, with prefixType 0.
		String id = smsConfigService.updateDeptPrefix("h1", 3, "A");
		assertNotNull(id);
		assertEquals(Integer.valueOf(0), smsConfigService.querySmsConfig(new SmsConfigQuery()).get(0).getPrefixType());

		// Later calls for h1 return an empty string, meaning they edited the existing config.
		assertEquals("", smsConfigService.updateDeptPrefix("h1", 5, "B"));
		assertEquals("", smsConfigService.updateDeptPrefix("h1", 3, "C"));
		smsConfigService.updateDeptPrefix("h1", null, "E");
		smsConfigService.updateDeptPrefix("h2", 3, "D");

		// Dept 3 keeps its first slot with A replaced by C. B is appended, and the null-dept call
		// adds E as a third entry. h2 gets its own config holding D.
		List<Map> list = prefixes("h1");
		assertEquals(3, list.size());
		assertEquals("E", list.get(2).get("deptPrefix"));
		assertEquals("C", list.get(0).get("deptPrefix"));
		// Compares against a boxed Integer 3, so the parsed deptId must come back as an Integer,
		// not a Long.
		assertEquals(3, list.get(0).get("deptId"));
		assertEquals("B", list.get(1).get("deptPrefix"));
		assertEquals("h1", list.get(1).get("hospitalId"));
		assertEquals("D", prefixes("h2").get(0).get("deptPrefix"));
	}

	@Test
	public void updatesAConfigById() {
		String id = smsConfigService.updateDeptPrefix("h1", 3, "A");
		SmsConfigModel change = new SmsConfigModel();
		change.setPrefixType(2);
		// updateSmsConfig writes only prefixType. The single prefix entry from creation is
		// expected to remain.
		smsConfigService.updateSmsConfig(change, id);

		SmsConfigQuery query = new SmsConfigQuery();
		query.setId(id);
		query.setYn(1);
		SmsConfigModel config = smsConfigService.querySmsConfigByHid(query).get(0);
		assertEquals(Integer.valueOf(2), config.getPrefixType());
		assertEquals(1, JsonUtil.toList(config.getDeptPrefix(), Map.class).size());
	}
}

/*
 * Tests the common service's risk helpers over a small dictionary saved through
 * BasicConfigService. Risk-level rows sit at the top, and factor rows sit under them with numeric
 * codes used as scores. Factor ids become a comma-joined name list, level ids become name and
 * colour maps, and factor lists become a total score with their levels.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.BasicConfig;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommonServiceTest extends MongoTestBase {

	@Autowired
	private CommonService commonService;

	@Autowired
	private BasicConfigService basicConfigService;

	private static BasicConfig config(String id, String parentId, String name, String code) {
		BasicConfig config = new BasicConfig();
		config.setId(id);
		config.setParentId(parentId);
		config.setName(name);
		config.setCode(code);
		config.setYn(1);
		return config;
	}

	private static Map<String, String> level(String name, String color) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("color", color);
		return map;
	}

	@Test
	public void resolvesFactorsLevelsAndScores() {
		basicConfigService.batchSave(Arrays.asList(config("cs-red", "0", "红色预警", null),
				config("cs-yellow", "0", "黄色", null), config("cs-red2", "0", "红色", null),
				config("cs-purple", "0", "紫色预警", null), config("cs-f1", "cs-red", "贫血", "5"),
				config("cs-f2", "cs-yellow", "高血压", "10"), config("cs-f3", "cs-red", "双胎", "3"),
				config("cs-f4", "cs-none", "其他", null)));

		// Blank, unknown and repeated ids are dropped, leaving 贫血 and 高血压 once each in first-seen
		// order. A null list gives an empty string.
		assertEquals("贫血,高血压", commonService.resloveFactor(Arrays.asList("cs-f1", "", "cs-unknown", "cs-f2", "cs-f1")));
		assertEquals("", commonService.resloveFactor(null));

		// cs-red and cs-red2 both yield 红色 and appear once, and the 预警 suffix is stripped from
		// names. The unknown id is skipped, and entries follow input order.
		List levels = commonService.findRiskLevel(Arrays.asList("cs-red", "cs-yellow", "cs-red2", "cs-unknown", "cs-purple"));
		assertEquals(Arrays.asList(level("红色", "risk_red"), level("黄色", "risk_yellow"), level("紫色", "risk_purple")), levels);
		// The string form takes a JSON array, and yellow leads because it comes first. Text that
		// does not parse yields an empty list rather than an error.
		assertEquals(Arrays.asList(level("黄色", "risk_yellow"), level("红色", "risk_red")),
				commonService.findRiskLevel("[\"cs-yellow\",\"cs-red\",\"cs-red2\"]"));
		assertTrue(commonService.findRiskLevel("not json").isEmpty());

		// Factor codes are summed: 5 + 10 + 3 = 18. The null id, the unknown id and the code-less
		// cs-f4 add nothing. levelList holds each parent once, cs-red for f1 and f3 and cs-yellow
		// for f2; cs-f4's parent cs-none is not saved.
		Map score = commonService.calculateRiskScore(Arrays.asList("cs-f1", "cs-f2", null, "cs-unknown", "cs-f3", "cs-f4"));
		assertEquals(18, score.get("score"));
		assertEquals(Arrays.asList("cs-red", "cs-yellow"), score.get("levelList"));
	}
}

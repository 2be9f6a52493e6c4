/*
 * Checks the assay-config search and list update. The search matches the keyword against the field
 * chosen by the type and, when a hospital is given, only in that hospital, newest modifiedDate
 * first. The update test writes new values through updateForList and checks that the search and
 * stored dates follow.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.biz.param.AssayConfigQuery;
import com.zalsavan.platform.pojo.AssayConfig;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AssayConfigServiceTest extends MongoTestBase {

	@Autowired
	private AssayConfigService assayConfigService;

	private AssayConfig config(String id, String hospitalId, String name, String code, String standard, long modified) {
		AssayConfig config = new AssayConfig();
		config.setId(id);
		config.setHospitalId(hospitalId);
		config.setProjectName(name);
		config.setProjectCode(code);
		config.setStandardCode(standard);
		config.setModifiedDate(modified);
		assayConfigService.save(config);
		return config;
	}

	/**
	 * Runs the search and returns the ids in result order.
	 */
	private List<String> ids(String hospitalId, int type, String keywords) {
		AssayConfigQuery query = new AssayConfigQuery();
		query.setHospitalId(hospitalId);
		query.setType(type);
		query.setKeywords(keywords);
		List<String> ids = new ArrayList<String>();
		for (AssayConfig config : assayConfigService.query(query)) {
			ids.add(config.getId());
		}
		return ids;
	}

	@Test
	public void matchesKeywordsOnTheFieldTheTypePicks() {
		config("c1", "h1", "血常规", "XCG01", "S100", 1000);
		config("c2", "h1", "尿常规", "NCG01", "S200", 2000);
		config("c3", "h1", "肝功能", "XCG02", "S101", 3000);
		config("c4", "h2", "血糖", "XT01", "S102", 4000);

		// Type 1 matches the project name: the two names containing the keyword, newest
		// modifiedDate first.
		assertEquals(Arrays.asList("c2", "c1"), ids("h1", 1, "常规"));
		// Type 2 matches the project code: XCG01 and XCG02, newest first.
		assertEquals(Arrays.asList("c3", "c1"), ids("h1", 2, "XCG"));
		// Type 3 matches the standard code; with no hospital, h2's config is included too.
		assertEquals(Arrays.asList("c4", "c3", "c1"), ids(null, 3, "S10"));
		// Type 0 returns all three h1 configs although NCG01 does not contain XCG, so the keyword
		// is not applied for this type.
		assertEquals(Arrays.asList("c3", "c2", "c1"), ids("h1", 0, "XCG"));

		// Paging is always on.
		AssayConfigQuery query = new AssayConfigQuery();
		query.setPage(2);
		query.setLimit(3);
		List<AssayConfig> page = assayConfigService.query(query);
		// Four configs in total; page 2 of size 3 starts at the fourth, c1, the oldest.
		assertEquals(4, query.getCount());
		assertEquals("c1", page.get(0).getId());
	}

	@Test
	public void updatesEachConfigOfAListById() {
		AssayConfig c1 = config("c1", "h1", "血常规", "XCG01", "S100", 1000);
		AssayConfig c2 = config("c2", "h1", "尿常规", "NCG01", "S200", 2000);
		config("c3", "h1", "肝功能", "XCG02", "S101", 3000);
		c1.setProjectName("血常规五分类");
		c2.setStandardCode("S201");
		assayConfigService.updateForList(Arrays.asList(c1, c2));

		// The updated ones are now the newest.
		assertEquals("c3", ids("h1", 1, "常规|肝").get(2));
		assertEquals(Arrays.asList("c1"), ids("h1", 1, "五分类"));
		assertEquals(Arrays.asList("c2"), ids("h1", 3, "S201"));
		assertNotNull(c1.getModifiedDate());
		// Configs outside the list keep their stored modifiedDate.
		assertEquals(Long.valueOf(3000), mongoTemplate.findById("c3", AssayConfig.class).getModifiedDate());
	}
}

/*
 * Covers the basic config dictionary, whose entries form a tree through parentId with "0" marking
 * top-level rows. Rows are saved in batch or singly, listed as parents or children, paged,
 * updated, and read by id through a cache. A second test loads nested province, city, area and
 * street rows. It checks that a full address string splits into the four ids plus the remaining
 * street address.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.result.BaseObjectResponse;
import com.zalsavan.platform.pojo.BasicConfig;
import com.zalsavan.platform.query.BasicConfigQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class BasicConfigServiceTest extends MongoTestBase {

	@Autowired
	private BasicConfigService basicConfigService;

	/**
	 * createDate is a raw number so that tests control sort order; yn 0 marks a row as not live.
	 */
	private static BasicConfig config(String id, String parentId, String name, int yn, long createDate) {
		BasicConfig config = new BasicConfig();
		config.setId(id);
		config.setParentId(parentId);
		config.setName(name);
		config.setYn(yn);
		config.setCreateDate(createDate);
		return config;
	}

	private static List<String> ids(List<BasicConfig> list) {
		List<String> ids = new ArrayList<String>();
		for (BasicConfig config : list) {
			ids.add(config.getId());
		}
		return ids;
	}

	@Test
	public void keepsQueriesAndCachesTheDictionary() {
		basicConfigService.batchSave(Arrays.asList(config("bc-p2", "0", "P2", 0, 2), config("bc-p1", "0", "P1", 1, 5),
				config("bc-c1", "bc-p1", "C1", 1, 1), config("bc-c2", "bc-p1", "C2", 1, 3)));
		BasicConfig p3 = config("bc-p3", "0", "P3", 1, 4);
		// Adding fills the modified date on the very object passed in.
		basicConfigService.addBasicConfig(p3);
		assertNotNull(p3.getModifiedDate());

		// bc-p2 has yn 0, so only the live parents p1 and p3 are listed.
		assertEquals(Arrays.asList("bc-p1", "bc-p3"), ids(basicConfigService.queryParentConfig()));
		assertEquals(Arrays.asList("bc-c1", "bc-c2"), ids(basicConfigService.queryByParentId("bc-p1")));

		BasicConfigQuery query = new BasicConfigQuery();
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		// Sorted by createDate ascending, the five rows run c1, p2, c2, p3, p1, so page 2 of size
		// 2 is c2 and p3. The count of 5 includes the yn 0 row p2.
		assertEquals(Arrays.asList("bc-c2", "bc-p3"), ids(basicConfigService.queryBasicConfig(query)));
		assertEquals(5, query.getCount());
		assertEquals(Arrays.asList("bc-c2", "bc-p1"), ids(basicConfigService.queryGuidesAndPage(1, 2).getResult()));

		// This read puts bc-c1 into the cache that later serves the old name.
		assertEquals("C1", basicConfigService.getOneBasicConfigById("bc-c1").getName());
		// The update goes to the store, so the child listing shows C1x at once.
		basicConfigService.updateBasicConfig(config("bc-c1", null, "C1x", 1, 1));
		assertEquals("C1x", basicConfigService.queryByParentId("bc-p1").get(0).getName());
		// the cached copy stays until it expires
		assertEquals("C1", basicConfigService.getOneBasicConfigById("bc-c1").getName());
		// An unknown id reads back as null.
		assertNull(basicConfigService.getOneBasicConfigById("bc-none"));
	}

	/**
	 * Builds a map from alternating key and value arguments; an odd count would fail on the last
	 * key.
	 */
	private Map<String, String> address(String... pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Test
	public void resolvesAddressesOfFourAndFiveParts() {
		// A second 朝阳区 sits under ad-ln, a parent that is never saved. The expected results take
		// the area under the matched city instead.
		basicConfigService.batchSave(Arrays.asList(config("ad-hb", "0", "河北省", 1, 1),
				config("ad-sjz", "ad-hb", "石家庄市", 1, 1), config("ad-ca", "ad-sjz", "长安区", 1, 1),
				config("ad-yc", "ad-ca", "育才街道", 1, 1), config("ad-cy2", "ad-ln", "朝阳区", 1, 1),
				config("ad-bj", "0", "北京市", 1, 1), config("ad-bjx", "ad-bj", "市辖区", 1, 1),
				config("ad-cy", "ad-bjx", "朝阳区", 1, 1), config("ad-jw", "ad-cy", "建外街道", 1, 1)));

		// Province, city, area and street names are matched in turn, and whatever follows the
		// street is kept as the address.
		BaseObjectResponse five = basicConfigService.getAddressItems("河北省石家庄市长安区育才街道xx路1号");
		assertEquals(0, five.getErrorcode());
		assertEquals(address("provinceId", "ad-hb", "cityId", "ad-sjz", "areaId", "ad-ca", "streetId", "ad-yc",
				"address", "xx路1号"), five.getData());
		// The text names no city. The expected cityId is the 市辖区 row under 北京市, and the area is
		// the 朝阳区 beneath it rather than the one under ad-ln.
		assertEquals(address("provinceId", "ad-bj", "cityId", "ad-bjx", "areaId", "ad-cy", "streetId", "ad-jw",
				"address", "xx路2号"), basicConfigService.getAddressItems("北京市朝阳区建外街道xx路2号").getData());

		// a city named with 州 before 市, and a street named with 路
		basicConfigService.batchSave(Arrays.asList(config("ad-zj", "0", "浙江省", 1, 1),
				config("ad-hz", "ad-zj", "杭州市", 1, 1), config("ad-xh", "ad-hz", "西湖区", 1, 1),
				config("ad-xx", "ad-xh", "西溪街道", 1, 1), config("ad-sh", "0", "上海市", 1, 1),
				config("ad-shx", "ad-sh", "市辖区", 1, 1), config("ad-ja", "ad-shx", "静安区", 1, 1),
				config("ad-nj", "ad-ja", "南京西路街道", 1, 1)));
		// The street ends at 街道, and the remainder 文三路9号 is kept whole even though it holds 路.
		assertEquals(address("provinceId", "ad-zj", "cityId", "ad-hz", "areaId", "ad-xh", "streetId", "ad-xx",
				"address", "文三路9号"), basicConfigService.getAddressItems("浙江省杭州市西湖区西溪街道文三路9号").getData());
		// The street name 南京西路街道 contains 路 before 街道, yet the whole name still resolves to ad-nj.
		assertEquals(address("provinceId", "ad-sh", "cityId", "ad-shx", "areaId", "ad-ja", "streetId", "ad-nj",
				"address", "石门一路1号"), basicConfigService.getAddressItems("上海市静安区南京西路街道石门一路1号").getData());

		// When no place name is known, the response still carries error code 0, with an empty map.
		BaseObjectResponse none = basicConfigService.getAddressItems("xx路1号");
		assertEquals(0, none.getErrorcode());
		assertEquals(address(), none.getData());
	}
}

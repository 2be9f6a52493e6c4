/*
 * Checks listing of area codes by code and name, with the records written straight into the
 * collection.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.AreaCodeModel;
import com.zalsavan.platform.query.AreaCodeQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class AreaCodeServiceTest extends MongoTestBase {

	@Autowired
	private AreaCodeService areaCodeService;

	private void area(String id, String code, String name) {
		AreaCodeModel model = new AreaCodeModel();
		model.setId(id);
		model.setCode(code);
		model.setName(name);
		// The DAO is read-only: the area codes are loaded straight into the collection.
		mongoTemplate.insert(model);
	}

	@Test
	public void listsAreaCodesByCodeAndName() {
		area("a1", "110000", "北京市");
		area("a2", "120000", "天津市");
		area("a3", "130000", "河北省");

		// An empty query returns all three.
		assertEquals(3, areaCodeService.queryList(new AreaCodeQuery()).size());

		AreaCodeQuery query = new AreaCodeQuery();
		query.setCode("120000");
		List<AreaCodeModel> found = areaCodeService.queryList(query);
		assertEquals(1, found.size());
		assertEquals("天津市", found.get(0).getName());

		query = new AreaCodeQuery();
		query.setName("河北省");
		assertEquals("a3", areaCodeService.queryList(query).get(0).getId());
		// Code and name conditions are ANDed, and no record has both this code and that name, so
		// nothing is found.
		query.setCode("110000");
		assertEquals(0, areaCodeService.queryList(query).size());
	}
}

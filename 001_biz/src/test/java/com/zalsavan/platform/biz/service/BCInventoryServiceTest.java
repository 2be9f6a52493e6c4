/*
 * Checks saving a batch of inventory codes and deleting codes of one enCode. The test reads the
 * collection directly to see which records remain.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.BCInventoryModel;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.query.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BCInventoryServiceTest extends MongoTestBase {

	@Autowired
	private BCInventoryService bcInventoryService;

	private BCInventoryModel card(String id, long code, String enCode) {
		BCInventoryModel model = new BCInventoryModel();
		model.setId(id);
		model.setCode(code);
		model.setEnCode(enCode);
		return model;
	}

	/**
	 * Reads all records sorted by _id, so the list order does not depend on storage order.
	 */
	private List<String> remaining() {
		List<String> ids = new ArrayList<String>();
		for (BCInventoryModel model : mongoTemplate.find(new Query().with(new Sort("_id")), BCInventoryModel.class)) {
			ids.add(model.getId());
		}
		return ids;
	}

	@Test
	public void batchSavesAndDeletesCodesOfOneEnCode() {
		bcInventoryService.batchSave(Arrays.asList(card("b1", 1, "A"), card("b2", 2, "A"),
				card("b3", 3, "A"), card("b4", 2, "B")));
		assertEquals(Arrays.asList("b1", "b2", "b3", "b4"), remaining());
		assertEquals("B", mongoTemplate.findById("b4", BCInventoryModel.class).getEnCode());

		// An empty code list deletes nothing.
		bcInventoryService.batchDelete(card(null, 0, "A"), Collections.<Long>emptyList());
		assertEquals(4, remaining().size());

		// Deletes enCode A's codes 1 and 2; code 9 has no record and is ignored, and b4 keeps code
		// 2 because it belongs to enCode B.
		bcInventoryService.batchDelete(card(null, 0, "A"), Arrays.asList(1L, 2L, 9L));
		assertEquals(Arrays.asList("b3", "b4"), remaining());
	}
}

/*
 * Checks how HighRiskService counts and lists high-risk SMS records: three live ones created at
 * 1000, 3000 and 2000 ms, plus one with yn 0. Without need, the list call returns every match
 * newest first. With need set, it pages and writes count and offset back into the query.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.HighRiskSmsModel;
import com.zalsavan.platform.query.HighRiskSmsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class HighRiskServiceTest extends MongoTestBase {

	@Autowired
	private HighRiskService highRiskService;

	private String sms(long created, int yn) {
		HighRiskSmsModel model = new HighRiskSmsModel();
		model.setCreated(new Date(created));
		model.setYn(yn);
		return highRiskService.addHighRiskSmsModel(model).getId();
	}

	@Test
	public void recordsCountsAndPagesMessagesNewestFirst() {
		String old = sms(1000L, 1);
		String newest = sms(3000L, 1);
		String middle = sms(2000L, 1);
		sms(4000L, 0);

		HighRiskSmsQuery query = new HighRiskSmsQuery();
		query.setYn(1);
		assertEquals(3, highRiskService.queryHighRiskCount(query));
		// Without need all three live records come back, newest (3000) then middle (2000).
		List<HighRiskSmsModel> all = highRiskService.queryHighRiskSmsByCond(query);
		assertEquals(3, all.size());
		assertEquals(newest, all.get(0).getId());
		assertEquals(middle, all.get(1).getId());

		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		// Page 2 with limit 2 gives offset 2, the third of newest, middle and old, so only old is
		// left.
		List<HighRiskSmsModel> page = highRiskService.queryHighRiskSmsByCond(query);
		assertEquals(3, query.getCount());
		assertEquals(2, query.getOffset());
		assertEquals(1, page.size());
		assertEquals(old, page.get(0).getId());

		// Adding an id condition narrows the yn 1 count to that one record.
		query.setId(middle);
		assertEquals(1, highRiskService.queryHighRiskCount(query));
	}
}

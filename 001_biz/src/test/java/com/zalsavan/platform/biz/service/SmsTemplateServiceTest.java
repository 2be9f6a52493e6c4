/*
 * Exercises SmsTemplateService against the Mongo test base. Four templates are saved and queried
 * by hospital, with and without paging. Then one is moved to another hospital and one is deleted,
 * and the remaining lists are checked.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.SmsTemplateModel;
import com.zalsavan.platform.query.SmsTemplateQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SmsTemplateServiceTest extends MongoTestBase {

	@Autowired
	private SmsTemplateService smsTemplateService;

	/**
	 * Saves a template whose created time is the given number of milliseconds; that time sets the
	 * order the queries return.
	 */
	private void template(String id, String hospitalId, long created) {
		SmsTemplateModel model = new SmsTemplateModel();
		model.setId(id);
		model.setHospitalId(hospitalId);
		model.setCreated(new Date(created));
		smsTemplateService.addSmsTemplate(model);
	}

	@Test
	public void addsPagesUpdatesAndDeletesTemplates() {
		template("t1", "h1", 1000);
		template("t2", "h1", 3000);
		template("t3", "h1", 2000);
		template("t4", "h2", 4000);

		SmsTemplateQuery query = new SmsTemplateQuery();
		query.setHospitalId("h1");
		List<SmsTemplateModel> all = smsTemplateService.querySmsTemplates(query);
		assertEquals(3, all.size());
		// Results come newest first: created times 3000, 2000 and 1000 give t2, t3, t1.
		assertEquals("t2", all.get(0).getId());
		assertEquals("t1", all.get(2).getId());

		query.setNeed("y");
		// With need set, page 2 of size 2 skips t2 and t3 and leaves only t1, while the count
		// still reports all 3 matches.
		query.setPage(2);
		query.setLimit(2);
		List<SmsTemplateModel> page = smsTemplateService.querySmsTemplates(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("t1", page.get(0).getId());

		SmsTemplateModel move = new SmsTemplateModel();
		move.setHospitalId("h2");
		// Only hospitalId is set on move; the later check that t3 keeps created 2000 shows that
		// unset fields stay as they were.
		smsTemplateService.updateSmsTemplate(move, "t3");
		smsTemplateService.deleteTempById("t1");
		smsTemplateService.deleteTempById("unknown");

		query = new SmsTemplateQuery();
		query.setHospitalId("h1");
		assertEquals(1, smsTemplateService.querySmsTemplates(query).size());
		query.setHospitalId("h2");
		List<SmsTemplateModel> h2 = smsTemplateService.querySmsTemplates(query);
		assertEquals(2, h2.size());
		assertEquals("t3", h2.get(1).getId());
		// In h2, t4 (created 4000) comes before the moved t3.
		assertEquals(2000, h2.get(1).getCreated().getTime());
	}
}

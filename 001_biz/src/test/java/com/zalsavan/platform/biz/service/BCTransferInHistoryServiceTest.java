/*
 * Exercises the transfer-in history service against Mongo. A helper saves records with chosen ids,
 * dates and statuses. One test then cancels a record, reads it back, and counts and pages the rest
 * by status and date range. The same query object is reused for the count and the page, so the
 * status and date filters apply to both. The page call writes the total back into the query.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.BCTransferInHistoryModel;
import com.zalsavan.platform.query.BCTransferInHistoryQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BCTransferInHistoryServiceTest extends MongoTestBase {

	@Autowired
	private BCTransferInHistoryService historyService;

	private void history(String id, long inDate, int status) {
		BCTransferInHistoryModel model = new BCTransferInHistoryModel();
		model.setId(id);
		model.setInDate(new Date(inDate));
		model.setStatus(status);
		historyService.save(model);
	}

	@Test
	public void savesCancelsAndPagesTransfersIn() {
		history("t1", 1000, 1);
		history("t2", 2000, 1);
		history("t3", 3000, 1);
		history("t4", 4000, 1);
		history("t5", 5000, 1);

		BCTransferInHistoryModel cancel = new BCTransferInHistoryModel();
		cancel.setId("t4");
		cancel.setStatus(2);
		// The cancel model carries only an id and a status. The later check on inDate expects t4's
		// stored date to survive rather than be cleared by the unset field.
		historyService.cancel(cancel);
		BCTransferInHistoryModel t4 = historyService.findById("t4");
		assertEquals(Integer.valueOf(2), t4.getStatus());
		assertEquals(4000, t4.getInDate().getTime());
		assertNull(historyService.findById("unknown"));

		BCTransferInHistoryQuery query = new BCTransferInHistoryQuery();
		query.setStatus(1);
		query.setInDateStart(new Date(2000));
		query.setInDateEnd(new Date(5000));
		// Status 1 leaves t1, t2, t3 and t5. The window 2000..5000 keeps t2, t3 and t5, giving 3.
		// t1 falls before the start, and t5 at exactly 5000 shows that both ends are inclusive.
		assertEquals(Integer.valueOf(3), historyService.count(query));

		query.setPage(1);
		query.setLimit(2);
		List<BCTransferInHistoryModel> page = historyService.query(query);
		assertEquals(3, query.getCount());
		assertEquals(2, page.size());
		// Page 1 of size 2 returns t5 then t3, so pages are one-based and rows come newest inDate
		// first. t2 falls to the next page.
		assertEquals("t5", page.get(0).getId());
		assertEquals("t3", page.get(1).getId());
	}
}

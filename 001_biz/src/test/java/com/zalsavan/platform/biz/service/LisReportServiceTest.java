/*
 * Checks LisReportService count and query against three reports that share one creation time. An
 * empty query matches every report, and an id condition narrows both calls to one. An unknown id
 * gives 0 for both.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.LisReport;
import com.zalsavan.platform.query.LisReportQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class LisReportServiceTest extends MongoTestBase {

	@Autowired
	private LisReportService lisReportService;

	@Test
	public void addsCountsAndQueriesReports() {
		Date created = new Date(1500000000000L);
		for (String id : new String[] {"lr1", "lr2", "lr3"}) {
			LisReport report = new LisReport();
			report.setId(id);
			report.setCreated(created);
			lisReportService.addLisReport(report);
		}
		assertEquals(3, lisReportService.queryLisReportCount(new LisReportQuery()));
		assertEquals(3, lisReportService.queryLisReport(new LisReportQuery()).size());

		LisReportQuery query = new LisReportQuery();
		query.setId("lr2");
		List<LisReport> reports = lisReportService.queryLisReport(query);
		assertEquals(1, reports.size());
		// The stored creation time comes back unchanged through the service.
		assertEquals(created, reports.get(0).getCreated());
		assertEquals(1, lisReportService.queryLisReportCount(query));

		query.setId("unknown");
		assertEquals(0, lisReportService.queryLisReportCount(query));
		assertEquals(0, lisReportService.queryLisReport(query).size());
	}
}

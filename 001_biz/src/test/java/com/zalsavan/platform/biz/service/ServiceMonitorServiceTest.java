/*
 * Tests ServiceMonitorService. Monitors are added by id and name, then read by id, soft-deleted,
 * renamed, and matched by full name or by keyword with paging. Later assertions depend on the
 * deletes and renames done before them.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.BaseQuery;
import com.zalsavan.platform.pojo.ServiceMonitor;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ServiceMonitorServiceTest extends MongoTestBase {

	@Autowired
	private ServiceMonitorService serviceMonitorService;

	private void monitor(String id, String name) {
		ServiceMonitor monitor = new ServiceMonitor();
		monitor.setId(id);
		monitor.setName(name);
		serviceMonitorService.add(monitor);
	}

	@Test
	public void addsFindsUpdatesAndSoftDeletesMonitors() {
		// Three names share the his prefix, so matching by keyword and matching by full name can
		// be told apart.
		monitor("m1", "his-api");
		monitor("m2", "his-web");
		monitor("m3", "sms-gateway");
		monitor("m4", "his-sync");

		// add is expected to stamp yn 1 and a create date that the caller never set.
		ServiceMonitor m1 = serviceMonitorService.queryById("m1");
		assertEquals(Integer.valueOf(1), m1.getYn());
		assertNotNull(m1.getCreateDate());

		// delete only flags yn 0 and keeps the row. An unknown id is expected to pass without
		// error.
		serviceMonitorService.delete("m4");
		serviceMonitorService.delete("unknown");
		assertEquals(Integer.valueOf(0), serviceMonitorService.queryById("m4").getYn());

		ServiceMonitor rename = new ServiceMonitor();
		rename.setName("lis-web");
		// Renaming m2 leaves m1 as the only live name containing his, since m4 is deleted.
		// Full-name lookup of the deleted his-sync therefore finds nothing.
		serviceMonitorService.update("m2", rename);
		assertEquals(1, serviceMonitorService.queryByFullName("lis-web").size());
		assertEquals(0, serviceMonitorService.queryByFullName("his-sync").size());

		BaseQuery query = new BaseQuery();
		query.setKeyword("his");
		assertEquals(1, serviceMonitorService.query(query).size());
		assertEquals("m1", serviceMonitorService.query(query).get(0).getId());

		// A blank keyword lists all live entries; an empty need still pages.
		query.setKeyword(" ");
		query.setNeed("");
		query.setPage(2);
		query.setLimit(2);
		List<ServiceMonitor> page = serviceMonitorService.query(query);
		// Three live entries at limit 2 leave one on page 2.
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
	}
}

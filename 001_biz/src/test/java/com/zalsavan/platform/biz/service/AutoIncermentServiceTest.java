/*
 * Checks that patient ticket numbers count up separately for each hospital.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.Assert.assertEquals;

public class AutoIncermentServiceTest extends MongoTestBase {

	@Autowired
	private AutoIncermentService autoIncermentService;

	@Test
	public void countsTicketNumbersPerHospital() {
		// Numbers are seven digits with leading zeros and start at 1; h2's counter starts fresh
		// and h1's continues at 3.
		assertEquals("0000001", autoIncermentService.nextPatientTicketId("h1"));
		assertEquals("0000002", autoIncermentService.nextPatientTicketId("h1"));
		assertEquals("0000001", autoIncermentService.nextPatientTicketId("h2"));
		assertEquals("0000003", autoIncermentService.nextPatientTicketId("h1"));
		assertEquals("0000002", autoIncermentService.nextPatientTicketId("h2"));
	}
}

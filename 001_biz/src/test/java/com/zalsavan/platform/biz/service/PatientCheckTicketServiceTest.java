/*
 * Checks PatientCheckTicketService: consuming, cancelling, counting and listing check tickets for
 * one hospital. updateTicket returns null on success, and a message string when the ticket is
 * missing or no longer in status 1. cancelCheckTicket turns a patient's status 1 tickets into
 * status 3. The patient is saved through PatientsService before the tickets that point to it.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.PatientCheckTicket;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.PatientCheckTicketQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class PatientCheckTicketServiceTest extends MongoTestBase {

	@Autowired
	private PatientCheckTicketService service;
	@Autowired
	private PatientsService patientsService;

	/**
	 * Every ticket is issued by h1, which the hospital queries below filter on.
	 */
	private void ticket(String id, String pid, String patientId, int status) {
		PatientCheckTicket ticket = new PatientCheckTicket();
		ticket.setId(id);
		ticket.setPid(pid);
		ticket.setPatientId(patientId);
		ticket.setHospitalId("h1");
		ticket.setStatus(status);
		service.addTicket(ticket);
	}

	@Test
	public void consumesCancelsAndQueriesTickets() {
		Patients patient = new Patients();
		patient.setId("par1");
		patient.setPid("pid1");
		patientsService.addPatient(patient);
		ticket("t1", "pid1", "par1", 1);
		ticket("t2", "pid1", "par1", 1);
		ticket("t3", "pid2", "par2", 1);

		// Success returns null and records status 2, the consuming hospital and a consume date.
		assertNull(service.updateTicket("t1", 2, "h2"));
		PatientCheckTicket used = service.getTicket("t1");
		assertEquals(Integer.valueOf(2), used.getStatus());
		assertEquals("h2", used.getConsumeHospitalId());
		assertNotNull(used.getConsumeDate());
		// A second use is refused with a message and leaves the first consuming hospital in place.
		assertEquals("当前免费券已被使用", service.updateTicket("t1", 2, "h3"));
		assertEquals("当前免费券不存在", service.updateTicket("t9", 2, "h2"));
		assertEquals("h2", service.getTicket("t1").getConsumeHospitalId());

		// An empty patient id changes nothing. For par1 only t2, still in status 1, is cancelled;
		// the used t1 and par2's t3 keep their status.
		service.cancelCheckTicket("h3", "");
		service.cancelCheckTicket("h3", "par1");
		assertEquals(Integer.valueOf(3), service.getTicket("t2").getStatus());
		assertEquals(Integer.valueOf(2), service.getTicket("t1").getStatus());
		assertEquals(Integer.valueOf(1), service.getTicket("t3").getStatus());

		PatientCheckTicketQuery query = new PatientCheckTicketQuery();
		query.setHospitalId("h1");
		assertEquals(3, service.queryTicketCount(query));
		query.setNeed("y");
		query.setLimit(2);
		List<PatientCheckTicket> page = service.queryTicket(query);
		assertEquals(2, page.size());
		assertEquals("t3", page.get(0).getId());
		// An explicit id sort puts t1 first; without it, t3 is expected first.
		query.setSort("id");
		assertEquals("t1", service.queryTicket(query).get(0).getId());

		// The h3 given to cancelCheckTicket is matched here, so t2 is the one cancelled ticket;
		// null filters are ignored, leaving par1's two tickets.
		List<PatientCheckTicket> cancelled = service.queryTicket("par1", "h1", "h3", 3);
		assertEquals(1, cancelled.size());
		assertEquals("t2", cancelled.get(0).getId());
		assertEquals(2, service.queryTicket("par1", null, null, null).size());
	}
}

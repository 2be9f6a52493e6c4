package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.query.PatientsQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class PatientsServiceTest extends MongoTestBase {

	@Autowired
	private PatientsService patientsService;

	private Patients patient(String id, String name, int yn) {
		Patients patient = new Patients();
		patient.setId(id);
		patient.setUsername(name);
				patient.setYn(yn);
		return patientsService.addPatient(patient);
	}

	@Test
	public void registersFindsAndPagesPatients() {
		patient("p1", "Li", 1);
		patient("p2", "Wang", 1);
		patient("p3", "Zhao", 1);
		patient("p4", "Sun", 0);

		assertEquals("Wang", patientsService.findOnePatientById("p2").getUsername());

		PatientsQuery query = new PatientsQuery();
		query.setYn(1);
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		query.setSort("username");
		List<Patients> page = patientsService.queryPatient(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("Zhao", page.get(0).getUsername());
	}
}

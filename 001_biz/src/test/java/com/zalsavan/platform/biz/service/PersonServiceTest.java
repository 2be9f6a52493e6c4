/*
 * Checks PersonService against the Mongo test base. Three persons are stored, then yn filtering, a
 * partial update by id and lookups by id run on one shared query object, so each step also keeps
 * the filters set before it.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.PersonModel;
import com.zalsavan.platform.query.PersonModelQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class PersonServiceTest extends MongoTestBase {

	@Autowired
	private PersonService personService;

	/**
	 * Stores a person with type 1 and the given yn flag. yn is the only stored field the queries
	 * below filter on besides id.
	 */
	private void person(String id, int yn) {
		PersonModel model = new PersonModel();
		model.setId(id);
		model.setType(1);
		model.setYn(yn);
		personService.addPerson(model);
	}

	@Test
	public void addsFindsAndUpdatesPersons() {
		person("s1", 1);
		person("s2", 1);
		person("s3", 0);

		PersonModelQuery query = new PersonModelQuery();
		query.setYn(1);
		assertEquals(2, personService.queryPersons(query).size());

		PersonModel change = new PersonModel();
		change.setType(3);
		// The change sets only type. The later assertion that yn is still 1 means updatePerson is
		// expected to leave unset fields alone.
		personService.updatePerson(change, "s2");
		query.setId("s2");
		List<PersonModel> found = personService.queryPersons(query);
		assertEquals(1, found.size());
		assertEquals(3, found.get(0).getType().intValue());
		assertEquals(1, found.get(0).getYn().intValue());

		query.setId("s1");
		assertEquals(1, personService.queryPersons(query).get(0).getType().intValue());
		query.setId("none");
		assertEquals(0, personService.queryPersons(query).size());
	}
}

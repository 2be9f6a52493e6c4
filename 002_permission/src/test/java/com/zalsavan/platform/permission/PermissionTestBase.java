package com.zalsavan.platform.permission;

import com.zalsavan.platform.common.utils.Config;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import stubs.MongoStandIn;

/**
 * Runs a test through the 002_permission Spring context, against MariaDB with the schema of
 * schema.sql loaded, Redis, and the MongoDB stand-in started once in this JVM on the configured
 * port (a -Dmongo.port system property overrides it); each test starts from an empty MongoDB.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring-permission.xml")
public abstract class PermissionTestBase {

	static {
		MongoStandIn.start(Integer.parseInt(System.getProperty("mongo.port", Config.getItem("mongo.port", "27117"))));
	}

	@Autowired
	protected MongoTemplate mongoTemplate;

	@Before
	public void emptyDatabase() {
		// Also empties the sync queue, so every SyncDataModel count in a test starts from zero.
		mongoTemplate.getDb().dropDatabase();
	}
}

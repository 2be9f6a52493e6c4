/*
 * Checks MongoSyncService, which applies sync actions to the local database and copies records
 * between it and a second MongoDB server. The static block starts that server through MongoStandIn
 * before any test runs. Each test then gets templates for the server's "platform" and
 * "sync-platform-data" databases, both dropped first. Payloads reach syncData either AES-encrypted
 * with the service's own key or as Base64 of a serialized object, and the two helpers build each
 * form. syncData answers true or false, while the bulk methods return report strings that the
 * assertions search for counts.
 */
package com.zalsavan.platform.biz.service;

import com.mongodb.Mongo;
import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.pojo.UpdateMultiData;
import com.zalsavan.platform.common.utils.Config;
import com.zalsavan.platform.common.utils.JsonUtil;
import com.zalsavan.platform.common.utils.LymsEncodeUtil;
import com.zalsavan.platform.common.utils.SerializUtils;
import com.zalsavan.platform.pojo.PersonModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.pojo.SmsTemplateModel;
import org.apache.commons.codec.binary.Base64;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import stubs.MessageCenterStandIn;
import stubs.MongoStandIn;

import java.awt.Point;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MongoSyncServiceTest extends MongoTestBase {

	/**
	 * The port comes from Config under remote.mongo.port, with a fixed default when unset.
	 */
	private static final int REMOTE_PORT = Integer.parseInt(Config.getItem("remote.mongo.port", "27118"));

	static {
		MongoStandIn.start(REMOTE_PORT);
	}

	private static Mongo remoteMongo;
	private MongoTemplate remote;
	private MongoTemplate remoteFirst;

	@Autowired
	private MongoSyncService mongoSyncService;

	@Before
	public void emptyRemote() throws Exception {
		// The client is kept in a static field and reused across tests, while the templates over
		// it are rebuilt each time.
		remoteMongo = null == remoteMongo ? new Mongo("127.0.0.1", REMOTE_PORT) : remoteMongo;
		remote = new MongoTemplate(remoteMongo, "platform");
		remoteFirst = new MongoTemplate(remoteMongo, "sync-platform-data");
		// Dropping both databases makes every test start with an empty remote side.
		remote.getDb().dropDatabase();
		remoteFirst.getDb().dropDatabase();
	}

	private static String enc(String text) {
		// Encrypts with the key the service itself uses, so syncData can decrypt what the test
		// sends.
		return LymsEncodeUtil.aesEncrypt(text, MongoSyncService.mongo_crypto_key);
	}

	private static String serial(Object obj) {
		// Java serialization through SerializUtils, then Base64: the second payload form syncData
		// accepts.
		return Base64.encodeBase64String(SerializUtils.objToByte(obj));
	}

	private static Patients patient(String id, String hospitalId, String name) {
		Patients p = new Patients();
		p.setId(id);
		p.setHospitalId(hospitalId);
		p.setUsername(name);
		return p;
	}

	private Patients local(String id) {
		return mongoTemplate.findById(id, Patients.class);
	}

	@Test
	public void appliesEachSyncAction() {
		String cls = enc(Patients.class.getName());
		// ADD takes no id; the JSON form and the serialized form both insert, giving 3 patients.
		assertTrue(mongoSyncService.syncData("ADD", null, cls, enc(JsonUtil.obj2JsonString(patient("p1", "h1", "Li")))));
		assertTrue(mongoSyncService.syncData("ADD", null, cls, serial(patient("p2", "h1", "Wang"))));
		assertTrue(mongoSyncService.syncData("ADD", null, cls, serial(patient("p3", "h2", "Zhao"))));
		assertEquals(3, mongoTemplate.count(null, Patients.class));

		// UPDATE takes the encrypted id and merges the payload: the username changes, while
		// hospitalId, null in the payload, stays h1.
		assertTrue(mongoSyncService.syncData("UPDATE", enc("p1"), cls, enc(JsonUtil.obj2JsonString(patient("p1", null, "Li2")))));
		assertEquals("Li2", local("p1").getUsername());
		assertEquals("h1", local("p1").getHospitalId());

		UpdateMultiData data = new UpdateMultiData();
		data.setQuery(Collections.<String, Object>singletonMap("hospitalId", "h1"));
		data.setUpdate(Collections.<String, Object>singletonMap("enable", "2"));
		// For UPDATEMULTI the arguments shift: the second carries the encrypted entity class and
		// the third the encrypted UpdateMultiData class name. The payload holds a query map and an
		// update map applied to every match; p1 and p2 are in h1, p3 is not.
		assertTrue(mongoSyncService.syncData("UPDATEMULTI", cls, enc(UpdateMultiData.class.getName()), enc(JsonUtil.obj2JsonString(data))));
		assertEquals("2", local("p1").getEnable());
		assertEquals("2", local("p2").getEnable());
		assertNull(local("p3").getEnable());

		assertTrue(mongoSyncService.syncData("DELETE", enc("p3"), cls, null));
		assertNull(local("p3"));

		Patients phone = patient("p2", null, null);
		phone.setPhone("139");
		// MysqlUpdate merges like UPDATE and keeps the stored username; MysqlDel then removes by
		// id, leaving only p1.
		assertTrue(mongoSyncService.syncData("MysqlUpdate", enc("p2"), cls, enc(JsonUtil.obj2JsonString(phone))));
		assertEquals("139", local("p2").getPhone());
		assertEquals("Wang", local("p2").getUsername());
		assertTrue(mongoSyncService.syncData("MysqlDel", enc("p2"), cls, null));
		assertEquals(1, mongoTemplate.count(null, Patients.class));

		// A payload encrypted under a different key cannot be read, so syncData returns false and
		// stores nothing.
		String encryptedWithOtherKey = LymsEncodeUtil.aesEncrypt(JsonUtil.obj2JsonString(patient("p4", "h1", "Sun")), "another-key");
		assertFalse(mongoSyncService.syncData("ADD", null, cls, encryptedWithOtherKey));
		assertEquals(1, mongoTemplate.count(null, Patients.class));
		// a serialized object of a class that is neither the project's nor a plain java type is not read
		assertFalse(mongoSyncService.syncData("ADD", null, cls, serial(new Point(1, 2))));
		assertEquals(0, mongoTemplate.count(null, Point.class));
	}

	@Test
	public void postsMessagesToTheCenter() throws Exception {
		// The message center listens on the port taken from center_base_url, the address the
		// service posts to.
		MessageCenterStandIn.start(new URL(Config.getItem("center_base_url", null)).getPort());
		try {
			assertTrue(mongoSyncService.syncData("POSTMSG", null, null, enc("{\"phone\":\"1381\",\"content\":\"a\"}")));
			assertTrue(mongoSyncService.syncData("POSTMSG", null, null, enc("{\"phone\":\"1382\",\"content\":\"b\"}")));
			assertEquals(2, MessageCenterStandIn.messages().size());
			// Each POSTMSG forwards the decrypted JSON unchanged as the body and sends the
			// center_token value with it.
			assertEquals("{\"phone\":\"1382\",\"content\":\"b\"}", MessageCenterStandIn.messages().get(1).body);
			assertEquals(Config.getItem("center_token", null), MessageCenterStandIn.messages().get(0).token);
		} finally {
			MessageCenterStandIn.stop();
		}
		// Once the center is stopped, a POSTMSG whose payload has no content is expected to return
		// false.
		assertFalse(mongoSyncService.syncData("POSTMSG", null, null, enc("{\"phone\":\"1383\"}")));
	}

	@Test
	public void uploadsAndDownloadsOneHospital() {
		mongoTemplate.insert(patient("a1", "h1", "Li"));
		mongoTemplate.insert(patient("a2", "h1", "Wang"));
		mongoTemplate.insert(patient("a3", "h2", "Zhao"));
		remote.insert(patient("a2", "h1", "Old"));
		// Upload copies local h1 patients to the remote "platform" database. a1 is new and a2
		// overwrites the remote copy, so the report reads query size 2, insert 1, modified 1, and
		// a3 of h2 stays local.
		String up = mongoSyncService.syncByHospitalId("h1");
		assertTrue(up, up.contains(Patients.class.getName() + "   query size:2    insert:1    modified:1"));
		assertEquals(2, remote.count(null, Patients.class));
		assertEquals("Wang", remote.findById("a2", Patients.class).getUsername());

		SmsTemplateModel s1 = new SmsTemplateModel();
		s1.setId("s1");
		s1.setHospitalId("h1");
		mongoTemplate.insert(s1);
		s1.setModified(new Date(1000L));
		remote.insert(s1);
		SmsTemplateModel s2 = new SmsTemplateModel();
		s2.setId("s2");
		s2.setHospitalId("h1");
		remote.insert(s2);
		// Download runs the other way for s1 and s2: s1 exists locally and takes the remote
		// modified time, and s2 is inserted.
		String down = mongoSyncService.downloadByHospitalId("h1");
		assertTrue(down, down.contains("query size:2    insert:1    modified:1"));
		assertEquals(new Date(1000L), mongoTemplate.findById("s1", SmsTemplateModel.class).getModified());
		assertEquals(2, mongoTemplate.count(null, SmsTemplateModel.class));

		remoteFirst.insert(patient("b1", "h1", "Qian"));
		remoteFirst.insert(patient("b2", "h2", "Zhou"));
		PersonModel live = new PersonModel();
		live.setId("per1");
		live.setYn(1);
		PersonModel gone = new PersonModel();
		gone.setId("per2");
		gone.setYn(0);
		remoteFirst.insertAll(Arrays.asList(live, gone));
		// firstDownloadByHospitalId reads from "sync-platform-data": only b1 of h1 arrives, and
		// only one of the two person records is copied.
		String first = mongoSyncService.firstDownloadByHospitalId("h1");
		assertTrue(first, first.contains(Patients.class.getName() + "   query size:1    insert:1    modified:0"));
		assertEquals("Qian", local("b1").getUsername());
		assertNull(local("b2"));
		assertEquals(1, mongoTemplate.count(null, PersonModel.class));

		// A blank hospital id is answered with a message instead of a report.
		assertEquals("hospitalId is null", mongoSyncService.syncByHospitalId(" "));
	}

	@Test
	public void bulkSavesInsertAndModify() {
		mongoTemplate.insert(patient("c1", "h1", "Old"));
		String json = JsonUtil.obj2JsonString(Arrays.asList(patient("c1", null, "Li"), patient("c2", "h1", "Wang")));
		// The JSON list is matched by id: c1 exists and is modified with its null hospitalId
		// ignored, and c2 is new.
		assertTrue(mongoSyncService.saveMongoModel(json, Patients.class.getName()).contains("insert:1    modified:1"));
		assertEquals("Li", local("c1").getUsername());
		assertEquals("h1", local("c1").getHospitalId());

		// saveSerializMongoModel takes a JSON array of Base64 serialized objects; c2 is modified
		// and c3 inserted, leaving three patients.
		String serialized = JsonUtil.obj2JsonString(Arrays.asList(serial(patient("c2", null, "Wang2")), serial(patient("c3", "h2", "Zhao"))));
		assertTrue(mongoSyncService.saveSerializMongoModel(serialized, Patients.class.getName()).contains("insert:1    modified:1"));
		assertEquals("Wang2", local("c2").getUsername());
		assertEquals(3, mongoTemplate.count(null, Patients.class));
		// An empty JSON string returns a message rather than a report.
		assertEquals("param is null", mongoSyncService.saveMongoModel("", Patients.class.getName()));
	}
}

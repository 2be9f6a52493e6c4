/*
 * Checks saving and querying archive data by creation time, including that a second save under an
 * existing id replaces the record instead of adding one.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.operator.MongoCondition;
import com.zalsavan.platform.common.dao.operator.MongoOper;
import com.zalsavan.platform.pojo.ArchiveData;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ArchiveDataServicerTest extends MongoTestBase {

	@Autowired
	private ArchiveDataServicer archiveDataServicer;

	/**
	 * Stores a record with a fixed id and creation time only; nothing else is set.
	 */
	private void archive(String id, long created) {
		ArchiveData data = new ArchiveData();
		data.setId(id);
		data.setCreated(new Date(created));
		archiveDataServicer.saveArchiveData(data);
	}

	@Test
	public void savesAndQueriesArchiveData() {
		archive("a1", 1000);
		archive("a2", 2000);
		archive("a3", 3000);

		List<ArchiveData> found = archiveDataServicer.query(
				MongoCondition.newInstance("created", new Date(2000), MongoOper.GTE).toMongoQuery());
		// Creation times 2000 and 3000 pass the GTE 2000 filter; 1000 does not.
		assertEquals(2, found.size());

		ArchiveData a1 = archiveDataServicer.query(MongoCondition.newInstance("id", "a1", MongoOper.IS).toMongoQuery()).get(0);
		assertEquals(1000, a1.getCreated().getTime());
		// Saving is expected not to fill modified.
		assertNull(a1.getModified());

		// Saving again under the same id replaces the record.
		archive("a1", 4000);
		// Still three records, and a1 now has created 4000, so all three pass the same filter.
		assertEquals(3, archiveDataServicer.query(MongoCondition.newInstance().toMongoQuery()).size());
		assertEquals(3, archiveDataServicer.query(
				MongoCondition.newInstance("created", new Date(2000), MongoOper.GTE).toMongoQuery()).size());
	}
}

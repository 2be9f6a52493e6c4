/*
 * Tests PuerperaService. Four records, one with yn 0, are registered at h1 and then read back in
 * several ways: by paged query, by card number, by parent id and by id after a partial update. A
 * final check uses a separate paging call that ignores yn.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.common.dao.operator.Page;
import com.zalsavan.platform.pojo.PuerperaModel;
import com.zalsavan.platform.query.PuerperaModelQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PuerperaServiceTest extends MongoTestBase {

	@Autowired
	private PuerperaService puerperaService;

	private void puerpera(String id, String parentId, String cardNo, int yn) {
		PuerperaModel model = new PuerperaModel();
		model.setId(id);
		model.setParentId(parentId);
		model.setCardNo(cardNo);
		model.setHospitalId("h1");
		model.setYn(yn);
		puerperaService.addPuerpera(model);
	}

	@Test
	public void registersFindsPagesAndUpdatesPuerperae() {
		// u3 is inserted first, so id order and insertion order differ. The paged query returning
		// u3 alone on page 2 fits a newest-first order of u2, u1, u3.
		puerpera("u3", "p1", "c3", 1);
		puerpera("u1", "p1", "c1", 1);
		puerpera("u2", "p2", "c2", 1);
		puerpera("u4", "p3", "c4", 0);

		PuerperaModelQuery query = new PuerperaModelQuery();
		query.setYn(1);
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		List<PuerperaModel> page = puerperaService.queryPuerpera(query);
		assertEquals(3, query.getCount());
		assertEquals(1, page.size());
		assertEquals("u3", page.get(0).getId());

		PuerperaModelQuery byCard = new PuerperaModelQuery();
		byCard.setCardNo("c2");
		assertEquals("u2", puerperaService.findOnePuerperaByCardNo(byCard).getId());
		byCard.setCardNo("none");
		// An unknown card number yields null, not an exception.
		assertNull(puerperaService.findOnePuerperaByCardNo(byCard));
		assertEquals(2, puerperaService.queryByParentId("p1").size());

		PuerperaModel change = new PuerperaModel();
		change.setId("u1");
		change.setHospitalId("h2");
		// updatePuerpera takes the target id from the model itself. The card number c1 surviving
		// shows that only the fields that were set are written.
		puerperaService.updatePuerpera(change);
		PuerperaModel updated = puerperaService.findOnePuerperaById("u1");
		assertEquals("h2", updated.getHospitalId());
		assertEquals("c1", updated.getCardNo());

		// queryGuidesAndPage(1, 2) counts all four records, including u4 with yn 0. Its first page
		// is expected to hold u2 and then u3.
		Page<PuerperaModel> all = puerperaService.queryGuidesAndPage(1, 2);
		assertEquals(4, all.getTotalCount());
		assertEquals(2, all.getResult().size());
		assertEquals("u2", all.getResult().get(0).getId());
		assertEquals("u3", all.getResult().get(1).getId());
	}
}

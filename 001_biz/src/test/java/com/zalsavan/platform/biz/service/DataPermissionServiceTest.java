/*
 * Tests data permissions stored as one document per user. addOrUpdatePermission inserts new models
 * for users 7 and 8. Given the stored model with its id, it then replaces that model's
 * per-organisation map and area permission. A model whose id matches nothing is expected to leave
 * the collection unchanged, neither inserting a row nor touching user 8.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.MongoTestBase;
import com.zalsavan.platform.pojo.DataPermissionsModel;
import com.zalsavan.platform.query.DataPermissionsModelQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class DataPermissionServiceTest extends MongoTestBase {

	@Autowired
	private DataPermissionService dataPermissionService;

	private static DataPermissionsModel.SimplePermission permission(int type) {
		DataPermissionsModel.SimplePermission permission = new DataPermissionsModel.SimplePermission();
		permission.setType(type);
		return permission;
	}

	/**
	 * A null userId sets no filter, so every stored model comes back.
	 */
	private List<DataPermissionsModel> query(Integer userId) {
		DataPermissionsModelQuery query = new DataPermissionsModelQuery();
		query.setUserId(userId);
		return dataPermissionService.queryPermission(query);
	}

	@Test
	public void addsAndUpdatesPermissionsPerUser() {
		for (int userId = 7; userId <= 8; userId++) {
			DataPermissionsModel model = new DataPermissionsModel();
			model.setUserId(userId);
			// Each user starts with one permission of type 1, keyed o7 or o8.
			model.addOnePer("o" + userId, permission(1));
			dataPermissionService.addOrUpdatePermission(model);
		}
		assertEquals(2, query(null).size());

		DataPermissionsModel stored = query(7).get(0);
		assertNotNull(stored.getId());
		assertEquals(Integer.valueOf(1), stored.getData().get("o7").getType());

		// The stored model is changed in place and saved again. Its id makes the call an update,
		// so user 7 ends with o7 and o9 in a single document.
		stored.addOnePer("o9", permission(2));
		stored.setAreaPermission("[{\"provinceId\":\"p1\"}]");
		dataPermissionService.addOrUpdatePermission(stored);
		DataPermissionsModel updated = query(7).get(0);
		assertEquals(2, updated.getData().size());
		assertEquals(Integer.valueOf(2), updated.getData().get("o9").getType());
		assertEquals("[{\"provinceId\":\"p1\"}]", updated.getAreaPermission());
		// User 8's map is untouched by user 7's update.
		assertEquals(1, query(8).get(0).getData().size());

		// an id that matches nothing changes nothing
		DataPermissionsModel unknown = new DataPermissionsModel();
		unknown.setId("unknown");
		unknown.setUserId(8);
		dataPermissionService.addOrUpdatePermission(unknown);
		assertEquals(2, query(null).size());
		assertEquals(1, query(8).size());
	}
}

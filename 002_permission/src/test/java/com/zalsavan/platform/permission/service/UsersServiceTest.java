package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.biz.service.SyncDataService;
import com.zalsavan.platform.common.pojo.SyncDataModel;
import com.zalsavan.platform.common.utils.Config;
import com.zalsavan.platform.common.utils.LymsEncodeUtil;
import com.zalsavan.platform.permission.PermissionTestBase;
import com.zalsavan.platform.permission.model.Users;
import com.zalsavan.platform.permission.model.UsersQuery;
import com.zalsavan.platform.query.SyncDataQuery;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class UsersServiceTest extends PermissionTestBase {

	@Autowired
	private UsersService usersService;
	@Autowired
	private SyncDataService syncDataService;

	private Users user(String name, int loginCenterId) {
		Users users = new Users();
		users.setName(name);
		users.setLoginCenterId(loginCenterId);
		users.setYn(1);
		usersService.addUsers(users);
		return users;
	}

	private List<Integer> syncedIds(String action) {
		SyncDataQuery query = new SyncDataQuery();
		query.setAction(action);
		query.setStatus(1);
		List<Integer> ids = new ArrayList<Integer>();
		for (SyncDataModel model : syncDataService.querySyncData(query)) {
			ids.add(Integer.valueOf(LymsEncodeUtil.aesDecrypt(model.getDataId(), Config.getItem("mongo_crypto_key", "0"))));
		}
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void addsQueriesPagesAndDeletesUsersQueueingSyncRecords() {
		int center = 100000 + new Random().nextInt(100000000);
		Users a = user("A", center);
		Users b = user("B", center);
		Users c = user("C", center);
		b.setName("B2");
		usersService.updateUsers(b);
		assertEquals("B2", usersService.getUsers(b.getId()).getName());
		assertEquals(a.getId(), usersService.getUsersByLoginCenterId(center).getId());
		assertNull(usersService.getUsersByLoginCenterId(-center));

		UsersQuery query = new UsersQuery();
		query.setLoginCenterId(center);
		query.setNeed("y");
		query.setPage(2);
		query.setLimit(2);
		assertEquals(c.getId(), usersService.queryUsers(query).get(0).getId());
		assertEquals(3, query.getCount());
		query.setPage(1);
		assertEquals(Arrays.asList(a.getId(), b.getId()), ids(usersService.queryUsers2(query)));
		assertEquals(3, usersService.queryUsersCount(query));

		usersService.deleteUsers(a.getId());
		assertNull(usersService.getUsers(a.getId()));
		assertEquals(b.getId(), usersService.getUsersByLoginCenterId(center).getId());

		// each write queued a sync record keyed by the row id
		assertEquals(Arrays.asList(a.getId(), b.getId(), c.getId()), syncedIds("MysqlAdd"));
		assertEquals(Arrays.asList(b.getId()), syncedIds("MysqlUpdate"));
		assertEquals(Arrays.asList(a.getId()), syncedIds("MysqlDel"));
	}

	private List<Integer> ids(List<Users> list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Users users : list) {
			ids.add(users.getId());
		}
		return ids;
	}
}

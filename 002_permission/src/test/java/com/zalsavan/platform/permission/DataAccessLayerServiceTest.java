/*
 * Checks the bean lookup and startup flag reached through UsersServiceImpl: getBean resolves a
 * type to its one matching Spring bean and gives null when several beans match, and
 * getStartUpModel reads the startup setting.
 */
package com.zalsavan.platform.permission;

import com.zalsavan.platform.permission.service.TokenService;
import com.zalsavan.platform.permission.service.impl.UsersServiceImpl;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DataAccessLayerServiceTest extends PermissionTestBase {

	@Autowired
	private UsersServiceImpl usersService;
	@Autowired
	private TokenService tokenService;

	@Test
	public void looksUpBeansAndReadsStartup() {
		// The TokenService found by type must be the very instance Spring injected here, so the
		// lookup uses the same context.
		assertSame(tokenService, usersService.getBean(TokenService.class));
		// every permission service is a DataAccessLayerService: more than one match gives null
		assertNull(usersService.getBean(DataAccessLayerService.class));
		// server.startup=1 in config.properties
		assertTrue(usersService.getStartUpModel());
	}
}

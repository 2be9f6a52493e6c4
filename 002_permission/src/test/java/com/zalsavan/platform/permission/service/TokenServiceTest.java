/*
 * Runs TokenService through one user's token life: issue with the default and a given lifetime,
 * resolve to the user id, validate, reset, and revoke all of the user's tokens, with and without a
 * prefix. It also checks that unknown tokens give false and null, and that revocation still
 * reaches a long-lived token after a shorter one issued later has expired.
 */
package com.zalsavan.platform.permission.service;

import com.zalsavan.platform.common.utils.Config;
import com.zalsavan.platform.permission.PermissionTestBase;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Random;

import static org.junit.Assert.*;

public class TokenServiceTest extends PermissionTestBase {

	@Autowired
	private TokenService tokenService;

	@Test
	public void issuesFindsRefreshesAndDeletesTokens() throws Exception {
		Integer user = 100000 + new Random().nextInt(100000000);
		String first = tokenService.createToken(user);
		String second = tokenService.createToken(user, 60);
		// Two tokens for the same user differ, yet both resolve to that user.
		assertNotEquals(first, second);
		// Issued tokens start with the token.prefix setting, or default when unset, the same
		// prefix the second deleteAllToken form takes.
		assertTrue(first.startsWith(Config.getItem("token.prefix", "default")));
		assertEquals(user, tokenService.getUserId(first));
		assertEquals(user, tokenService.getUserId(second));
		assertTrue(tokenService.validToken(first));
		assertTrue(tokenService.validToken(second, 60));
		// resetToken gives true for a live token and false once it is revoked.
		assertTrue(tokenService.resetToken(second));

		tokenService.deleteAllToken(user);
		assertNull(tokenService.getUserId(first));
		assertFalse(tokenService.validToken(second));
		assertFalse(tokenService.resetToken(first));

		// the second form deletes the tokens listed under the given prefix
		String third = tokenService.createToken(user);
		tokenService.deleteAllToken(user, Config.getItem("token.prefix", "default"));
		assertNull(tokenService.getUserId(third));

		assertFalse(tokenService.validToken("unknown-token"));
		assertNull(tokenService.getUserId("unknown-token"));

		// a short-lived token issued after a long-lived one leaves the long one revocable
		String longLived = tokenService.createToken(user);
		// Lifetime 1 against the 1500 ms sleep means this token has expired before deleteAllToken
		// runs.
		tokenService.createToken(user, 1);
		Thread.sleep(1500);
		tokenService.deleteAllToken(user);
		assertNull(tokenService.getUserId(longLived));
	}
}

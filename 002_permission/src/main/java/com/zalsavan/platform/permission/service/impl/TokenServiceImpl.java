/*
 * Issues and checks tokens kept in Redis: each token key maps to a user id with a lifetime, and
 * each user has an index key listing their tokens. createToken writes both; the validate, reset
 * and user lookup methods renew a live token's lifetime on every read; deleteAllToken walks the
 * index to remove each listed token and then the index.
 */
package com.zalsavan.platform.permission.service.impl;

import com.zalsavan.platform.common.cache.redis.RedisUtils;
import com.zalsavan.platform.common.utils.Config;
import com.zalsavan.platform.common.utils.TokenUtils;
import com.zalsavan.platform.permission.service.TokenService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class TokenServiceImpl implements TokenService {

	/**
	 * Default lifetime, 60*60*24*7 = 604800 seconds (seven days); ams_seconds is 3600 (one hour).
	 */
	final static Integer seconds = 60 * 60 * 24 * 7; //秒
	final static Integer ams_seconds = 60 * 60; //秒
	private String prefix = null;

	private String getPrefix() {
		// Read from Config on first use, falling back to "default", and reused after that.
		if (prefix == null) {
			prefix = Config.getItem("token.prefix", "default");
		}
		return prefix;
	}

	private Integer getSeconds() {
		// With prefix "ams" getUserId renews tokens to 3600 seconds; any other prefix keeps
		// 604800.
		if ("ams".equals(getPrefix())) {
			return ams_seconds;
		}
		return seconds;
	}

	/**
	 * Synchronized, so two calls at once cannot both rewrite the index and lose a token.
	 */
	@Override
	public synchronized String createToken(Integer userId, Integer second) {
		String token = getPrefix() + TokenUtils.getToken(UUID.randomUUID().toString());
		RedisUtils.setObj(token, userId, second);

		//管理用户token列表
		List<String> list = new ArrayList<String>();
		List<String> delList = new ArrayList<String>();
		String tokenListKey = getPrefix() + "_tokenlist_" + userId;
		Object obj = RedisUtils.getObj(tokenListKey);
		if (obj != null) {
			list = (List<String>) obj;
		}

		//判断token是不是过期(过期需要删除)
		for (String key : list) {
			// A listed token whose key no longer exists has expired or been deleted, so it is
			// dropped before the new one is appended.
			if (!RedisUtils.existsObj(key)) {
				delList.add(key);
			}
		}
		list.removeAll(delList);
		list.add(token);

		// The index is kept without expiry, so it outlives every listed token whatever their
		// lifetimes or refreshes; expired entries are pruned above and deleteAllToken removes it.
		RedisUtils.setObj(tokenListKey, list, null);

		return token;
	}

	@Override
	public String createToken(Integer userId) {

		return createToken(userId, seconds);
	}

	@Override
	public boolean resetToken(String token) {
		Object obj = RedisUtils.getObj(token);
		if (obj != null) {
			RedisUtils.setObj(token, obj, seconds); //重新设置超时时间
			return true;
		}
		return false;
	}

	@Override
	public boolean validToken(String token) {
		return validToken(token, seconds);
	}

	@Override
	public boolean validToken(String token, Integer second) {
		Object obj = RedisUtils.getObj(token);
		if (obj != null) {
			RedisUtils.setObj(token, obj, second); //重新设置超时时间
			return true;
		}
		return false;
	}

	@Override
	public Integer getUserId(String token) {
		Object obj = RedisUtils.getObj(token);
		if (obj != null) {
			// Renews with getSeconds() rather than the fixed lifetime, so under the "ams" prefix a
			// looked-up token is cut to one hour. The stored value must be an Integer or the cast
			// throws ClassCastException.
			RedisUtils.setObj(token, obj, getSeconds()); //重新设置超时时间
			return (Integer) obj;
		}
		return null;
	}

	@Override
	public void deleteAllToken(Integer userId) {
		//管理用户token列表
		String tokenListKey = getPrefix() + "_tokenlist_" + userId;
		Object obj = RedisUtils.getObj(tokenListKey);
		if (obj != null) {
			List<String> list = (List<String>) obj;
			for (String key : list) {
				RedisUtils.delObj(key);
			}

			RedisUtils.delObj(tokenListKey);
		}
	}

	@Override
	public void deleteAllToken(Integer userId, String prefix) {

		//管理用户token列表
		String tokenListKey = prefix + "_tokenlist_" + userId;
		Object obj = RedisUtils.getObj(tokenListKey);
		if (obj != null) {
			List<String> list = (List<String>) obj;
			for (String key : list) {
				RedisUtils.delObj(key);
			}

			RedisUtils.delObj(tokenListKey);
		}

	}

}

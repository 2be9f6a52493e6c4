package com.zalsavan.platform.common.cache.redis;

import java.nio.charset.StandardCharsets;

import com.zalsavan.platform.common.utils.Config;
import com.zalsavan.platform.common.utils.SerializUtils;

import redis.clients.jedis.Jedis;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import redis.clients.jedis.JedisPool;

/**
 * Java-serialized objects in Redis, on a Jedis pool to redis.host and redis.port of
 * config.properties (default 127.0.0.1:6379). Keys are UTF-8 strings.
 */
public final class RedisUtils {

	/**
	 * Connection and socket timeout of the pool, in milliseconds.
	 */
	private static final int TIMEOUT = 2000;

	/**
	 * volatile so the double-checked lock in getPool never hands out a partly built pool.
	 */
	private static volatile JedisPool pool;

	private RedisUtils() {
	}

	/**
	 * Built once, on first use. Config is read only then, so later changes of redis.host or
	 * redis.port have no effect. A non-numeric redis.port throws NumberFormatException here on
	 * every call.
	 */
	private static JedisPool getPool() {
		if (null == pool) {
			synchronized (RedisUtils.class) {
				if (null == pool) {
					String host = Config.getItem("redis.host", "127.0.0.1");
					int port = Integer.parseInt(Config.getItem("redis.port", "6379"));
					// the plain pool settings run no evictor thread, which would keep a JVM alive
					pool = new JedisPool(new GenericObjectPoolConfig(), host, port, TIMEOUT);
				}
			}
		}
		return pool;
	}

	/**
	 * A null key throws NullPointerException.
	 */
	private static byte[] key(String key) {
		return key.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Stores the object under key, expiring after the given seconds (no expiry for null or less
	 * than 1).
	 */
	public static void setObj(String key, Object obj, Integer seconds) {
		// Serialized before a connection is borrowed, so a serialization failure holds no
		// connection.
		byte[] value = SerializUtils.objToByte(obj);
		// try-with-resources returns the connection to the pool even when the command throws.
		try (Jedis jedis = getPool().getResource()) {
			if (null != seconds && seconds > 0) {
				jedis.setex(key(key), seconds, value);
			} else {
				jedis.set(key(key), value);
			}
		}
	}

	/**
	 * The object stored under key, or null when there is none (or it has expired).
	 */
	public static Object getObj(String key) {
		byte[] value;
		try (Jedis jedis = getPool().getResource()) {
			value = jedis.get(key(key));
		}
		// Deserialized only after the connection has gone back to the pool.
		return null == value ? null : SerializUtils.byteToObj(value);
	}

	/**
	 * Whether a value is stored under key.
	 */
	public static boolean existsObj(String key) {
		try (Jedis jedis = getPool().getResource()) {
			// Boolean.TRUE.equals yields false for a null reply instead of failing to unbox it.
			return Boolean.TRUE.equals(jedis.exists(key(key)));
		}
	}

	/**
	 * Removes the value under key.
	 */
	public static void delObj(String key) {
		try (Jedis jedis = getPool().getResource()) {
			jedis.del(key(key));
		}
	}
}

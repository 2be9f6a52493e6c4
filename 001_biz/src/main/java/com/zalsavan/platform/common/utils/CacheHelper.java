package com.zalsavan.platform.common.utils;

import java.util.concurrent.TimeUnit;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

/**
 * Builds Guava loading caches.
 */
public final class CacheHelper {

	private CacheHelper() {
	}

	/**
	 * A cache that loads missing keys with the loader, holds at most maximumSize entries and drops
	 * each entry expireMinutes minutes after it was loaded. As with any Guava LoadingCache, a
	 * loader returning null makes get() throw.
	 */
	public static <K, V> LoadingCache<K, V> cached(CacheLoader<K, V> loader, int maximumSize, int expireMinutes) {
		// Entries expire counted from when they were loaded, not from their last read, so entries
		// read often still reload every expireMinutes.
		return CacheBuilder.newBuilder()
				.maximumSize(maximumSize)
				.expireAfterWrite(expireMinutes, TimeUnit.MINUTES)
				.build(loader);
	}
}

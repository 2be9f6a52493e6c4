package com.zalsavan.platform.common.utils;

import java.util.Map;

import org.springframework.data.mongodb.core.query.Update;

/**
 * Conversions to Spring Data MongoDB objects.
 */
public final class MongoConvertHelper {

	private MongoConvertHelper() {
	}

	/**
	 * An Update that sets each entry of the map (key: field name); null for a null map.
	 */
	public static Update convertToNativeUpdate(Map<String, Object> fields) {
		if (null == fields) {
			return null;
		}
		// Every entry becomes a $set, so a null value stores null in that field instead of leaving
		// it alone.
		Update update = new Update();
		for (Map.Entry<String, Object> entry : fields.entrySet()) {
			update.set(entry.getKey(), entry.getValue());
		}
		return update;
	}
}

package com.zalsavan.platform.common.utils;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * JSON conversion on Jackson. Unknown properties are ignored when reading, and dates are written
 * as epoch milliseconds. Failures throw IllegalArgumentException.
 */
public final class JsonUtil {

	/**
	 * One mapper shared by all calls and configured only here, before any use. FAIL_ON_EMPTY_BEANS
	 * off writes an object with no properties as {} instead of throwing.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

	private JsonUtil() {
	}

	/**
	 * The object as JSON.
	 */
	public static String obj2JsonString(Object obj) {
		try {
			// A null obj writes "null", so only objects Jackson cannot serialize reach the catch.
			return MAPPER.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException("cannot write JSON of " + (null == obj ? null : obj.getClass().getName()), e);
		}
	}

	/**
	 * The collection as a JSON array.
	 */
	public static String array2JsonString(Collection<?> list) {
		return obj2JsonString(list);
	}

	/**
	 * Reads JSON into an object of the class; null for null or blank text.
	 */
	public static <T> T jkstr2Obj(String json, Class<T> clazz) {
		if (isBlank(json)) {
			return null;
		}
		try {
			// Unknown fields are skipped, and a JSON null literal gives null.
			return MAPPER.readValue(json, clazz);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read JSON as " + clazz.getName(), e);
		}
	}

	/**
	 * Reads a JSON array into a list of the element class; null for null or blank text. With a
	 * collection type as the element class (toList(json, List.class)), the elements are kept as
	 * parsed: strings, numbers, maps and lists.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> toList(String json, Class<T> clazz) {
		if (isBlank(json)) {
			return null;
		}
		try {
			// Read without an element type, so elements take their natural types:
			// "[[1,2],{"a":1}]" gives a List and a Map.
			if (Collection.class.isAssignableFrom(clazz) || Object.class == clazz) {
				return MAPPER.readValue(json, List.class);
			}
			JavaType type = MAPPER.getTypeFactory().constructCollectionType(List.class, clazz);
			// Each element is bound to clazz, and one element that does not fit fails the whole
			// list.
			return MAPPER.readValue(json, type);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read JSON as a list of " + clazz.getName(), e);
		}
	}

	/**
	 * Trims first, so JSON that is only whitespace gives null instead of a parse error.
	 */
	private static boolean isBlank(String str) {
		return null == str || str.trim().isEmpty();
	}
}

package com.zalsavan.platform.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reflection helpers.
 */
public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	/**
	 * The non-null fields of the object by name, its own class first and then its superclasses
	 * (a field hidden by a subclass field of the same name is left out). Static and synthetic
	 * fields are skipped. The map is mutable; an empty map for null.
	 */
	public static Map<String, Object> getUpdateField(Object obj) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		if (null == obj) {
			return fields;
		}
		// Holds the names already taken lower in the hierarchy; a failed add means a subclass
		// field hides this one, so it is skipped.
		Set<String> seen = new HashSet<String>();
		for (Class<?> cla = obj.getClass(); null != cla && Object.class != cla; cla = cla.getSuperclass()) {
			for (Field field : cla.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
						|| !seen.add(field.getName())) {
					continue;
				}
				Object value;
				try {
					field.setAccessible(true);
					value = field.get(obj);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("cannot read field " + field.getName(), e);
				}
				// Null values are left out, so an Update built from this map leaves those fields
				// as they are in the store.
				if (null != value) {
					fields.put(field.getName(), value);
				}
			}
		}
		return fields;
	}
}

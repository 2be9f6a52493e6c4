package com.zalsavan.platform.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * Java serialization to and from bytes. Failures throw IllegalArgumentException. Only the project's
 * own classes, the java.lang, java.util and java.math types and arrays of these are read back.
 */
public final class SerializUtils {

	private SerializUtils() {
	}

	/**
	 * The object's Java serialization.
	 */
	public static byte[] objToByte(Object obj) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(obj);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot serialize " + (null == obj ? null : obj.getClass().getName()), e);
		}
		// Read only after the try has closed the stream, which flushes the object stream's
		// buffered bytes into the array.
		return bytes.toByteArray();
	}

	/**
	 * The object that the bytes serialize.
	 *
	 * @throws IllegalArgumentException for null, bytes that are no serialized object or an object
	 *         of any other class
	 */
	public static Object byteToObj(byte[] bytes) {
		if (null == bytes) {
			throw new IllegalArgumentException("no bytes to deserialize");
		}
		// The constructor already reads the stream header, so too few bytes or a wrong header fail
		// here as IllegalArgumentException.
		try (ObjectInputStream in = new ContextObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalArgumentException("not a serialized object", e);
		}
	}

	/**
	 * Whether a class of this name may be read back: a primitive array, or a class (or array of
	 * one) of the project or of the java.lang, java.util or java.math packages.
	 */
	private static boolean allowed(String name) {
		// Number of leading '[' in an array class name, 0 for a plain class:
		// "[[Ljava.lang.String;" gives 2, "[I" gives 1.
		int dims = name.lastIndexOf('[') + 1;
		if (dims > 0 && name.charAt(dims) != 'L') {
			return true;
		}
		// Drops the brackets, the 'L' and the trailing ';': "[Ljava.util.Date;" gives
		// "java.util.Date".
		String type = dims > 0 ? name.substring(dims + 1, name.length() - 1) : name;
		// Everything before the last dot, "" for a name without one; subpackages such as
		// java.util.concurrent do not equal java.util.
		String pkg = type.substring(0, Math.max(0, type.lastIndexOf('.')));
		return type.startsWith("com.zalsavan.platform.") || "java.lang".equals(pkg) || "java.util".equals(pkg) || "java.math".equals(pkg);
	}

	/**
	 * Resolves classes with the thread's context class loader first, and refuses those that are not
	 * allowed.
	 */
	private static class ContextObjectInputStream extends ObjectInputStream {

		ContextObjectInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			// Checked before any class loader is asked, so a refused name is never looked up.
			if (!allowed(desc.getName())) {
				throw new InvalidClassException(desc.getName(), "not allowed to deserialize");
			}
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (null != loader) {
				try {
					// false keeps the class from being initialised just by resolving it.
					return Class.forName(desc.getName(), false, loader);
				} catch (ClassNotFoundException e) {
					// fall back to the default resolution
				}
			}
			// Reached when there is no context loader or it cannot find the class.
			return super.resolveClass(desc);
		}
	}
}

package com.zalsavan.platform.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * Java serialization to and from bytes. Failures throw IllegalArgumentException.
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
		return bytes.toByteArray();
	}

	/**
	 * The object that the bytes serialize.
	 *
	 * @throws IllegalArgumentException for null or bytes that are no serialized object
	 */
	public static Object byteToObj(byte[] bytes) {
		if (null == bytes) {
			throw new IllegalArgumentException("no bytes to deserialize");
		}
		try (ObjectInputStream in = new ContextObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalArgumentException("not a serialized object", e);
		}
	}

	/**
	 * Resolves classes with the thread's context class loader first.
	 */
	private static class ContextObjectInputStream extends ObjectInputStream {

		ContextObjectInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (null != loader) {
				try {
					return Class.forName(desc.getName(), false, loader);
				} catch (ClassNotFoundException e) {
					// fall back to the default resolution
				}
			}
			return super.resolveClass(desc);
		}
	}
}

/*
 * Stand-in for MongoDB, which can't be had on this machine: mongo-java-server 1.40.0 with its
 * memory backend, plus the "mapreduce" command (inline output), whose map and reduce JavaScript
 * runs on Rhino. Not part of the product; tests start it in their own JVM, and `main` runs it alone.
 */
package stubs;

import de.bwaldvogel.mongo.MongoCollection;
import de.bwaldvogel.mongo.MongoDatabase;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;
import io.netty.channel.Channel;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class MongoStandIn extends MemoryBackend {

	/**
	 * Starts a stand-in on 127.0.0.1 at the given port.
	 */
	public static MongoServer start(int port) {
		MongoServer server = new MongoServer(new MongoStandIn());
		server.bind("127.0.0.1", port);
		return server;
	}

	public static void main(String[] args) {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 27117);
		System.out.println("MongoDB stand-in listening on 127.0.0.1:" + (args.length > 0 ? args[0] : "27117"));
	}

	/**
	 * The wire handler sends every command here; mapreduce is answered by this class.
	 */
	@Override
	public CompletionStage<Document> handleCommandAsync(Channel channel, String databaseName, String command, Document query) {
		if ("mapreduce".equalsIgnoreCase(command)) {
			return CompletableFuture.completedFuture(mapReduce(databaseName, query));
		}
		return super.handleCommandAsync(channel, databaseName, command, query);
	}

	/**
	 * Runs map over each document that matches "query", with "this" the document, then reduce over
	 * each key that was emitted more than once; the results come back inline as {_id, value}.
	 */
	private Document mapReduce(String databaseName, Document command) {
		MongoDatabase database = resolveDatabase(databaseName);
		MongoCollection<?> collection = database.resolveCollection(String.valueOf(command.get(command.keySet().iterator().next())), false);
		Document filter = command.get("query") instanceof Document ? (Document) command.get("query") : new Document();
		final Map<Object, List<Object>> emitted = new LinkedHashMap<>();
		List<Document> results = new ArrayList<>();
		int input = 0;
		Context cx = Context.enter();
		try {
			final ScriptableObject scope = cx.initStandardObjects();
			scope.put("emit", scope, new BaseFunction() {
				@Override
				public Object call(Context c, Scriptable s, Scriptable thisObj, Object[] args) {
					emitted.computeIfAbsent(toJava(args[0]), k -> new ArrayList<>()).add(args.length > 1 ? args[1] : null);
					return Undefined.instance;
				}
			});
			Function map = cx.compileFunction(scope, String.valueOf(command.get("map")), "map", 1, null);
			Function reduce = cx.compileFunction(scope, String.valueOf(command.get("reduce")), "reduce", 1, null);
			if (null != collection) {
				for (Document document : collection.handleQuery(filter)) {
					input++;
					map.call(cx, scope, (Scriptable) toJs(cx, scope, document), new Object[0]);
				}
			}
			for (Map.Entry<Object, List<Object>> entry : emitted.entrySet()) {
				List<Object> values = entry.getValue();
				Object value = values.size() == 1 ? values.get(0)
						: reduce.call(cx, scope, scope, new Object[] {toJs(cx, scope, entry.getKey()), cx.newArray(scope, values.toArray())});
				Document result = new Document("_id", entry.getKey());
				result.put("value", toJava(value));
				results.add(result);
			}
		} finally {
			Context.exit();
		}
		Document counts = new Document("input", input);
		counts.put("emit", emitted.values().stream().mapToInt(List::size).sum());
		counts.put("output", results.size());
		Document response = new Document("results", results);
		response.put("counts", counts);
		response.put("timeMillis", 0);
		response.put("ok", 1.0);
		return response;
	}

	private static Object toJs(Context cx, Scriptable scope, Object value) {
		if (value instanceof Document) {
			Scriptable object = cx.newObject(scope);
			for (Map.Entry<String, Object> entry : ((Document) value).entrySet()) {
				object.put(entry.getKey(), object, toJs(cx, scope, entry.getValue()));
			}
			return object;
		}
		if (value instanceof List) {
			List<?> list = (List<?>) value;
			Object[] items = new Object[list.size()];
			for (int i = 0; i < items.length; i++) {
				items[i] = toJs(cx, scope, list.get(i));
			}
			return cx.newArray(scope, items);
		}
		if (value instanceof Instant) {
			// the memory backend keeps BSON dates as Instant
			return toJs(cx, scope, Date.from((Instant) value));
		}
		if (value instanceof Date) {
			return cx.newObject(scope, "Date", new Object[] {(double) ((Date) value).getTime()});
		}
		if (value instanceof String || value instanceof Number || value instanceof Boolean || null == value) {
			return value;
		}
		return value.toString();
	}

	private static Object toJava(Object value) {
		if (value instanceof NativeArray) {
			List<Object> list = new ArrayList<>();
			for (Object item : (NativeArray) value) {
				list.add(toJava(item));
			}
			return list;
		}
		if (value instanceof Scriptable && "Date".equals(((Scriptable) value).getClassName())) {
			return Context.jsToJava(value, Date.class);
		}
		if (value instanceof NativeObject) {
			Document document = new Document();
			for (Map.Entry<Object, Object> entry : ((NativeObject) value).entrySet()) {
				document.put(String.valueOf(entry.getKey()), toJava(entry.getValue()));
			}
			return document;
		}
		if (value instanceof CharSequence) {
			return value.toString();
		}
		return value instanceof Undefined ? null : value;
	}
}

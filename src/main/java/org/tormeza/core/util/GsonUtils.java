/*
 * Static helpers that turn objects into JSON text and back through one shared Gson, either as a
 * bare value or wrapped in a one-key object whose key is the root name.
 */
package org.tormeza.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GsonUtils {

	/**
	 * Shared by every method; Gson instances are thread-safe, so concurrent callers can use this
	 * one.
	 */
	private static final Gson GSON = new Gson();

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}

	/**
	 * For example, root "person" gives {"person":{...}}, with the object's own JSON as the sole
	 * value.
	 */
	public static String toJson(Object object, String root) {
		JsonObject wrapper = new JsonObject();
		wrapper.add(root, GSON.toJsonTree(object));
		return GSON.toJson(wrapper);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}

	public static <T> T fromJson(String json, String root, Class<T> clazz) {
		// Parses the whole text into a tree first, so only the value under root reaches Gson.
		JsonObject wrapper = JsonParser.parseString(json).getAsJsonObject();
		return GSON.fromJson(wrapper.get(root), clazz);
	}
}

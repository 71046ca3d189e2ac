/*
 * Renders a map of named values as "<key: value, ...>", expanding arrays element by element; an
 * empty map gives "<>" and entry order follows the HashMap.
 */
package org.tormeza.core.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SexyToString {

	public static String toString(HashMap<String, Object> props) {
		StringBuilder sb = new StringBuilder();
		sb.append("<");
		Iterator<Map.Entry<String, Object>> iterator = props.entrySet().iterator();
		// The first entry is written without a separator so that only later entries get the ", "
		// prefix.
		if (iterator.hasNext()) {
			Map.Entry<String, Object> f = iterator.next();
			sb.append(stringifyField(f));
		}
		while (iterator.hasNext()) {
			Map.Entry<String, Object> f = iterator.next();
			sb.append(", " + stringifyField(f));
		}
		sb.append(">");
		return sb.toString();
	}

	private static String stringifyField(Map.Entry<String, Object> f) {
		return f.getKey() + ": " + convertToString(f.getValue());
	}

	// todo: might want to add more processing of the object, like it not response
	// to
	// toString
	private static String convertToString(Object o) {
		if (o == null) {
			return "null";
		}
		// An int array {1, 2} becomes "[1, 2]" via the list's toString; nested arrays are not
		// expanded further.
		if (o.getClass().isArray()) {
			int length = Array.getLength(o);
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < length; i++) {
				Object item = Array.get(o, i);
				list.add(item);
			}
			return list.toString();
		}
		return o.toString();
	}

}

/*
 * Checks the text SexyToString builds from a map: angle brackets, key-colon-value pairs, arrays
 * expanded, nulls shown as null, and an empty map as <>.
 */
package org.tormeza.core.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;

public class SexyToStringTest {

	@Test
	public void printsValuesArraysAndNulls() {
		// LinkedHashMap keeps insertion order, so the expected string stays stable.
		HashMap<String, Object> props = new LinkedHashMap<String, Object>();
		props.put("name", "ann");
		props.put("ids", new int[] { 1, 2 });
		props.put("none", null);

		assertEquals("<name: ann, ids: [1, 2], none: null>", SexyToString.toString(props));
		assertEquals("<>", SexyToString.toString(new HashMap<String, Object>()));
	}
}

/*
 * Checks that Diff keeps added items, drops named ones while ignoring unknown names, and prints
 * the rest in insertion order.
 */
package org.tormeza.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DiffTest {

	@Test
	public void recordsDropsListsAndPrintsChanges() {
		Diff diff = new Diff("user");
		diff.addItem("a", 1, 2);
		diff.addItem("b", "x", "y");
		diff.addItem("c", null, true);
		diff.removeItems("c", "missing");

		assertEquals(2, diff.getItems().size());
		assertEquals("user - [ a: 1 -> 2, b: x -> y ]", diff.toString());
	}
}

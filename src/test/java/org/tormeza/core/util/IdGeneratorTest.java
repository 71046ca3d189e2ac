/*
 * Checks that IdGenerator counts up from its seed, that building a second generator does not
 * change the first, and that getRandomInt never goes negative over 1000 draws.
 */
package org.tormeza.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdGeneratorTest {

	@Test
	public void handsOutSequenceAndNonNegativeRandoms() {
		IdGenerator generator = new IdGenerator(100);
		assertEquals(100, generator.getAndIncrement());
		assertEquals(101, generator.getAndIncrement());
		new IdGenerator();
		assertEquals(102, generator.getAndIncrement());
		for (int i = 0; i < 1000; i++) {
			assertTrue(generator.getRandomInt() >= 0);
		}
	}
}

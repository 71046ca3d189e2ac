/*
 * Hands out sequential ints from a per-instance counter and random non-negative ints from one
 * generator shared by all instances, seeded with the class-load time.
 */
package org.tormeza.core.util;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

	private AtomicInteger sequence;
	private static Random random = new Random(new Date().getTime());

	public IdGenerator() {
		sequence = new AtomicInteger();
	}

	public IdGenerator(int initialValue) {
		sequence = new AtomicInteger(initialValue);
	}

	synchronized public int getAndIncrement() {
		return sequence.getAndIncrement();
	}

	synchronized public int getRandomInt() {
		return random.nextInt(Integer.MAX_VALUE);
	}
}

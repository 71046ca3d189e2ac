/*
 * Runs a CounterManager on a 100 ms period while capturing System.err, then checks the logged
 * counts and that the manager can be stopped and started again.
 */
package org.tormeza.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CounterManagerTest {

	@Test
	public void logsCountsEveryPeriodUntilStopped() throws Exception {
		CounterManager manager = new CounterManager();
		manager.increaseCount("logged.up");
		manager.increaseCount("logged.up");
		manager.increaseCount("logged.down");
		manager.decreaseCount("logged.down");
		// A name that was only decreased must never show up in the log.
		manager.decreaseCount("logged.never");
		manager.setPeriod(100);

		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// Standard error is redirected so the periodic lines can be read back; the finally block
		// restores it even if an assertion fails.
		System.setErr(new PrintStream(log, true));
		try {
			manager.start();
			assertTrue(manager.isStarted());
			// At a 100 ms period, 1500 ms leaves room for many log rounds.
			Thread.sleep(1500);
		} finally {
			manager.stop();
			System.setErr(err);
		}
		assertFalse(manager.isStarted());
		manager.start();
		assertTrue(manager.isStarted());
		manager.stop();

		String out = log.toString();
		// The first and last positions of the line differ only if it was logged at least twice.
		assertTrue(out, out.indexOf("logged.up Count: 2; ") < out.lastIndexOf("logged.up Count: 2; "));
		assertTrue(out, out.contains("logged.down Count: 0; "));
		assertFalse(out, out.contains("logged.never"));
	}
}

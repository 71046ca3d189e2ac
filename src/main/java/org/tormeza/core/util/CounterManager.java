/*
 * Counts named events and periodically logs every counter on a daemon timer. The counter map is
 * static, so all instances share it, while each instance owns its timer; setPeriod must come
 * before start to take effect, and stop replaces the cancelled timer so start can run again.
 */
package org.tormeza.core.util;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CounterManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(CounterManager.class);

	private static final int DEFAULT_PERIOD = 1000;

	private static Map<String, AtomicInteger> counters = new ConcurrentHashMap<String, AtomicInteger>();

	private Timer timer;

	private int period;

	private boolean started;

	public CounterManager() {
		timer = new Timer(true);
		period = DEFAULT_PERIOD;
		started = false;
	}

	public synchronized void increaseCount(String counter) {
		// putIfAbsent creates a new counter at 1; an existing one is incremented instead.
		AtomicInteger count = counters.putIfAbsent(counter, new AtomicInteger(1));
		if (count != null) {
			count.incrementAndGet();
		}
	}

	public synchronized void decreaseCount(String counter) {
		AtomicInteger count = counters.get(counter);
		// Unknown names are ignored; a count is never removed and can go below zero.
		if (count != null)
			count.decrementAndGet();
	}

	public void start() {
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				String msg = "";
				for (String key : counters.keySet()) {
					msg += String.format("%s Count: %d", key, counters.get(key).get()) + "; ";
				}
				if (!msg.isEmpty())
					LOGGER.info(msg);
			}
		}, 1000, period);
		started = true;
	}

	public void stop() {
		timer.cancel();
		timer = new Timer(true);
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public void setPeriod(int period) {
		this.period = period;
	}
}

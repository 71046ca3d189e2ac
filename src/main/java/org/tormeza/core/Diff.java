/*
 * Records named changes, each pairing an origin value with a current value, under a description;
 * items sit in a concurrent map keyed by name, so re-adding a name replaces its item.
 */
package org.tormeza.core;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Diff {
	private String description;
	private Map<String, Item> items;

	public Diff() {
		this(null);
	}

	public Diff(String description) {
		this.description = description;
		// The map rejects null keys, so addItem with a null name throws NullPointerException; null
		// origin or current values are fine inside an Item.
		this.items = new ConcurrentHashMap<String, Item>();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Collection<Item> getItems() {
		return items.values();
	}

	public void addItem(String name, Object origin, Object current) {
		this.items.put(name, new Item(name, origin, current));
	}

	public void removeItems(String... names) {
		for (String name : names) {
			this.items.remove(name);
		}
	}

	public String toString() {
		List<String> itemStrings = new ArrayList<String>();
		for (Item item : getItems()) {
			itemStrings.add(item.toString());
		}
		// Description "user" with item age 1 to 2 gives "user - [ age: 1 -> 2 ]"; item order
		// follows the map, not insertion.
		return String.format("%s - [ %s ]", this.description, Joiner.on(", ").join(itemStrings));
	}

	public static class Item {
		private String name;
		private Object origin;
		private Object current;

		public Item(String name, Object origin, Object current) {
			this.name = name;
			this.origin = origin;
			this.current = current;
		}

		public String getName() {
			return name;
		}

		public Object getOrigin() {
			return origin;
		}

		public Object getCurrent() {
			return current;
		}

		public String toString() {
			return String.format("%s: %s -> %s", name, origin, current);
		}
	}
}

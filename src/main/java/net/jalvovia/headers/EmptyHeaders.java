/*
 * Headers implementation with no entries: entries returns the shared NoElementsSet, get answers
 * null for every name, and appendTo hands iteration to StringValuesDefaults.forEachEntry. INSTANCE
 * is the shared instance.
 */
package net.jalvovia.headers;

import java.util.Set;

import collections.NoElementsSet;
import functions.Invoker;
import stringvalues.StringValuesDefaults;

public final class EmptyHeaders implements Headers {
	public EmptyHeaders() {}

	@Override
	public final Set entries() {
		return NoElementsSet.INSTANCE;
	}
	@Override
	public final boolean isCaseInsensitive() {
		return true;
	}
	@Override
	public final void appendTo(Invoker invoker) {
		StringValuesDefaults.forEachEntry(this, invoker);
	}
	@Override
	public final String get(String name) {
		return null;
	}
	@Override
	public final String toString() {
		return "Headers " + entries();
	}

	public static final EmptyHeaders INSTANCE = new EmptyHeaders();
}

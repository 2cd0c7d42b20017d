/*
 * Parameters implementation holding no entries, shared through INSTANCE; entries returns
 * NoElementsSet and appendTo defers to StringValuesDefaults.forEachEntry.
 */
package net.jalvovia.headers;

import java.util.Set;

import collections.NoElementsSet;
import functions.Invoker;
import stringvalues.StringValuesDefaults;

public final class EmptyParameters implements Parameters {
	public EmptyParameters() {}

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
	public final boolean equals(Object other) {
		return other instanceof Parameters && ((Parameters)other).isEmpty();
	}
	@Override
	public final boolean isEmpty() {
		return true;
	}
	@Override
	public final String toString() {
		return "Parameters " + entries();
	}

	public static final EmptyParameters INSTANCE = new EmptyParameters();
}

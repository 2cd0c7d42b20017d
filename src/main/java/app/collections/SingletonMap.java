/*
 * Map built on MapImpl that only answers lookups for LocalKey keys and LocalValue values,
 * returning false, null or the given default for anything else before the parent lookup runs.
 * EMPTY_MAP is a shared instance over MapNode.EMPTY with size zero.
 */
package app.collections;

import locals.LocalKey;
import locals.LocalMap;
import locals.LocalValue;

import persistent.MapImpl;
import persistent.MapNode;

public final class SingletonMap extends MapImpl implements LocalMap {
	public SingletonMap(MapNode source, int size) {
		super(source, size);
	}

    public static final Marker Companion = new Marker();
    public static final SingletonMap EMPTY_MAP = new SingletonMap(MapNode.EMPTY, 0);

    @Override
    public final boolean containsKey(Object key) {
        // A null key also fails the instanceof test, so it yields false without reaching the
        // superclass.
        if (!(key instanceof LocalKey)) {
            return false;
        }
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof LocalValue)) {
            return false;
        }
        return super.containsValue(value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return super.get(key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }
        return super.getOrDefault(key, defaultValue);
    }
}

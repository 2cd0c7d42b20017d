/*
 * Property delegate that reads a property by passing its name to a loader function and writes it
 * by passing a name-value Pair to a storer function. Written values are also kept in a volatile
 * field, but reads always go back to the loader.
 */
package app.hook;

import hutool.adapters.SystemClockThreadFactory;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.reflect.KProperty;

public final class PrefsDelegate implements ReadWriteProperty {
    public static final DelegateCompanion Companion;
    public static final ExecutorService executor;
    public final Function1 loader;
    public volatile Object cachedValue;
    public final Function1 storer;

    static {
        Companion = new DelegateCompanion();
        // One single-thread executor is built at class load and shared by every instance.
        executor = Executors.newSingleThreadExecutor(new SystemClockThreadFactory(1));
    }

    public PrefsDelegate(Function1 getter, Function1 setter) {
        this.loader = getter;
        this.storer = setter;
    }

    public final Object loadValue(KProperty property) {
        return this.loader.invoke(property.getName());
    }

    public final void storeValue(Object newValue, KProperty property) {
        // The cache is updated before the storer runs, so it holds the new value even if storing
        // throws.
        this.cachedValue = newValue;
        this.storer.invoke(new Pair(property.getName(), newValue));
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final Object getValue(Object obj, KProperty property) {
        return loadValue(property);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final void setValue(Object obj, KProperty property, Object value) {
        storeValue(value, property);
    }
}

package app.hook2;

import hutool.adapters.SystemClockThreadFactory;

import app.callbacks.ColorChooserDialog;

import app.action.ActionFunction;

import app.unit.KeyValue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.reflect.KProperty;

/**
 * Property delegate that reads each value through loader and writes through storer, both keyed by
 * the property's name.
 */
public final class PrefsDelegate implements ColorChooserDialog {
    public static final DelegateCompanion Companion;
    public static final ExecutorService executor;
    public final ActionFunction loader;
    public volatile Object cachedValue;
    public final ActionFunction storer;

    static {
        DelegateCompanion interfacePlayFocusChecker = new DelegateCompanion();
        Companion = interfacePlayFocusChecker;
        // One single-thread executor shared by all instances, created when the class loads.
        executor = Executors.newSingleThreadExecutor(new SystemClockThreadFactory(1));
    }

    public PrefsDelegate(ActionFunction getter, ActionFunction setter) {
        this.loader = getter;
        this.storer = setter;
    }

    /**
     * Reads always go to loader; this class writes cachedValue on every store but never reads it.
     */
    public final Object loadValue(KProperty property) {
        return this.loader.invoke(property.getName());
    }

    public final void storeValue(Object newValue, KProperty property) {
        this.cachedValue = newValue;
        this.storer.invoke(new KeyValue(property.getName(), newValue));
    }

    @Override // app.callbacks.ColorChooserDialog
    public final Object getValue(Object obj, KProperty property) {
        return loadValue(property);
    }

    @Override // app.callbacks.ColorChooserDialog
    public final void setValue(Object obj, KProperty property, Object value) {
        storeValue(value, property);
    }
}

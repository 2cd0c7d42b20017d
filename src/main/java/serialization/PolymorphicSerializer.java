/*
 * Serializer for a polymorphic base KClass whose descriptor is built lazily. The constructor
 * creates the lazy holder with util.CoroutineRunner.createLazy, giving it a TypedValue2 that holds
 * this serializer. getDescriptor reads that holder's value and casts it to SerialDescriptor.
 * toString reports the base class.
 */
package serialization;

import lambdas.TypedValue2;

import kotlin.reflect.KClass;

import kotlinx.serialization.descriptors.SerialDescriptor;

import lazy.LazyValue;

import app.collections.public__2;

public final class PolymorphicSerializer extends serialinternal.PolymorphicBase {

    public final KClass kClass;
    public final public__2 nothing;
    public final Object descriptorLazy;

    public PolymorphicSerializer(KClass kClass) {
        this.kClass = kClass;
        this.nothing = public__2.INSTANCE;
        this.descriptorLazy = util.CoroutineRunner.createLazy(2, new TypedValue2(this, 14));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) ((LazyValue) this.descriptorLazy).getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.kClass + ')';
    }

}

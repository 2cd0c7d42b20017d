package kotlin.reflect.jvm.internal.impl.resolve.constants;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypedArrayValue extends ArrayValue {
    private final KotlinType type;

    public final KotlinType getType() {
        return this.type;
    }

    /**
     * The lambda ignores its argument and returns this type; getType exposes the same object
     * directly.
     */
    public TypedArrayValue(List<? extends ConstantValue<?>> list, KotlinType type) {
        // the array's type is fixed, whatever module it is resolved in
        super(list, descriptor -> type);
        this.type = type;
    }
}

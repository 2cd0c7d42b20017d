package util.factory;

import cn.hutool.core.builder.Builder;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Builds a new, empty {@link HashMap} on each call.
 */
public final class HashMapBuilder implements Builder, Serializable {


    @Override
    public final Object build() {
        // Each call builds a separate map, never a shared instance.
        return new HashMap<>();
    }
}

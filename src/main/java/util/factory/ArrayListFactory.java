package util.factory;

import cn.hutool.core.lang.func.Func0;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Creates a new, empty {@link ArrayList} on each call.
 */
public final class ArrayListFactory implements Func0, Serializable {


    @Override
    public final Object call() {
        // Each call returns a fresh list, so no two callers share one.
        return new ArrayList<>();
    }
}

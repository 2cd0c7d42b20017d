/*
 * Wraps a target object and a numeric kind into a java.util.function.Function, so one class can
 * stand in for eleven different static calls. Each of these calls takes the target together with
 * the argument passed to apply.
 */
package util.factory;

import transform.KeyedTransform;

import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.map.multi.Table;
import cn.hutool.core.util.ReflectUtil;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

/**
 * Dispatch non-functional methods to function.
 */
public final class DispatchFunction implements Function<Object, Object> {

    /**
     * Dispatch code.
     */
    public final int kind;

    /**
     * Target object.
     */
    public final Object target;

    /**
     * Constructor method.
     *
     * @param target Target object
     * @param kind   Dispatch code
     */
    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object k) {
        // kind picks both the method called and the argument type expected: 0 to 5 need a Map, 6 a
        // Field, and 7 a KeyedTransform applied to target. 8, 9 and any other value need a
        // TreeEntry, and an argument of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return Table.final__3(target, (Map) k);
            case 1:
                return Table.extends__3(target, (Map) k);
            case 2:
                return Table.break__3(target, (Map) k);
            case 3:
                return Table.finally__2(target, (Map) k);
            case 4:
                return Table.case__3(target, (Map) k);
            case 5:
                return Table.catch__3(target, (Map) k);
            case 6:
                return ReflectUtil.case__3(target, (Field) k);
            case 7:
                return ((KeyedTransform) k).transform(target);
            case 8:
                return ForestMap.class__3(target, (TreeEntry) k);
            case 9:
                return ForestMap.continue__3(target, (TreeEntry) k);
            default:
                return ForestMap.default__2(target, (TreeEntry) k);
        }
    }
}

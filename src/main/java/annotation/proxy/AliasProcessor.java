/*
 * Adapts a two-argument callback over attribute names and AnnotationAttribute values to one of two
 * static helpers in AliasAnnotationPostProcessor. Each call passes along the LinkedForestMap of
 * aliases and the Map of attributes captured at construction. Which helper runs is fixed by the
 * constructor overload used, and that choice is recorded in mode.
 */
package annotation.proxy;

import cn.hutool.core.annotation.AliasAnnotationPostProcessor;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.map.LinkedForestMap;

import java.util.Map;
import java.util.function.BiConsumer;

public final class AliasProcessor implements BiConsumer {
    public final Map attributes;
    public final LinkedForestMap aliases;
    /**
     * 0 selects assert__3 and any other value selects break__3; since the field is final, only the
     * constructors set it.
     */
    public final int mode;

    /**
     * Taking aliases first selects mode 1, so the two constructors differ only in parameter order.
     */
    public AliasProcessor(LinkedForestMap aliases, Map attributes) {
        this.mode = 1;
        this.aliases = aliases;
        this.attributes = attributes;
    }

    @Override
    public final void accept(Object key, Object value) {
        int mode = this.mode;
        // These casts throw ClassCastException if the map being iterated holds other key or value
        // types.
        String string = (String) key;
        AnnotationAttribute annotationAttribute = (AnnotationAttribute) value;
        switch (mode) {
            case 0:
                AliasAnnotationPostProcessor.assert__3(annotationAttribute, this.aliases, string, this.attributes);
                return;
            default:
                AliasAnnotationPostProcessor.break__3(annotationAttribute, this.aliases, string, this.attributes);
                return;
        }
    }

    /**
     * Taking attributes first selects mode 0.
     */
    public AliasProcessor(Map attributes, LinkedForestMap aliases) {
        this.mode = 0;
        this.attributes = attributes;
        this.aliases = aliases;
    }
}

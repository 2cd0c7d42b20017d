/*
 * Runtime-retained annotation naming a serializer class; with defaults to KSerializer.class when
 * unset.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedWith {
    Class with() default KSerializer.class;
}

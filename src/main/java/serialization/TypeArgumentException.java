/*
 * SerialFormatException that carries a list of types and takes another TypeArgumentException as
 * its cause.
 */
package serialization;

import java.util.List;

public final class TypeArgumentException extends SerialFormatException {
    public final List types;

    public TypeArgumentException(List items, String message, TypeArgumentException exception) {
        super(message, exception);
        this.types = items;
    }
}

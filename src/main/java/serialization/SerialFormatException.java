/*
 * IllegalArgumentException subtype for serialization format errors, with or without a cause.
 */
package serialization;

public class SerialFormatException extends IllegalArgumentException {
    public SerialFormatException(String message) {
        super(message);
    }

    public SerialFormatException(String message, Throwable cause) {
        super(message, cause);
    }

}

/*
 * Exception carrying a caller-supplied message, thrown as a MalformedInputException with input
 * length zero; getMessage returns that text.
 */
package errors;

import java.nio.charset.MalformedInputException;

public final class MessageException extends MalformedInputException {
    public final String message;

    public MessageException(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}

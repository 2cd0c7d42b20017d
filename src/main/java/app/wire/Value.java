/*
 * Wraps one Message so that Group can hold it as a list entry. write returns the offset of a
 * two-slot table.
 */
package app.wire;

import app.builder.Builder;
import app.table.Table;

import pack.Token;

public final class Value extends Table {
    public static final DefaultCompanion Companion = new DefaultCompanion();
    public Message text;

    public Value() {
    }

    /**
     * Fills the given Value with a new Message whose text is a kind-5 Token, replacing any message
     * it held.
     */
    public static void wrapString(Value value, String string) {
        Message message = new Message(0);
        message.text = new Token(string, 5);
        value.text = message;
    }

    /**
     * Writes this value as a table of two slots, the message in slot 1.
     */
    public final int write(Builder builder) {
        Message text = this.text;
        // Without a message, slot 1 gets 0, which is how null entries from Field.setValues end up
        // written.
        int n = text != null ? text.write(builder) : 0;
        builder.startTable(2);
        builder.slot(1, n);
        builder.slot(0, 0);
        int offset = builder.endTable();
        builder.finish(offset);
        return offset;
    }
}

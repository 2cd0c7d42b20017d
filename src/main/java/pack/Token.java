/*
 * Token pairs a text with a mutable flags value and writes itself into a java.break__2 output
 * through writeTo. writeTo returns the int that output.class__3() produced, after passing it to
 * output.continue__3.
 */
package pack;


import switch_.BufferTable;

public final class Token extends BufferTable {

    public static final ConstCompanion Companion = new ConstCompanion();
    public final String text;
    public int flags;

    public Token(String text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    public final int writeTo(java.break__2 output) {

        String text = this.text;
        // Null text is rejected before anything is written to output.
        if (text == null) throw new IllegalArgumentException("value must not be null");
        // Empty text forces flags to 5 and stores it on the token, so the byte passed to FlagCodec
        // comes from 5 rather than from the earlier value.
        if (text.length() == 0 && this.flags != 5) {
            this.flags = 5;
        }

        int size = output.case__3(text);
        byte modifier = codec.FlagCodec.toByte(this.flags);

        output.extends__3(3);
        output.assert__3(0, size);

        // the flag byte is only written when it is not zero
        if (modifier != 0) {
            output.else__3(1, 0);
            // The byte goes at the position obtained by pre-decrementing output.break__3, and
            // catch__3[1] then takes output.default__2().
            output.assert__3.put(--output.break__3, modifier);
            output.catch__3[1] = output.default__2();
        }

        int value = output.class__3();
        output.continue__3(value);
        return value;

    }

}

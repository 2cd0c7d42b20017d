/*
 * BufferTable subtype with mutable offset and length fields and a static BreakCompanion instance.
 */
package pack;

import switch_.BufferTable;

public final class Writer extends BufferTable {

    public static final BreakCompanion Companion = new BreakCompanion();
    public int offset, length;

}

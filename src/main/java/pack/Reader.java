/*
 * BufferTable subtype with mutable offset and length fields and a static CatchCompanion instance.
 */
package pack;

import switch_.BufferTable;

public final class Reader extends BufferTable {

    public static final CatchCompanion Companion = new CatchCompanion();
    public int offset, length;

}

/*
 * Holds Value entries and an optional Reader pair, which Field.write serialises as one table.
 */
package app.wire;

import app.table.Table;

import pack.Reader;

import java.util.List;

public final class Group extends Table {
    public static final EnumCompanion Companion = new EnumCompanion();
    public List values;
    public Reader first;

    public Group() {
    }
}

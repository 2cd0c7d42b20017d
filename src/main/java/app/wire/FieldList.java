/*
 * Collects Fields for a Message; Message.write writes them as a vector.
 */
package app.wire;

import app.table.Table;

import java.util.ArrayList;
import java.util.List;

public final class FieldList extends Table {
    public static final ConstCompanion Companion = new ConstCompanion();
    public List items;

    public FieldList() {
    }

    /**
     * The list is created on the first add. Message.write calls write on each entry, so null
     * entries must not be added.
     */
    public final void add(Field field) {
        List items = this.items;
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        items.add(field);
    }

    public FieldList(int n) {
    }
}

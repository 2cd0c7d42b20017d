/*
 * Holds a message's text token, a nested FieldList and a list of value tokens, and writes them as
 * one nine-slot table. Message and Field recurse into each other: a Field's text is a Message, and
 * a Message's nested list holds Fields. Children are written before the parent table opens.
 */
package app.wire;

import app.builder.Builder;
import app.collections.CollectionStringsKt;
import app.collections.ListMapper;
import app.table.Table;

import pack.Token;

import java.util.ArrayList;
import java.util.List;

public final class Message extends Table {
    public static final BreakCompanion Companion = new BreakCompanion();
    public Token text;
    public FieldList nested;
    public ArrayList values;

    public Message() {
    }

    /**
     * Writes this message as a table of nine slots and returns its offset.
     */
    public final int write(Builder builder) {
        Token text = this.text;
        int n1 = text != null ? text.writeTo(builder) : 0;
        FieldList nested = this.nested;
        int n10;
        // The nested list becomes a three-slot table, with the items vector in slot 0. Slot 2 is
        // given 0 and slot 1 is left unset.
        if (nested != null) {
            Iterable items = nested.items;
            int itemsOffset;
            if (items != null) {
                ArrayList<Integer> arrayList = new ArrayList<Integer>(ListMapper.collectionSizeOrDefault(items, 10));
                for (Field field : (Iterable<Field>) items) {
                    arrayList.add(Integer.valueOf(field.write(builder)));
                }
                itemsOffset = builder.createVector(CollectionStringsKt.toIntArray(arrayList));
            } else {
                itemsOffset = 0;
            }
            builder.startTable(3);
            builder.slot(2, 0);
            builder.slot(0, itemsOffset);
            n10 = builder.endTable();
            builder.finish(n10);
        } else {
            n10 = 0;
        }
        ArrayList values = this.values;
        int n2;
        if (values != null) {
            ArrayList<Integer> arrayList = new ArrayList<Integer>(ListMapper.collectionSizeOrDefault(values, 10));
            for (Token token : (ArrayList<Token>) values) {
                arrayList.add(Integer.valueOf(token.writeTo(builder)));
            }
            n2 = builder.createVector(CollectionStringsKt.toIntArray(arrayList));
        } else {
            n2 = 0;
        }
        // Slot 1 holds the text, 7 the nested table and 8 the values vector; the remaining slots
        // get 0.
        builder.startTable(9);
        builder.slot(8, n2);
        builder.slot(7, n10);
        builder.slot(6, 0);
        builder.slot(5, 0);
        builder.slot(4, 0);
        builder.slot(3, 0);
        builder.slot(2, 0);
        builder.slot(1, n1);
        builder.slot(0, 0);
        int offset = builder.endTable();
        builder.finish(offset);
        return offset;
    }

    /**
     * The list is stored by reference, so Fields added afterwards are still written.
     */
    public final void setNested(FieldList fieldList) {
        this.nested = fieldList;
    }

    /**
     * Each string becomes a Token of kind 1, and the result is copied into a new list.
     */
    public final void setValues(List list) {
        ArrayList arrayList = new ArrayList<>(ListMapper.collectionSizeOrDefault(list, 10));
        for (String string : (List<String>) list) {
            arrayList.add(new Token(string, 1));
        }
        this.values = new ArrayList<>(arrayList);
    }

    public Message(int n) {
    }
}

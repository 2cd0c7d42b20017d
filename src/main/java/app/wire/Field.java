/*
 * Holds the parts of one field record and writes them out through a table builder. The setters
 * build the nested pieces: a Writer pair, a Message for the text, a Group of Values with a Reader
 * pair, and a list of Tokens. write emits every child first, finishing each inline table right
 * after its endTable. Only then does it open the fourteen-slot table that points at those
 * children, and it returns that table's offset to its caller, such as Message.write.
 */
package app.wire;

import app.builder.Builder;
import app.collections.CollectionStringsKt;
import app.collections.EmptyList;
import app.collections.ListMapper;
import app.table.Table;
import app.varint.Varint;

import pack.Reader;
import pack.Token;
import pack.Writer;

import java.util.ArrayList;
import java.util.List;

public final class Field extends Table {
    public static final CatchCompanion Companion = new CatchCompanion();
    public Token name;
    public Writer number;
    public Message text;
    public Group value;
    public ArrayList list;

    public Field() {
    }

    /**
     * Writes this field as a table of fourteen slots and returns its offset.
     */
    public final int write(Builder builder) {
        Token name = this.name;
        // An offset of 0 marks an absent part and is still passed to its slot below.
        int n12 = name != null ? name.writeTo(builder) : 0;
        Writer number = this.number;
        int n8;
        if (number != null) {
            int modifiers = number.offset;
            // setNumber(0) leads to this exception the next time write runs.
            if (modifiers == 0) {
                throw new IllegalArgumentException("modifiers must not be 0");
            }
            // setNumber always sets the length to 1, so this encodes 1 in that case.
            byte encoded = Varint.encodeLength(number.length);
            // inline table: the modifiers as an int in slot 0, the encoded byte in slot 1
            builder.startTable(2);
            if (modifiers != 0) {
                builder.prep(4, 0);
                builder.buffer.putInt(builder.space -= 4, modifiers);
                builder.vtable[0] = builder.offset();
            }
            // A zero encoded byte leaves slot 1 of this inline table unset.
            if (encoded != 0) {
                builder.prep(1, 0);
                builder.buffer.put(--builder.space, encoded);
                builder.vtable[1] = builder.offset();
            }
            n8 = builder.endTable();
            builder.finish(n8);
        } else {
            n8 = 0;
        }
        Message text = this.text;
        int n3 = text != null ? text.write(builder) : 0;
        Group group = this.value;
        int n11;
        if (group != null) {
            Iterable values = group.values;
            int valuesOffset;
            if (values != null) {
                // setValues and setValueList store null for null strings. Those nulls are written
                // here as empty Values, so the vector keeps one entry per list element.
                ArrayList<Integer> arrayList = new ArrayList<Integer>(ListMapper.collectionSizeOrDefault(values, 10));
                for (Value value : (Iterable<Value>) values) {
                    if (value == null) {
                        value = new Value();
                    }
                    arrayList.add(Integer.valueOf(value.write(builder)));
                }
                valuesOffset = builder.createVector(CollectionStringsKt.toIntArray(arrayList));
            } else {
                valuesOffset = 0;
            }
            Reader reader = group.first;
            int readerOffset;
            if (reader != null) {
                int offset = reader.offset;
                int length = reader.length;
                // inline table: two ints, stored in slots 0 and 1
                builder.startTable(2);
                if (length != 0) {
                    builder.prep(4, 0);
                    builder.buffer.putInt(builder.space -= 4, length);
                    builder.vtable[1] = builder.offset();
                }
                if (offset != 0) {
                    builder.prep(4, 0);
                    builder.buffer.putInt(builder.space -= 4, offset);
                    builder.vtable[0] = builder.offset();
                }
                readerOffset = builder.endTable();
                builder.finish(readerOffset);
            } else {
                readerOffset = 0;
            }
            // The group table points to the Reader table from slot 1 and to the values vector from
            // slot 0.
            builder.startTable(2);
            builder.slot(1, readerOffset);
            builder.slot(0, valuesOffset);
            n11 = builder.endTable();
            builder.finish(n11);
        } else {
            n11 = 0;
        }
        ArrayList list = this.list;
        int n2;
        if (list != null) {
            ArrayList<Integer> arrayList = new ArrayList<Integer>(ListMapper.collectionSizeOrDefault(list, 10));
            for (Token token : (ArrayList<Token>) list) {
                arrayList.add(Integer.valueOf(token.writeTo(builder)));
            }
            n2 = builder.createVector(CollectionStringsKt.toIntArray(arrayList));
        } else {
            n2 = 0;
        }
        // Slot 0 holds the name, 1 the number table, 3 the text message, 4 the group and 7 the
        // token list. Every other slot gets 0, and the slots are filled from 13 down to 0.
        builder.startTable(14);
        builder.slot(13, 0);
        builder.slot(12, 0);
        builder.slot(11, 0);
        builder.slot(10, 0);
        builder.slot(9, 0);
        builder.slot(8, 0);
        builder.slot(7, n2);
        builder.slot(6, 0);
        builder.slot(5, 0);
        builder.slot(4, n11);
        builder.slot(3, n3);
        builder.slot(2, 0);
        builder.slot(1, n8);
        builder.slot(0, n12);
        int offset = builder.endTable();
        builder.finish(offset);
        return offset;
    }

    /**
     * A fresh Group replaces this.value, so any Reader set earlier by setGroupNumber is dropped.
     * Call this before setGroupNumber.
     */
    public final void setValues(String ... stringArray) {
        Group group = new Group();
        group.values = new ArrayList<>(EmptyList.INSTANCE);
        for (String string : stringArray) {
            Value value;
            if (string != null) {
                value = new Value();
                Value.wrapString(value, string);
            } else {
                value = null;
            }
            List values = group.values;
            if (values == null) {
                values = new ArrayList<>();
            }
            group.values = values;
            values.add(value);
        }
        this.value = group;
    }

    /**
     * n becomes the modifiers that write requires to be nonzero.
     */
    public final void setNumber(int n) {
        Writer writer = new Writer();
        writer.offset = n;
        writer.length = 1;
        this.number = writer;
    }

    /**
     * Any existing values are kept; only the Reader is replaced, and both of its ints are set to
     * n.
     */
    public final void setGroupNumber(int n) {
        if (this.value == null) {
            this.value = new Group();
        }
        Group group = this.value;
        Reader reader = new Reader();
        reader.offset = n;
        reader.length = n;
        group.first = reader;
    }

    /**
     * Same as setValues but takes a List. It also replaces the whole Group.
     */
    public final void setValueList(List list) {
        Group group = new Group();
        group.values = new ArrayList<>(EmptyList.INSTANCE);
        for (String string : (List<String>) list) {
            Value value;
            if (string != null) {
                value = new Value();
                Value.wrapString(value, string);
            } else {
                value = null;
            }
            List values = group.values;
            if (values == null) {
                values = new ArrayList<>();
            }
            group.values = values;
            values.add(value);
        }
        this.value = group;
    }

    /**
     * Built the same way as Value.wrapString: a Message holding one Token of kind 5.
     */
    public final void setText(String string) {
        Message object = new Message(0);
        object.text = new Token(string, 5);
        this.text = object;
    }

    /**
     * The tokens are copied into a new list, so later changes to the argument do not reach this
     * field.
     */
    public final void setList(List list) {
        ArrayList arrayList = new ArrayList<>(ListMapper.collectionSizeOrDefault(list, 10));
        for (String string : (List<String>) list) {
            arrayList.add(new Token(string, 1));
        }
        this.list = new ArrayList<>(arrayList);
    }

    /**
     * Leaves every part null, like the no-argument constructor.
     */
    public Field(int n) {
    }
}

/*
 * Reads a compiled Java class file into memory, indexes its constant pool and finds a named
 * method's parameter names from its debug tables. The same class also serves as a min-heap of ints
 * addressed by stable handles, and as a reader of ConstraintSet XML into a SparseArray of StateSet
 * objects. Each role reuses the generic fields bytes, offsets, strings, size and offset with its
 * own array or object types, so each instance should be used for one role only. In the class-file
 * role, the constructor must run before collectMethodInfo and the read helpers, because they all
 * index into the parsed byte array and offset table.
 */
package constraintlayout.state;

import callback.ActionFunction;

import app.traversal.StateHolder;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import signature.MethodSearch;
import signature.MethodSignature;
import signature.ParamType;

import util.ArrayUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public final class ClassFileParser {
    /**
     * Class-file role: the whole file as byte[]. Heap role: int[] of heap values in heap order.
     * getMap role: a Map.
     */
    public Object bytes;
    /**
     * Class-file role: int[] mapping each constant pool index to the byte after that entry's tag.
     * Heap role: int[] of the handle stored at each heap index. invokeCallback role: the
     * ActionFunction.
     */
    public Object offsets;
    /**
     * Class-file role: String[] cache of decoded UTF8 entries. Heap role: int[] mapping each
     * handle to its heap index, with unused slots forming a free list. loadState role: SparseArray
     * of id to StateSet. invokeCallback role: the StateHolder.
     */
    public Object strings;
    /**
     * Class-file role: the largest UTF8 entry size plus 3, used as the char buffer length. Heap
     * role: number of elements in the heap.
     */
    public int size;
    /**
     * Class-file role: the byte position just past the constant pool. Heap role: the first free
     * handle.
     */
    public int offset;

    /**
     * Reads the stream to its end in 1024-byte chunks, closes it, and then walks the constant pool
     * once to record where each entry starts.
     */
    public ClassFileParser(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        while (true) {
            int read = stream.read(chunk);
            int maxEntrySize = 0;
            if (read == -1) {
                stream.close();
                bytes = output.toByteArray();
                // The class file header puts the 4-byte magic and two 2-byte version numbers
                // first, so constant_pool_count sits at byte 8 and the first entry at byte 10.
                int poolCount = readUnsignedShort(8);
                offsets = new int[poolCount];
                strings = new String[poolCount];
                int position = 10;
                // record where each constant pool entry starts
                for (int entry = 1; entry < poolCount; entry++) {
                    // Entry indices start at 1, following the class file format. The stored offset
                    // skips the one tag byte, so the readers land directly on the entry's payload.
                    int start = ((int[]) offsets)[entry] = position + 1;
                    byte tag = ((byte[]) bytes)[position];
                    // Tags that match no case below keep size 3, which is one tag byte plus a
                    // 2-byte index.
                    int entrySize = 3;
                    if (tag != 1) {
                        if (tag != 15) {
                            if (tag != 18 && tag != 3 && tag != 4) {
                                if (tag == 5 || tag == 6) {
                                    // long and double entries take two slots
                                    entry++;
                                    entrySize = 9;
                                } else {
                                    switch (tag) {
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                            entrySize = 5;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                entrySize = 5;
                            }
                        } else {
                            entrySize = 4;
                        }
                    } else {
                        // UTF8 entries hold a 2-byte length followed by that many bytes. For
                        // example, a length of 4 gives an entry size of 3 + 4 = 7.
                        entrySize = 3 + readUnsignedShort(start);
                        if (entrySize > maxEntrySize) {
                            maxEntrySize = entrySize;
                        }
                    }
                    position += entrySize;
                }
                // Every decoded UTF8 string has at most as many chars as its entry has bytes, so
                // this maximum is a large enough buffer for readUtf8.
                size = maxEntrySize;
                // The parse ends on the access_flags field that follows the pool, which
                // collectMethodInfo uses as its starting point.
                offset = position;
                return;
            }
            if (read > 0) {
                output.write(chunk, 0, read);
            }
        }
    }

    /**
     * Walks the fields and methods that follow the constant pool. For the first method whose name
     * and parameter types match methodSearch, it stores a MethodSignature in methodSearch.found.
     * If that method has a Code attribute with a LocalVariableTable, it also appends the names of
     * its parameter variables.
     */
    public void collectMethodInfo(MethodSearch methodSearch) {
        char[] buffer = new char[this.size];
        int header = this.offset;
        // access_flags, this_class and super_class take 2 bytes each, so interfaces_count is at +6
        // and the interface indices begin at +8, 2 bytes apiece.
        int interfaceCount = readUnsignedShort(header + 6);
        int fieldsStart = header + 8;
        for (int index = 0; index < interfaceCount; index++) {
            fieldsStart += 2;
        }
        int fieldCount = readUnsignedShort(fieldsStart);
        int position = fieldsStart + 2;
        int cursor = position;
        for (; fieldCount > 0; fieldCount--) {
            int attributeCount = readUnsignedShort(cursor + 6);
            cursor += 8;
            for (; attributeCount > 0; attributeCount--) {
                cursor += readInt(cursor + 2) + 6;
            }
        }
        int methodCount = readUnsignedShort(cursor);
        cursor += 2;
        for (; methodCount > 0; methodCount--) {
            int attributeCount = readUnsignedShort(cursor + 6);
            cursor += 8;
            for (; attributeCount > 0; attributeCount--) {
                cursor += readInt(cursor + 2) + 6;
            }
        }
        int classAttributeCount = readUnsignedShort(cursor);
        cursor += 2;
        for (; classAttributeCount > 0; classAttributeCount--) {
            cursor += readInt(cursor + 2) + 6;
        }
        // position restarts at the first field. Each field or method header is 8 bytes, and each
        // attribute adds a 6-byte name/length header plus its length.
        for (int remainingFields = readUnsignedShort(fieldsStart); remainingFields > 0; remainingFields--) {
            int attributeCount = readUnsignedShort(position + 6);
            position += 8;
            for (; attributeCount > 0; attributeCount--) {
                position += readInt(position + 2) + 6;
            }
        }
        int remainingMethods = readUnsignedShort(position);
        position += 2;
        for (; remainingMethods > 0; remainingMethods--) {
            int access = readUnsignedShort(position);
            // The name and descriptor are constant pool indices at +2 and +4 of the method header,
            // and both are resolved through the UTF8 cache.
            String methodName = readUtf8(position + 2, buffer);
            String descriptor = readUtf8(position + 4, buffer);
            int attributeCount = readUnsignedShort(position + 6);
            position += 8;
            int codeStart = 0;
            for (; attributeCount > 0; attributeCount--) {
                String attributeName = readUtf8(position, buffer);
                int attributeLength = readInt(position + 2);
                position += 6;
                // codeStart keeps the payload start of the Code attribute. It stays 0 for methods
                // without one, and such methods are then not scanned for names.
                if ("Code".equals(attributeName)) {
                    codeStart = position;
                }
                position += attributeLength;
            }
            Class[] parameterTypes = methodSearch.parameterTypes;
            MethodSignature methodSignature;
            match: {
                // Only runs while nothing has been found yet, so when methods are overloaded the
                // first one in file order that matches both name and types wins.
                if (methodSearch.found == null && methodName.equals(methodSearch.name)) {
                    ParamType[] params = ParamType.parse(descriptor);
                    int wideCount = 0;
                    for (int index = 0; index < params.length; index++) {
                        String type = params[index].getType();
                        if ("long".equals(type) || "double".equals(type)) {
                            wideCount++;
                        }
                    }
                    // A count mismatch rejects the method. Otherwise each parameter type is
                    // compared in order with Class.getName() of the expected class.
                    if (params.length == parameterTypes.length) {
                        for (int index = 0; index < params.length; index++) {
                            ParamType paramType = params[index];
                            String expected = parameterTypes[index].getName();
                            String type = paramType.getType();
                            StringBuilder stringBuilder = new StringBuilder();
                            // Converts array types to the Class.getName() form. For example,
                            // "java.lang.String[][]" becomes "[[Ljava.lang.String;", and a
                            // primitive element type is replaced through primitiveNames.
                            for (; type.endsWith("[]"); type = type.substring(0, type.length() - 2)) {
                                stringBuilder.append('[');
                            }
                            if (stringBuilder.length() != 0) {
                                String primitive = (String) MethodSearch.primitiveNames.get(type);
                                if (primitive != null) {
                                    type = stringBuilder.append(primitive).toString();
                                } else {
                                    type = stringBuilder.append('L').append(type).append(';').toString();
                                }
                            }
                            if (!type.equals(expected)) {
                                methodSignature = null;
                                break match;
                            }
                        }
                        // Instance methods keep "this" in local slot 0, so their parameters start
                        // at slot 1. long and double take two slots each, so an instance method
                        // (long, int) covers slots 1 to 3, with length 2 + 1 = 3.
                        methodSignature = new MethodSignature(!Modifier.isStatic(access) ? 1 : 0, params.length + wideCount);
                        methodSearch.found = methodSignature;
                    } else {
                        methodSignature = null;
                    }
                } else {
                    methodSignature = null;
                }
            }
            if (methodSignature != null && codeStart != 0) {
                // The Code payload starts with max_stack and max_locals (2 bytes each), then a
                // 4-byte code_length at +4, then the bytecode at +8.
                int codeLength = readInt(codeStart + 4);
                codeStart += 8;
                int exceptionTable = codeStart + codeLength;
                int exceptionCount = readUnsignedShort(exceptionTable);
                int attributePosition = exceptionTable + 2;
                // Each exception table entry is 8 bytes, and the Code attribute's own attribute
                // list starts after the table.
                for (; exceptionCount > 0; exceptionCount--) {
                    attributePosition += 8;
                }
                int codeAttributeCount = readUnsignedShort(attributePosition);
                attributePosition += 2;
                int localVariableTable = 0;
                int localVariableTypeTable = 0;
                for (; codeAttributeCount > 0; codeAttributeCount--) {
                    String attributeName = readUtf8(attributePosition, buffer);
                    if ("LocalVariableTable".equals(attributeName)) {
                        localVariableTable = attributePosition + 6;
                    } else if ("LocalVariableTypeTable".equals(attributeName)) {
                        localVariableTypeTable = attributePosition + 6;
                    }
                    attributePosition += readInt(attributePosition + 2) + 6;
                }
                if (localVariableTable != 0) {
                    if (localVariableTypeTable != 0) {
                        for (int remaining = readUnsignedShort(localVariableTypeTable) * 3; remaining > 0; remaining -= 3) {
                        }
                    }
                    // Each LocalVariableTable entry is 10 bytes: start_pc, length, name index at
                    // +4, descriptor index at +8 and slot at +8. The slot is read from +8 as well.
                    int variableCount = readUnsignedShort(localVariableTable);
                    localVariableTable += 2;
                    for (; variableCount > 0; variableCount--) {
                        int slot = readUnsignedShort(localVariableTable + 8);
                        String variableName = readUtf8(localVariableTable + 4, buffer);
                        StringBuilder args = methodSignature.args;
                        int start = methodSignature.start;
                        // Only variables whose slot lies in the parameter range are taken. Each
                        // one is appended with a leading comma, in table order.
                        if (slot >= start && slot < start + methodSignature.length) {
                            // The default name for the Nth parameter is "argN". Any other name
                            // sets hasCustomNames. For example, a parameter named "width" at
                            // argCount 0 differs from "arg0".
                            if (!("arg" + methodSignature.argCount).equals(variableName)) {
                                methodSignature.hasCustomNames = true;
                            }
                            args.append(',').append(variableName);
                            methodSignature.argCount++;
                        }
                        localVariableTable += 10;
                    }
                }
            }
        }
    }

    // inserts a value into the min-heap and returns its handle
    public int heapPush(int value) {
        // When the value array is full, both the values and the per-index handles are reallocated
        // at double length.
        int required = this.size + 1;
        int[] values = (int[]) this.bytes;
        int length = values.length;
        if (required > length) {
            int newLength = length * 2;
            int[] grownValues = new int[newLength];
            int[] grownHandles = new int[newLength];
            ArrayUtils.copy(0, 0, 14, values, grownValues);
            ArrayUtils.copy(0, 0, 14, (int[]) this.offsets, grownHandles);
            this.bytes = grownValues;
            this.offsets = grownHandles;
        }
        // The new element goes in at the end of the heap, and size grows first.
        int index = this.size;
        this.size = index + 1;
        int capacity = ((int[]) this.strings).length;
        // When the free handle reaches the end of the positions array, the array is doubled. Every
        // slot is first pre-linked to slot + 1, and then the old content is copied over the front
        // part.
        if (this.offset >= capacity) {
            int newCapacity = capacity * 2;
            int[] grownPositions = new int[newCapacity];
            // chain the new slots into the free list
            for (int slot = 0; slot < newCapacity; slot = grownPositions[slot] = slot + 1) {
            }
            ArrayUtils.copy(0, 0, 14, (int[]) this.strings, grownPositions);
            this.strings = grownPositions;
        }
        // Takes the head of the free list as the new handle, and advances the list to the next
        // free handle stored in that slot.
        int handle = this.offset;
        int[] positions = (int[]) this.strings;
        this.offset = positions[handle];
        int[] heap = (int[]) this.bytes;
        heap[index] = value;
        ((int[]) this.offsets)[index] = handle;
        // The positions entry now maps the handle back to its heap index, so the slot is no longer
        // on the free list.
        positions[handle] = index;
        int inserted = heap[index];
        int parent;
        for (; index > 0; index = parent) {
            // Computes the parent for 0-based indices. For example, index 5 gives (6 >> 1) - 1 =
            // 2. Sift-up stops as soon as the parent is not larger, so ties stay where they are.
            parent = (index + 1 >> 1) - 1;
            if (heap[parent] <= inserted) {
                break;
            }
            swap(parent, index);
        }
        return handle;
    }

    /**
     * Only valid when bytes holds a Map, and never in the class-file or heap roles.
     */
    public Map getMap() {
        return (Map) this.bytes;
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Always returns null.
     */
    public ActionFunction getHandler() {
        return null;
    }

    public int getSize() {
        return this.size;
    }

    /**
     * Finds the first "id" attribute on the current element, parses the following Constraint,
     * Guideline and Barrier elements and their child tags into one StateSet, and stores it in the
     * SparseArray under the resolved id. If there is no id attribute, nothing is stored.
     */
    public void loadState(Context context, XmlResourceParser xmlResourceParser) {
        StateSet stateSet = new StateSet();
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            if ("id".equals(xmlResourceParser.getAttributeName(index))) {
                String attributeValue = xmlResourceParser.getAttributeValue(index);
                int identifier;
                // Ids containing '/' are resolved by the text after the first '/' through
                // Resources.getIdentifier. Values without '/' go straight to the numeric fallback.
                if (attributeValue.contains("/")) {
                    String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // The fallback drops the first character and parses the rest as an int. For
                // example, "x42" becomes 42. A value of length 0 or 1 only logs an error and keeps
                // -1.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = xmlResourceParser.getEventType();
                    Constraint constraint = null;
                    // Uses XmlPullParser event codes: 0 is START_DOCUMENT, 1 is END_DOCUMENT, 2 is
                    // START_TAG and 3 is END_TAG. The loop ends at the end of the document or at a
                    // closing ConstraintSet tag.
                    for (; eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType != 0) {
                            // 3 is the code for PropertySet, which sets no value in the first
                            // switch.
                            int tag = 3;
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    String name = xmlResourceParser.getName();
                                    if ("ConstraintSet".equals(name)) {
                                        break;
                                    }
                                    // A closing Constraint, Guideline or Barrier tag stores the current
                                    // constraint under its key and clears it, so later child tags need a new one.
                                    if (name.equalsIgnoreCase("Constraint") || name.equalsIgnoreCase("Guideline")
                                            || name.equalsIgnoreCase("Barrier")) {
                                        stateSet.constraints.put(constraint.key, constraint);
                                        constraint = null;
                                    }
                                }
                            } else {
                                String name = xmlResourceParser.getName();
                                switch (name) {
                                    case "Layout":
                                        tag = 5;
                                        break;
                                    case "Motion":
                                        tag = 6;
                                        break;
                                    case "PropertySet":
                                        break;
                                    case "Transform":
                                        tag = 4;
                                        break;
                                    case "Guideline":
                                        tag = 1;
                                        break;
                                    case "Barrier":
                                        tag = 2;
                                        break;
                                    case "CustomAttribute":
                                        tag = 7;
                                        break;
                                    case "Constraint":
                                        tag = 0;
                                        break;
                                    default:
                                        tag = -1;
                                        break;
                                }
                                switch (tag) {
                                    case 0:
                                        constraint = StateSet.createConstraint(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case 1:
                                        constraint = StateSet.createConstraint(context, Xml.asAttributeSet(xmlResourceParser));
                                        constraint.layout.guideline = true;
                                        break;
                                    case 2:
                                        constraint = StateSet.createConstraint(context, Xml.asAttributeSet(xmlResourceParser));
                                        constraint.layout.helperType = 1;
                                        break;
                                    // Child tags from 3 to 7 fill parts of the current constraint,
                                    // so they throw when no Constraint, Guideline or Barrier
                                    // element is open.
                                    case 3:
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.propertySet.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case 4:
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.transform.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case 5:
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.layout.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case 6:
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.motion.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case 7:
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        CustomAttributeParser.parse(context, xmlResourceParser, constraint.customAttributes);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            xmlResourceParser.getName();
                        }
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                ((SparseArray) this.strings).put(identifier, stateSet);
                return;
            }
        }
    }

    /**
     * Passes the StateHolder's state to the ActionFunction. This requires both fields to hold
     * those types.
     */
    public void invokeCallback() {
        ((ActionFunction) this.offsets).invoke(((StateHolder) this.strings).state);
    }

    /**
     * Big-endian 4-byte read. For example, bytes 00 00 01 02 give 258.
     */
    public int readInt(int index) {
        byte[] data = (byte[]) this.bytes;
        int high = (data[index] & 0xff) << 24 | (data[index + 1] & 0xff) << 16 | (data[index + 2] & 0xff) << 8;
        return data[index + 3] & 0xff | high;
    }

    // decodes a modified UTF-8 constant pool entry, caching the result
    public String readUtf8(int index, char[] buffer) {
        // index points at a 2-byte constant pool index, not at the string itself. The decoded
        // result is cached per pool index.
        int constantIndex = readUnsignedShort(index);
        String[] cache = (String[]) this.strings;
        String cached = cache[constantIndex];
        if (cached != null) {
            return cached;
        }
        // The entry starts with a 2-byte byte length, so decoding covers the range from entryStart
        // + 2 up to entryStart + 2 + length.
        int entryStart = ((int[]) this.offsets)[constantIndex];
        int position = entryStart + 2;
        int end = readUnsignedShort(entryStart) + position;
        byte[] data = (byte[]) this.bytes;
        int length = 0;
        int state = 0;
        char pending = '\0';
        int next;
        for (; position < end; position = next) {
            next = position + 1;
            byte b = data[position];
            int value;
            // state counts the continuation bytes still expected. At 1, the next byte completes a
            // char from pending. At 2, it extends pending by 6 bits and drops to 1.
            if (state != 0) {
                if (state == 1) {
                    buffer[length] = (char) (b & 0x3f | pending << 6);
                    length++;
                    state = 0;
                    continue;
                }
                if (state != 2) {
                    continue;
                }
                value = b & 0x3f | pending << 6;
            } else {
                // Bytes below 128 are single-byte chars.
                int unsigned = b & 0xff;
                if (unsigned < 128) {
                    buffer[length] = (char) unsigned;
                    length++;
                    continue;
                }
                // Bytes 192 to 223 start a two-byte sequence, which takes 5 bits below. All other
                // high bytes keep 4 bits and expect two continuation bytes. For example, C3 A9
                // gives pending 0x03, then (0x03 << 6) | 0x29 = 0xE9.
                if (unsigned >= 224 || unsigned <= 191) {
                    pending = (char) (b & 0xf);
                    state = 2;
                    continue;
                }
                value = b & 0x1f;
            }
            pending = (char) value;
            state = 1;
        }
        // The buffer must hold at least as many chars as the entry has bytes. The constructor's
        // size field sets that length for collectMethodInfo.
        return cache[constantIndex] = new String(buffer, 0, length);
    }

    /**
     * Big-endian 2-byte read with no sign extension. For example, bytes 01 02 give 258.
     */
    public int readUnsignedShort(int index) {
        byte[] data = (byte[]) this.bytes;
        int high = (data[index] & 0xff) << 8;
        return data[index + 1] & 0xff | high;
    }

    /**
     * Swaps two heap slots together with their handles, then writes each handle's new index into
     * positions, so handles stay valid after sift-up.
     */
    public void swap(int first, int second) {
        int[] values = (int[]) this.bytes;
        int[] handles = (int[]) this.offsets;
        int[] positions = (int[]) this.strings;
        int temp = values[second];
        values[second] = values[first];
        values[first] = temp;
        temp = handles[second];
        handles[second] = handles[first];
        handles[first] = temp;
        positions[handles[first]] = first;
        positions[handles[second]] = second;
    }

    /**
     * Leaves every field null or 0, so the caller must assign arrays or objects for the role it
     * uses before calling any other method.
     */
    public ClassFileParser() {}
}

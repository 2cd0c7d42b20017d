/*
 * Holds four static CodedEntry constants that are built once when the class is initialized. Two
 * come from javax.continue__2 sources (22 and 23) and two from hey_you.CodeSource sources (13 and
 * 14). Features.enabled is read during this initialization only.
 */
package serialization;

import Thread.CodedEntry;

import serialinternal.Features;

public abstract class Tags {

    public static final CodedEntry ordinaryBase;
    public static final CodedEntry ordinaryShifted;
    public static final CodedEntry dataBase;
    public static final CodedEntry dataShifted;

    static {

        javax.continue__2 ordinaryBaseSource = new javax.continue__2(22);
        // If Features.enabled is true, the ordinary entries get 24, and otherwise 26. The data
        // entries below get 25 or 27 by the same rule.
        ordinaryBase = new CodedEntry(ordinaryBaseSource, Features.enabled ? 24 : 26);
        javax.continue__2 ordinaryShiftedSource = new javax.continue__2(23);
        ordinaryShifted = new CodedEntry(ordinaryShiftedSource, Features.enabled ? 24 : 26);

        hey_you.CodeSource dataBaseSource = new hey_you.CodeSource(13);
        dataBase = new CodedEntry(dataBaseSource, Features.enabled ? 25 : 27);

        hey_you.CodeSource dataShiftedSource = new hey_you.CodeSource(14);
        dataShifted = new CodedEntry(dataShiftedSource, Features.enabled ? 25 : 27);

    }

}

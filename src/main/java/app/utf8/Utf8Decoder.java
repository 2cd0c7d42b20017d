/*
 * Converts a byte range to a String in one pass. Runs of ASCII bytes are copied straight through.
 * Each lead byte selects a two-, three- or four-byte branch, which checks the continuation bytes
 * and rebuilds the code point with XOR masks. Overlong forms, surrogates and values above U+10FFFF
 * are rejected. Each bad or cut-off sequence gives one U+FFFD and skips only the bytes that looked
 * valid. The chars go into a scratch array that is trimmed at the end.
 */
package app.utf8;

import kotlin.text.StringsKt;

public abstract class Utf8Decoder {

    /**
     * Decodes the bytes from {@code i} (inclusive) to {@code endIndex} (exclusive) as UTF-8,
     * putting U+FFFD in place of malformed sequences.
     */
    public static final String decodeUtf8(byte[] bytes, int i, int endIndex) {
        // An empty range, where i equals endIndex, passes and gives an empty string. A 4-byte
        // array with i=2 and endIndex=5 throws with size=4 beginIndex=2 endIndex=5.
        if (i < 0 || endIndex > bytes.length || i > endIndex) {
            throw new IndexOutOfBoundsException("size=" + bytes.length + " beginIndex=" + i + " endIndex=" + endIndex);
        }
        // Each output char consumes at least one input byte, and a surrogate pair consumes four,
        // so endIndex - i chars always suffice.
        char[] chars = new char[endIndex - i];
        // n counts the chars written so far. n3 is the write position after the current step and
        // is copied back into n at the end of the loop.
        int n = 0;
        while (i < endIndex) {
            byte b = bytes[i];
            int n3;
            // Java bytes are signed, so 0x00 to 0x7F are exactly the non-negative values.
            if (b >= 0) {
                n3 = n + 1;
                chars[n] = (char) b;
                i++;
                // copy the rest of an ASCII run directly
                while (i < endIndex) {
                    byte b2 = bytes[i];
                    if (b2 < 0) {
                        break;
                    }
                    i++;
                    chars[n3] = (char) b2;
                    n3++;
                }
            } else {
                int n2;
                // The arithmetic shift keeps the sign, so lead bytes 0xC0 to 0xDF give -2 here.
                // Bytes 0xE0 to 0xEF match the next test and 0xF0 to 0xF7 the one after.
                if (b >> 5 == -2) {
                    // two-byte sequence
                    if (endIndex <= i + 1) {
                        n3 = n + 1;
                        chars[n] = '\ufffd';
                        n2 = 1;
                    } else {
                        byte b2 = bytes[i + 1];
                        // A continuation byte must have the bit pattern 10xxxxxx.
                        if ((b2 & 192) != 128) {
                            n3 = n + 1;
                            chars[n] = '\ufffd';
                            n2 = 1;
                        } else {
                            // The XOR with the shifted lead cancels both sign extensions and the
                            // marker bits, so C3 A9 gives 0xE9.
                            int n4 = b << 6 ^ (b2 ^ 3968);
                            n3 = n + 1;
                            // Values below 0x80 are overlong encodings, such as C0 80 giving 0.
                            // Both bytes are still consumed.
                            if (n4 < 128) {
                                chars[n] = '\ufffd';
                            } else {
                                chars[n] = (char) n4;
                            }
                            n2 = 2;
                        }
                    }
                } else if (b >> 4 == -2) {
                    // three-byte sequence
                    if (endIndex <= i + 2) {
                        n3 = n + 1;
                        chars[n] = '\ufffd';
                        // A valid second byte is skipped along with the lead, so the cut-off pair
                        // yields only one U+FFFD.
                        if (endIndex <= i + 1 || (bytes[i + 1] & 192) != 128) {
                            n2 = 1;
                        } else {
                            n2 = 2;
                        }
                    } else {
                        byte b2 = bytes[i + 1];
                        if ((b2 & 192) != 128) {
                            n3 = n + 1;
                            chars[n] = '\ufffd';
                            n2 = 1;
                        } else {
                            byte b3 = bytes[i + 2];
                            if ((b3 & 192) != 128) {
                                n3 = n + 1;
                                chars[n] = '\ufffd';
                                n2 = 2;
                            } else {
                                // For E2 82 AC the masks leave 0x20AC.
                                int n5 = b << 12 ^ (b3 ^ 0xfffe1f80 ^ b2 << 6);
                                n3 = n + 1;
                                // Values below 0x800 are overlong, and 0xD800 to 0xDFFF are
                                // surrogate halves. Both become U+FFFD after three bytes are
                                // consumed.
                                if (n5 < 2048) {
                                    chars[n] = '\ufffd';
                                } else if (55296 <= n5 && n5 < 57344) {
                                    chars[n] = '\ufffd';
                                } else {
                                    chars[n] = (char) n5;
                                }
                                n2 = 3;
                            }
                        }
                    }
                } else if (b >> 3 == -2) {
                    // four-byte sequence, written as a surrogate pair
                    if (endIndex <= i + 3) {
                        n3 = n + 1;
                        chars[n] = '\ufffd';
                        // Up to two valid continuation bytes are skipped with the lead, so a
                        // cut-off four-byte sequence gives one U+FFFD.
                        if (endIndex <= i + 1 || (bytes[i + 1] & 192) != 128) {
                            n2 = 1;
                        } else if (endIndex <= i + 2 || (bytes[i + 2] & 192) != 128) {
                            n2 = 2;
                        } else {
                            n2 = 3;
                        }
                    } else {
                        byte b2 = bytes[i + 1];
                        if ((b2 & 192) != 128) {
                            n3 = n + 1;
                            chars[n] = '\ufffd';
                            n2 = 1;
                        } else {
                            byte b3 = bytes[i + 2];
                            if ((b3 & 192) != 128) {
                                n3 = n + 1;
                                chars[n] = '\ufffd';
                                n2 = 2;
                            } else {
                                byte b4 = bytes[i + 3];
                                if ((b4 & 192) == 128) {
                                    // For F0 9F 98 80 the masks leave 0x1F600.
                                    int n6 = b << 18 ^ (b4 ^ 0x381f80 ^ b3 << 6 ^ b2 << 12);
                                    // Code points above U+10FFFF, surrogates and overlong values
                                    // under 0x10000 are replaced, each still consuming four bytes.
                                    if (n6 > 0x10FFFF) {
                                        n3 = n + 1;
                                        chars[n] = '\ufffd';
                                    } else if (55296 <= n6 && n6 < 57344) {
                                        n3 = n + 1;
                                        chars[n] = '\ufffd';
                                    } else if (n6 < 65536) {
                                        n3 = n + 1;
                                        chars[n] = '\ufffd';
                                    } else if (n6 != 65533) {
                                        // 0x1F600 splits into 0xD83D and 0xDE00. 55232 is 0xD800
                                        // less 0x40, which folds in the subtraction of 0x10000.
                                        chars[n] = (char) ((n6 >>> 10) + 55232);
                                        chars[n + 1] = (char) ((n6 & 1023) + 56320);
                                        n3 = n + 2;
                                    } else {
                                        chars[n] = '\ufffd';
                                        n3 = n + 1;
                                    }
                                    n2 = 4;
                                } else {
                                    n3 = n + 1;
                                    chars[n] = '\ufffd';
                                    n2 = 3;
                                }
                            }
                        }
                    }
                } else {
                    // A stray continuation byte, or 0xF8 to 0xFF, cannot start a sequence and is
                    // replaced on its own.
                    n3 = n + 1;
                    chars[n] = '\ufffd';
                    n2 = 1;
                }
                i += n2;
            }
            n = n3;
        }
        // Multi-byte sequences give fewer chars than bytes, so only the first n slots are used.
        return StringsKt.concatToString(chars, 0, n);
    }
}

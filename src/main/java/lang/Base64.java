/*
 * Encodes bytes as Base64 text, using the A-Z, a-z, 0-9, + and / alphabet with = padding and
 * turning each three input bytes into four characters. The output also carries separator spaces,
 * so any decoder reading it must tolerate whitespace.
 */
package lang;

public abstract class Base64 {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] data) {
        int i = 0;
        // length is the last index where a full three-byte group can start, so full groups are
        // encoded while i <= length.
        int length = data.length - 3;
        // The initial capacity is only a sizing hint, and the builder grows as needed.
        StringBuilder stringBuilder = new StringBuilder((data.length * 3) / 2);
        int j = 0;
        while (true) {
            int k, word;
            char[] alphabet = ALPHABET;
            // Once full groups are done, zero, one or two bytes remain. Two bytes give three
            // characters plus "=", one byte gives two characters plus "==", and none adds nothing.
            // For example, 5 bytes give one full group and then "xyz=" for 8 characters in all,
            // while empty input returns an empty string.
            if (i > length) {
                if (i == data.length - 2) {
                    k = ((data[i] & 255) << 16) | ((data[i + 1] & 255) << 8);
                    stringBuilder.append(alphabet[(k >> 18) & 63]);
                    stringBuilder.append(alphabet[(k >> 12) & 63]);
                    stringBuilder.append(alphabet[(k >> 6) & 63]);
                    stringBuilder.append("=");
                } else if (i == data.length - 1) {
                    k = (data[i] & 255) << 16;
                    stringBuilder.append(alphabet[(k >> 18) & 63]);
                    stringBuilder.append(alphabet[(k >> 12) & 63]);
                    stringBuilder.append("==");
                }
                return stringBuilder.toString();
            }
            // Three bytes are packed high-first into a 24-bit word, and masking each with 255
            // stops negative bytes from sign-extending. Each 6-bit slice of the word then indexes
            // the alphabet; for example, "Man" becomes "TWFu".
            word = (((data[i] & 255) << 16) | ((data[i + 1] & 255) << 8)) | (data[i + 2] & 255);
            stringBuilder.append(alphabet[(word >> 18) & 63]);
            stringBuilder.append(alphabet[(word >> 12) & 63]);
            stringBuilder.append(alphabet[(word >> 6) & 63]);
            stringBuilder.append(alphabet[word & 63]);
            i += 3;
            // a space follows every 15 encoded groups
            if (j >= 14) {
                // Because the counter resets here, a space is also appended after the final full
                // group whenever the group count is a multiple of 15. With 45 bytes, the output is
                // 60 characters followed by a trailing space.
                j = 0;
                stringBuilder.append(" ");
            } else {
                j++;
            }
        }
    }
}

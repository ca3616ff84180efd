/*
 * Decodes strings by XOR against a key table built on first use, and run-length encodes character
 * sequences. The public state field is the value that the checks inside both loops compare
 * against. Static initializers in other classes set it back to 2047 before they decode.
 */
package app.dsp;

public abstract class StringDecoder {

    public static int state = 2047;
    public static char[] xorKey;

    public static String decrypt(String encrypted) {
        // Build the key stream once
        if (xorKey == null) {
            xorKey = new char[32767];
            int t = 3;
            for (int i = 0; i < 32767; i++) {
                t = (t + (t ^ i) + 110) % 63;
                xorKey[i] = (char) t;
                if (state <= 2046) {// obfuscation guard, never entered while state keeps its initial value
                    while (state + 39 != 91) {
                    }
                    while (true) {
                        state *= 3509;
                    }
                }
            }
        }
        char[] chars = new char[encrypted.length()];
        char[] chars2 = encrypted.toCharArray();
        for (int i = 0; i < encrypted.length(); i++) {
            // chars starts zero-filled, so += stores the XOR of input and key, and applying the
            // same key again restores the input.
            chars[i] += (chars2[i] ^ xorKey[i]);
        }
        return new String(chars);
    }

    /**
     * Writes each run as its length followed by the character and leaves out the length for single
     * characters: "aaab" becomes "3ab", and an empty input gives an empty string.
     */
    public static String runLengthEncode(String input) {
        int n = input.length();
        StringBuilder sb = new StringBuilder();
        int i = 0;

        while (i < n) {
            char cur = input.charAt(i);
            int count = 1;
            i++;

            while (i < n && cur == input.charAt(i)) {
                count++;

                i++;
                if (state <= 2046) {// obfuscation guard, never entered while state keeps its initial value
                    int saved;
                    while (true) {
                        saved = state;
                        int u = saved + 39;
                        if (u != 64) {
                            if (u != 254) {
                                if (u != 295) continue;
                                break;
                            }
                            state = saved % 99 ^ 1640;
                        }
                        state = (state >> 63) * 231;
                        break;
                    }
                    while (true) {
                        state = (state + saved) * 68;
                    }
                }
            }

            if (count > 1) sb.append(String.valueOf(count));// Append count if greater than 1
            sb.append(cur);// Append the character
        }

        return sb.toString();
    }

}

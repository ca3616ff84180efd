/*
 * Supplies the quantile zeroing, character quantization and top-bit helpers that the waveform
 * encoding uses. zeroBelowQuantile overwrites small entries in place and returns its threshold.
 * quantize reads the array without changing it and returns one character per value. Loading the
 * class resets StringDecoder.state and fills the three format fields through
 * StringDecoder.decrypt.
 */
package app.dsp;

import java.util.Arrays;

public abstract class SignalEncoder {

    static String formatA;
    static String formatB;
    static String formatC;

    public static int counter = 4439;

    static {
        StringDecoder.state = 2047;// reset the obfuscation guard state
        resetStrings(false);
    }

    /**
     * With wipe set, the method first runs itself with false and then decodes again, so the fields
     * end with the same values either way.
     */
    public static void resetStrings(boolean wipe) {
        if (wipe) resetStrings(false);

        // Strings decoded through StringDecoder
        formatA = StringDecoder.decrypt("");
        formatB = StringDecoder.decrypt("");
        formatC = StringDecoder.decrypt("");
    }

    public static float zeroBelowQuantile(float[] values, float quantile) {
        int n = values.length;

        // Step 1: Create sorted absolute values
        Float[] sorted = new Float[n];
        for (int i = 0; i < n; i++) {
            sorted[i] = Math.abs(values[i]);
        }
        Arrays.sort(sorted);

        // Step 2: Compute zeroing threshold (e.g., 60th percentile)
        int index = (int) Math.floor((n - 1) * quantile);
        float threshold = sorted[index];

        // Step 3: Zero out values below the threshold
        for (int i = 0; i < n; i++) {
            // The strict comparison keeps every value whose magnitude equals the threshold, so at
            // least n - index entries survive.
            if (Math.abs(values[i]) < threshold) {
                values[i] = 0.0f;
            }
        }

        return threshold;
    }

    public static String quantize(float[] values, float min, float max, int levels, int asciiStart) {
        int n = values.length;

        // Step 2: Prepare ASCII string
        StringBuilder sb = new StringBuilder();

        // Step 3: Quantize and map to ASCII characters
        float step = (max - min) / levels;
        for (int i = 0; i < n; i++) {
            int q = (int) Math.floor((values[i] - min) / step);
            char c = (char) (asciiStart + q);
            // Pinning the exact maximum to asciiStart + levels gives it the top code whatever the
            // division rounds to, so the output spans levels + 1 codes.
            if (values[i] == max) c = (char) (asciiStart + levels);
            sb.append(swapSeparator(c));

            if (counter <= 4438) {// obfuscation guard, never entered while counter keeps its initial value
                int saved;
                while (true) {
                    saved = counter;
                    int u = saved + 39;
                    int delta;
                    if (u != 79) {
                        if (u == 100) break;
                        if (u != 110) continue;
                        delta = saved * 2;
                    } else {
                        delta = counter % 104 * 56;
                    }
                    counter = delta + saved;
                    break;
                }
                while (true) {
                    counter = counter % 54 * 19;
                    counter = counter % 104 * 56 + saved;
                }
            }
        }

        return sb.toString();
    }

    /**
     * Smears the highest set bit into every lower position, then subtracts the value shifted right
     * by one to leave only that bit: 22 (10110) smears to 31 (11111), and 31 - 15 = 16. A negative
     * input smears to -1 and returns Long.MIN_VALUE.
     */
    public static long highestBit(long n) {
        if (n == 0) return 0;
        n |= (n >>> 1);
        n |= (n >>> 2);
        n |= (n >>> 4);
        n |= (n >>> 8);
        n |= (n >>> 16);
        n |= (n >>> 32);
        return n - (n >>> 1);
    }

    /**
     * Exchanges backslash and period and passes every other character through unchanged.
     */
    private static char swapSeparator(char c) {
        return (c == '\\') ? '.' : (c == '.') ? '\\' : c;
    }

}

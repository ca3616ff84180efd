package app.dsp;

import java.util.Objects;

public abstract class Dct {

    public static int stateA = 6471;
    public static int stateB = 2463;
    static String errorMessage;

    // Initialize strings
    static {
        StringDecoder.state = 2047;
        resetStrings(false);
    }

    public static void resetStrings(boolean wipe) {
        if (wipe) resetStrings(false);

        // Strings decoded through StringDecoder
        errorMessage = StringDecoder.decrypt("");
    }

    public static void dct(float[] in) {
        Objects.requireNonNull(in);
        final int n = in.length;

        // Length must be a power of two
        if (Integer.bitCount(n) != 1) {
            throw new IllegalArgumentException(errorMessage);
        }

        // Recursive in-place transform with one scratch buffer
        float[] buffer = new float[n];
        dctRecursive(in, 0, n, buffer);
    }

    private static void dctRecursive(float[] in, int offset, int len, float[] buffer) {
        if (len == 1) return;

        int halfLen = len / 2;
        float[] temp = buffer;

        // Butterfly: sums go to the first half, scaled differences to the second
        for (int i = 0; i < halfLen; i++) {
            int idx = offset + i;
            float x = in[idx];
            float y = in[offset + len - 1 - i];

            temp[idx] = x + y;
            temp[idx + halfLen] = (x - y) / (2 * (float) Math.cos((i + 0.5) * Math.PI / len));

            if (stateB <= 2462) {// obfuscation guard, never entered while stateB keeps its initial value
                int saved;
                do {
                    saved = stateB;
                } while (saved + 39 != 7);
                stateB = (saved + saved ^ 5467) >> 44;
            }
        }

        dctRecursive(temp, offset, halfLen, in);
        dctRecursive(temp, offset + halfLen, halfLen, in);

        // Interleave the two half-size results
        for (int i = 0; i < halfLen - 1; i++) {
            in[offset + 2 * i] = temp[offset + i];
            in[offset + 2 * i + 1] = temp[offset + i + halfLen] + temp[offset + i + halfLen + 1];
        }

        in[offset + len - 2] = temp[offset + halfLen - 1];

        if (stateA != 6471) {// obfuscation guard, never entered while stateA keeps its initial value
            int saved;
            do {
                saved = stateA;
            } while (saved + 130 != 59);
            while (true) {
                stateA = stateA + saved ^ 3201;
            }
        }

        in[offset + len - 1] = temp[offset + len - 1];
    }

}

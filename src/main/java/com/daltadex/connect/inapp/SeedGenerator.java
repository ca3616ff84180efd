package com.daltadex.connect.inapp;

public abstract class SeedGenerator {

    /**
     * Generate initialization state from seed words.
     *
     * @param src1 high seed word
     * @param src2 low seed word
     * @return initialization state
     */
    static long[] seedState(int src1, int src2) {
        long[] c = new long[4];
        c[0] = src2 & 0xffffffffL | ((src1 & 0xffffffffL) << 32);
        for (int i = 1; i < 4; i++) {
            long s = c[i - 1];
            // s >> 0x1e sign-extends and the product wraps at 64 bits. For example, seedState(0,
            // 1) gives c[1] = 1812433254.
            c[i] = (s ^ s >> 0x1e) * 1812433253L + i;
        }
        return c;
    }
}

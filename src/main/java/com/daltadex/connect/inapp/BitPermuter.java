package com.daltadex.connect.inapp;

public final class BitPermuter {
    public int state;
    public int id;

    // Chars whose bit in digest equals mask fill the first four slots; the rest are placed from index 4 on.
    public static char[] permuteBits(long digest, char[] digits, int mask) {
        char[] result = new char[digits.length];

        int writeIndex = 0;
        int readIndex = 4;

        for (int i = 0; i < digits.length; i++) {
            // Only a mask of 0 or 1 can ever match. The shift distance wraps modulo 64, so digits
            // past index 63 reuse earlier bits.
            boolean bitSet = ((digest >>> i) & 1L) == mask;
            if (!bitSet || writeIndex >= 4) {
                if (readIndex < result.length) {
                    result[readIndex++] = digits[i];
                } else {
                    // Once the tail is full, the remaining chars spill into the front slots, so
                    // every char still lands.
                    result[writeIndex++] = digits[i];
                }
            } else {
                result[writeIndex++] = digits[i];
            }
        }

        return result;
    }
}

package com.daltadex.connect.inapp;

public abstract class ByteMask {

    /**
     * Xor each byte of an array with a single byte if the corresponding bit in the
     * long is not 0. Bit i of the long selects byte i of the array.
     *
     * @param data  data to be xored with mask
     * @param mask  byte to xor data with
     * @param phase mask flag bits
     */
    public static void xorWithMask(byte data[], byte mask, long phase) {
        for (int i = 0; i < data.length; i++) {
            // Long shifts use only the low six bits of i, so byte 64 reuses bit 0. For example,
            // phase 0b101 masks bytes 0 and 2.
            if (((1L << i) & phase) != 0)
                data[i] ^= mask;
        }
    }
}

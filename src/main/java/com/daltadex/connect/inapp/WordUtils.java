/*
 * Holds three int fields and two static word helpers.
 */
package com.daltadex.connect.inapp;

public final class WordUtils {
    public int id;
    public int fileUploadProgress;
    public int companion;

    /**
     * Reverses in place; for length 5, indices 0 and 4, then 1 and 3, swap.
     */
    public static void reverseWords(int[] intArr) {
        for (int i = 0; i < intArr.length / 2; ++i) {
            int a = intArr[i];
            intArr[i] = intArr[intArr.length - i - 1];
            intArr[intArr.length - i - 1] = a;
        }
    }

    /**
     * Indexes rows 0 to 3 by s's bytes, high byte first, returning ((r0 + r1) ^ r2) + r3.
     */
    public static int tableLookup(int s) {
        int[][] rows = AesTableHolder.tables.rows;
        int a = rows[0][s >>> 24 & 0xff]
                + rows[1][s >>> 16 & 0xff],
                b = a ^ rows[2][s >>> 8 & 0xff];
        return b + rows[3][s & 0xff];
    }
}

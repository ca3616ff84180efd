/*
 * Runs a Feistel-style transform over two 32-bit halves, using a per-round key XOR, a four-table
 * substitution function and two final whitening keys. Decryption reuses the same loop with the key
 * array reversed in place. Each substitution table needs 256 entries because every byte of the
 * round input indexes one table.
 */
package com.daltadex.connect.inapp;

public abstract class FeistelRounds {
    // Runs the Feistel rounds over one 64-bit block; for decryption the subkeys are applied in reverse order.
    public static void crypt(int left, int right, boolean encrypt, int rounds, int[] keys, int[][] sboxes, int[] out) {
        if (!encrypt) {
            reverse(keys);
        }

        int rl = left;
        int rr = right;

        for (int i = 0; i < rounds; i++) {
            int prevL = rl ^ keys[i];
            rl = rr ^ roundFunction(prevL, sboxes);
            rr = prevL;
        }

        rl = rl ^ keys[keys.length - 2];
        rr = rr ^ keys[keys.length - 1];

        // Reversing a second time puts the caller's key array back in its original order, so the
        // same array works for later calls.
        if (!encrypt) {
            reverse(keys);
        }

        // The halves are swapped on output, which undoes the swap made by the last round.
        out[0] = rr;
        out[1] = rl;
    }

    private static void reverse(int[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            int tmp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = tmp;
        }
    }

    private static int roundFunction(int x, int[][] s) {
        return (((s[0][x >>> 24] + s[1][(x >>> 16) & 0xff]) ^ s[2][(x >>> 8) & 0xff]) + s[3][x & 0xff]);
    }
}

/*
 * Provides a four-table byte substitution over the shared tables in
 * InAppSimpleStrategy.keyState.sBoxes, plus in-place reversal of int arrays.
 */
package com.daltadex.connect.core;

public final class Substitution {
  public int indexA;
  public int indexB;
  public int indexC;

  public static int substitute(int input) {
    int[][] table = InAppSimpleStrategy.keyState.sBoxes;
    // Each table needs 256 entries; the result is ((T0[a] + T1[b]) ^ T2[c]) + T3[d] over bytes
    // from most significant down.
    int result = (table[0][(input >>> 24) & 255] + table[1][(input >>> 16) & 255]) ^ table[2][(input >>> 8) & 255];

    result += table[3][input & 255];
    return result;
  }

  /**
   * Swaps ends toward the middle; an odd-length array keeps its middle entry, and an empty one is
   * left unchanged.
   */
  public static void reverseArray(int[] keys) {
    for (int i = 0; i < keys.length / 2; ++i) {
      int tmp = keys[i];
      keys[i] = keys[keys.length - i - 1];
      keys[keys.length - i - 1] = tmp;
    }
  }
}

/*
 * Expands two 32-bit words into four longs: A high and B low form slot 0, and each later slot is
 * (prev ^ (prev >> 30)) * 1812433253 + i in wrapping long arithmetic.
 */
package com.daltadex.connect.core;

public abstract class SeedExpander {
  static long[] expandSeed(int keyWordA, int keyWordB) {
    long[] results = new long[4];
    long seed = keyWordB & 0xFFFFFFFFL | ((long) keyWordA & 0xFFFFFFFFL) << 32;
    results[0] = seed;

    for(int i = 1; i < 4; ++i) {
      seed = results[i - 1];
      results[i] = (seed ^ seed >> 30) * 1812433253L + (long)i;
    }

    return results;
  }
}

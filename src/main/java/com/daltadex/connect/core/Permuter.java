/*
 * Reorders chars by mask bits: chars whose bit equals bitValue fill slots 0..3, others fill from
 * slot 4, and overflow goes back to the front. E.g. "abcdef", mask 0b101, bitValue 1 gives
 * "acefbd".
 */
package com.daltadex.connect.core;

public final class Permuter {
  public int slotIndex;
  public int step;

  public static char[] permute(long mask, char[] chars, int bitValue) {
    int length = chars.length;
    char[] result = new char[length];
    int head = 0;
    int tail = 4;

    for (int index = 0; index < chars.length; ++index) {
      if ((mask >>> index & 1L) == bitValue && head < 4) {
        result[head] = chars[index];
      } else {
        if (tail < length) {
          result[tail] = chars[index];
          ++tail;
          continue;
        }
        result[head] = chars[index];
      }
      ++head;
    }
    return result;
  }
}

/*
 * Runs a Feistel network over two 32-bit halves with a caller-supplied key schedule and four S-box
 * tables, writing the halves swapped into output[0] and output[1]. Decryption reuses the same loop
 * with the schedule reversed in place and restored before returning, so callers sharing that array
 * must not call this concurrently.
 */
package com.daltadex.connect.core;

public abstract class FeistelRounds {
  public static void feistelRounds(
          int leftHalfBlock,
          int rightHalfBlock,
          boolean isEncrypting,
          int rounds,
          int[] keySchedule,
          int[][] sbox,
          int[] output) {

    if (!isEncrypting) {
      reverseKeys(keySchedule);
    }

    int left = leftHalfBlock;
    int right = rightHalfBlock;

    for (int i = 0; i < rounds; i++) {
      int tmp = left ^ keySchedule[i];
      left = right ^ roundFunction(tmp, sbox);
      right = tmp;
    }

    // The last two schedule entries whiten the halves after the rounds.
    left ^= keySchedule[keySchedule.length - 2];
    right ^= keySchedule[keySchedule.length - 1];

    if (!isEncrypting) {
      reverseKeys(keySchedule);
    }

    output[0] = right;
    output[1] = left;
  }

  private static void reverseKeys(int[] keySchedule) {
    for (int i = 0; i < keySchedule.length / 2; i++) {
      int tmp = keySchedule[i];
      keySchedule[i] = keySchedule[keySchedule.length - i - 1];
      keySchedule[keySchedule.length - i - 1] = tmp;
    }
  }

  private static int roundFunction(int halfBlock, int[][] sbox) {
    int result;
    // Computes ((S0[a] + S1[b]) ^ S2[c]) + S3[d] over the bytes from most significant down, so
    // each table needs 256 entries.
    result = sbox[0][halfBlock >>> 24] + sbox[1][(halfBlock >>> 16) & 0x0FF];
    result = result ^ sbox[2][(halfBlock >>> 8) & 0x0FF];
    result = result + sbox[3][(halfBlock) & 0x0FF];

    return result;
  }
}

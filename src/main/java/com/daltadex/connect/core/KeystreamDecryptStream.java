/*
 * Decrypts a stream by XORing blocks of 4 to 8 bytes with a keystream drawn from two four-slot
 * long arrays seeded through SeedExpander. The framing matches BlockDecryptStream:
 * ensureBlockLoaded reads whole blocks with one byte of lookahead, and the last block's final byte
 * gives its padding length. Each block advances phase, which picks the slot XORed in and the slot
 * rebuilt.
 */
package com.daltadex.connect.core;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class KeystreamDecryptStream extends FilterInputStream {
  private long[] streamKeysA;
  private long[] streamKeysB;
  /**
   * Cycles 0..3 and selects the keystream slot for the next block.
   */
  private short phase;
  private byte[] block;
  private int offset;
  private int availableLength;
  private final int blockSize;
  private int sequence;
  /**
   * Lookahead byte, or Integer.MAX_VALUE before the first read; negative once the source is
   * exhausted.
   */
  private int pendingByte;
  private final int rekeyInterval;
  private final int sequenceLimit;

  public KeystreamDecryptStream(
    InputStream in,
    int streamKeyA0,
    int streamKeyA1,
    short streamKeyB0,
    int streamKeyB1,
    int rotationMask
  ) {
    this(in, streamKeyA0, streamKeyA1, streamKeyB0, streamKeyB1, rotationMask, (byte) 0);
  }

  private int ensureBlockLoaded() throws IOException {
    if (this.pendingByte == Integer.MAX_VALUE)
      this.pendingByte = this.in.read();

    // Refills only once the block is fully consumed; a missing lookahead byte or short block
    // throws IllegalStateException.
    if (this.offset == this.blockSize) {
      this.block[0] = (byte) this.pendingByte;
      if (this.pendingByte < 0)
        throw new IllegalStateException("unexpected block size");

      int i = 1;
      do {
        int j = this.in.read(this.block, i, this.blockSize - i);
        if (j <= 0)
          break;
        i += j;
      } while (i < this.blockSize);

      if (i < this.blockSize)
        throw new IllegalStateException("unexpected block size");

      // Both limits are 100, so every block is mixed and decrypted.
      if (this.rekeyInterval == this.sequenceLimit) {
        mixAndDecryptBlock();
      } else {
        if (this.sequence <= this.rekeyInterval)
          mixAndDecryptBlock();
        if (this.sequence < this.sequenceLimit) {
          this.sequence += 1;
        } else {
          this.sequence = 1;
        }
      }
      this.pendingByte = this.in.read();
      this.offset = 0;
      // E.g. blockSize 8 and a final byte of 2 leave 6 readable bytes.
      this.availableLength = (this.pendingByte < 0) ? (this.blockSize - (this.block[this.blockSize - 1] & 0xFF)) : this.blockSize;
    }
    return this.availableLength;
  }

  /**
   * With phase 0, slot 3 of both arrays is rebuilt from keyA[0], keyA[3] and keyB[2], then byte j
   * of the block is XORed with byte j of keyA[0]. The slot read for the XOR is never rebuilt in
   * the same call, since (phase + 3) % 4 always differs from phase.
   */
  private void mixAndDecryptBlock() {
    long[] keyA = this.streamKeysA;
    long[] keyB = this.streamKeysB;
    int phaseIndex = this.phase % 4;
    long mix = keyA[phaseIndex] * 2147483085L + keyB[(this.phase + 2) % 4];
    // Long products can overflow and wrap, and % keeps the dividend's sign, so slots may hold
    // negative values.
    long nextByte = mix % 2147483647L;
    int swapIndex = (this.phase + 3) % 4;
    keyB[swapIndex] = (keyA[swapIndex] * 2147483085L + keyB[(this.phase + 2) % 4]) / 2147483647L;
    keyA[swapIndex] = nextByte;
    for (int j = 0; j < this.blockSize; j++)
      this.block[j] = (byte)(this.block[j] ^ (this.streamKeysA[this.phase % 4] >> (j << 3) & 0xFFL));
    this.phase = (short)((this.phase + 1) % 4);
  }

  @Override
  public final int available() throws IOException {
    ensureBlockLoaded();
    return this.availableLength - this.offset;
  }

  @Override
  public final boolean markSupported() {
    return false;
  }

  @Override
  public final int read() throws IOException {
    ensureBlockLoaded();
    return (this.offset >= this.availableLength) ? -1 : (this.block[this.offset++] & 0xFF);
  }

  @Override
  public final long skip(long count) throws IOException {
    long n;
    for (n = 0L; n < count && read() != -1; n++);
    return n;
  }

  private KeystreamDecryptStream(
    InputStream stream,
    int streamKeyA0,
    int streamKeyA1,
    short streamKeyB0,
    int streamKeyB1,
    int rotationMask,
    byte flag
  ) {
    super(new BufferedInputStream(stream, 4096));
    // Clamped to 4..8 bytes, e.g. 16 gives 8 and 0 gives 4.
    this.blockSize = Math.min(Math.max((int) streamKeyB0, 4), 8);
    this.block = new byte[this.blockSize];
    this.streamKeysA = new long[4];
    this.streamKeysB = new long[4];
    this.offset = this.blockSize;
    this.availableLength = this.blockSize;
    this.sequence = 1;
    this.pendingByte = Integer.MAX_VALUE;
    // The rotation mask is XORed into every seed word, and blockSize also feeds the first array's
    // seed.
    this.streamKeysA = SeedExpander.expandSeed(streamKeyA0 ^ rotationMask, this.blockSize ^ rotationMask);
    this.streamKeysB = SeedExpander.expandSeed(streamKeyA1 ^ rotationMask, streamKeyB1 ^ rotationMask);
    this.rekeyInterval = 100;
    this.sequenceLimit = 100;
  }

  @Override
  public final int read(byte[] buffer, int fromIndex, int count) throws IOException {
    // Returns -1 only if nothing was copied, otherwise the bytes copied; a count of 0 returns 0.
    int limit = fromIndex + count;
    int index = fromIndex;
    while (index < limit) {
      ensureBlockLoaded();
      if (this.offset >= this.availableLength)
        return (index == fromIndex) ? -1 : (count - (limit - index));
      buffer[index] = this.block[this.offset++];
      index++;
    }
    return count;
  }
}

/*
 * Decrypts a stream of 8-byte cipher blocks as it is read. The constructor derives four 32-bit key
 * words and a clamped round count. Every read path then goes through ensureBlockLoaded, which
 * pulls the next 8 raw bytes, hands them to decryptBlock and keeps one byte of lookahead to spot
 * the final block. In mode 3 each block is also chained to the previous ciphertext through
 * feedbackBuffer. Instances hold mutable per-stream state and have no synchronization.
 */
package com.daltadex.connect.core;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockDecryptStream extends FilterInputStream {
  /**
   * (sqrt(5) - 1) * 2^15 truncates to 40503, which does not fit a signed short, so the cast leaves
   * -25033; every use below sees this signed value.
   */
  private static final short goldenRatio = (short) ((int) ((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D)));
  private final int rekeyInterval;
  private final int sequenceLimit;
  /**
   * Holds the one byte of lookahead read after each block, or Integer.MAX_VALUE before the first
   * read; a negative value means the source is exhausted.
   */
  private int feedbackOffset = Integer.MAX_VALUE;
  private int blockOffset = 1;
  private byte[] block;
  /**
   * Value XORed into the next decrypted block in mode 3: the IV at first, then each previous
   * ciphertext block.
   */
  private byte[] feedbackBuffer;
  /**
   * Keeps the ciphertext of the block being decrypted so it can become the next chaining value.
   */
  private byte[] feedbackSnapshot;
  private int offset;
  /**
   * Number of readable bytes in block; it is below 8 only for the padded last block.
   */
  private int availableLength;
  private int rounds;
  private int keyWordA;
  private int keyWordB;
  private int keyWordC;
  private int keyWordD;
  private int mode;

  public BlockDecryptStream(
    InputStream in,
    int[] iv,
    int keyId,
    byte[] seedingKey,
    int emulatedIntroducer,
    int symbolsConsumed
  ) {
    this(in, iv, keyId, seedingKey, emulatedIntroducer, symbolsConsumed, (byte) 0);
  }

  /**
   * Loads a fresh block only when offset has reached 8, and returns the readable length of the
   * current block. If a block is needed but the lookahead is already end of stream, as with an
   * empty source, it throws IllegalStateException instead of signalling end of stream.
   */
  private int ensureBlockLoaded() throws IOException {
    if (this.feedbackOffset == Integer.MAX_VALUE) {
      this.feedbackOffset = this.in.read();
    }

    if (this.offset == 8) {
      this.block[0] = (byte) this.feedbackOffset;
      if (this.feedbackOffset < 0) {
        throw new IllegalStateException("unexpected block size");
      }

      int filled = 1;

      do {
        // The loop tolerates short reads from the source; a block cut short by end of stream is
        // rejected below.
        int read = this.in.read(this.block, filled, 8 - filled);
        if (read <= 0) {
          break;
        }

        filled += read;
      } while (filled < 8);

      if (filled < 8) {
        throw new IllegalStateException("unexpected block size");
      }

      // The constructor sets both limits to 100, so this branch decrypts every block.
      if (this.rekeyInterval == this.sequenceLimit) {
        this.decryptBlock();
      } else {
        if (this.blockOffset <= this.rekeyInterval) {
          this.decryptBlock();
        }

        if (this.blockOffset < this.sequenceLimit) {
          ++this.blockOffset;
        } else {
          this.blockOffset = 1;
        }
      }

      this.feedbackOffset = this.in.read();
      this.offset = 0;
      // For the last block the final byte is the pad count, e.g. a final byte of 3 leaves 5
      // readable bytes.
      this.availableLength = this.feedbackOffset < 0 ? 8 - (this.block[7] & 255) : 8;
    }
    return this.availableLength;
  }

  /**
   * Decrypts block in place: packs the bytes big-endian into two 32-bit halves, runs the rounds,
   * then unpacks the halves the same way.
   */
  private void decryptBlock() {
    if (this.mode == 3) {
      // The ciphertext must be copied first because decryption overwrites block.
      System.arraycopy(this.block, 0, this.feedbackSnapshot, 0, this.block.length);
    }

    int left = (this.block[0] << 24 & -16777216) + (this.block[1] << 16 & 16711680) + (this.block[2] << 8 & 0xff00) + (this.block[3] & 255);
    int right = (this.block[4] << 24 & -16777216) + (this.block[5] << 16 & 16711680) + (this.block[6] << 8 & 0xff00) + (this.block[7] & 255);

    // Rounds run backwards: each uses the golden-ratio constant times the number of rounds still left.
    for (int round = 0; round < this.rounds; ++round) {
      // Since + binds tighter than ^, this subtracts the XOR of (sum + left), ((left << 4) +
      // keyWordC) and ((left >>> 5) + keyWordD).
      right -= (this.rounds - round) * goldenRatio + left ^ (left << 4) + this.keyWordC ^ (left >>> 5) + this.keyWordD;
      left -= (right << 4) + this.keyWordA ^ goldenRatio * (this.rounds - round) + right ^ (right >>> 5) + this.keyWordB;
    }

    this.block[0] = (byte) (left >> 24);
    this.block[1] = (byte) (left >> 16);
    this.block[2] = (byte) (left >> 8);
    this.block[3] = (byte) left;
    this.block[4] = (byte) (right >> 24);
    this.block[5] = (byte) (right >> 16);
    this.block[6] = (byte) (right >> 8);
    this.block[7] = (byte) right;
    // Mode 3 chains blocks: XOR with the previous ciphertext block, then remember the current one.
    if (this.mode == 3) {
      for (int i = 0; i < 8; ++i) {
        this.block[i] = (byte) (this.block[i] ^ this.feedbackBuffer[i]);
      }

      System.arraycopy(this.feedbackSnapshot, 0, this.feedbackBuffer, 0, this.feedbackSnapshot.length);
    }
  }

  @Override
  public final int available() throws IOException {
    // Counts only the rest of the current block, not bytes still in the source, and may block
    // while the next block loads.
    this.ensureBlockLoaded();
    return this.availableLength - this.offset;
  }

  @Override
  public final boolean markSupported() {
    return false;
  }

  @Override
  public final int read() throws IOException {
    this.ensureBlockLoaded();
    if (this.offset >= this.availableLength) {
      return -1;
    } else {
      return this.block[this.offset++] & 255;
    }
  }

  @Override
  public final long skip(long count) throws IOException {
    long skipped;
    // Skips by reading byte by byte, so skipped blocks are still decrypted and the chaining state
    // stays in step.
    for (skipped = 0L; skipped < count && this.read() != -1; ++skipped) {
    }

    return skipped;
  }

  /**
   * Second argument supplies the two key words, third a key tweak, fourth an IV used only in mode
   * 3, fifth the round count and sixth the mode.
   */
  private BlockDecryptStream(
    InputStream stream,
    int[] keyWords,
    int keyTweak,
    byte[] ivBytes,
    int roundCount,
    int cipherMode,
    byte marker
  ) {
    // Buffered because ensureBlockLoaded reads single lookahead bytes from the source.
    super(new BufferedInputStream(stream, 4096));
    this.block = new byte[8];
    this.feedbackBuffer = new byte[8];
    this.feedbackSnapshot = new byte[8];
    // Starting offset at 8 forces the first read to load a block.
    this.offset = 8;
    this.availableLength = 8;
    // Clamped to 5..16, e.g. 32 becomes 16 and 0 becomes 5.
    this.rounds = Math.min(Math.max(roundCount, 5), 16);
    this.mode = cipherMode;
    if (cipherMode == 3) {
      System.arraycopy(ivBytes, 0, this.feedbackBuffer, 0, 8);
    }

    // keyWords[0] gives the high 32 bits and keyWords[1] the low 32 bits of the 64-bit key;
    // masking stops sign extension.
    long high = ((long) keyWords[0] & 4294967295L) << 32;
    long key = (long) keyWords[1] & 4294967295L | high;
    if (keyTweak == 0) {
      this.keyWordA = (int) key;
      // key >> 3 is arithmetic, so a negative key stays negative; keyWordB takes the high half of
      // its product with -25033.
      long shifted = key >> 3;
      this.keyWordB = (int) (goldenRatio * shifted >> 32);
      this.keyWordC = (int) (key >> 32);
      this.keyWordD = (int) (shifted + (long) goldenRatio);
    } else {
      int low = (int) key;
      this.keyWordA = low;
      this.keyWordB = low * keyTweak;
      this.keyWordC = low ^ keyTweak;
      this.keyWordD = (int) (key >> 32);
    }

    this.rekeyInterval = 100;
    this.sequenceLimit = 100;
  }

  @Override
  public final int read(byte[] buffer, int fromIndex, int count) throws IOException {
    // Copies decrypted bytes across block boundaries and returns -1 only if nothing was copied,
    // otherwise index - fromIndex; a count of 0 returns 0 without touching the source.
    int limit = fromIndex + count;

    int index;
    for (index = fromIndex; index < limit; ++index) {
      this.ensureBlockLoaded();
      if (this.offset >= this.availableLength) {
        if (index == fromIndex) {
          return -1;
        }

        return count - (limit - index);
      }

      buffer[index] = this.block[this.offset++];
    }

    return count;
  }
}

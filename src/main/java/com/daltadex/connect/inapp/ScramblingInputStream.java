/*
 * Reads a buffered stream in fixed blocks of 4 to 8 bytes and XORs each block with bytes from a
 * pseudo-random state seeded by four integer keys. fillBuffer loads and descrambles a new block
 * only after the previous one is used up. It always reads one byte ahead, so it can tell when a
 * block is the last one. Every read method, together with skip and available, goes through
 * fillBuffer and the shared pos and end cursors.
 */
package com.daltadex.connect.inapp;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ScramblingInputStream extends FilterInputStream {

    private final int blockSize;
    private byte[] buffer;
    private long[] seedA;
    private long[] seedB;
    private int pos;
    private int end;
    private short stateIndex;
    private int blockCounter = 1;
    private final int threshold;
    private final int limit;
    private int nextByte = Integer.MAX_VALUE;

    private ScramblingInputStream(InputStream in, int key1, int key2, short rawBlockSize, int key3, int key4, byte unused) {
        super(new BufferedInputStream(in, 4096));
        // The block size is clamped to 4..8 so that one long of seed state supplies every
        // keystream byte: 2 becomes 4 and 12 becomes 8.
        this.blockSize = Math.min(Math.max(rawBlockSize, 4), 8);
        this.buffer = new byte[blockSize];
        this.seedA = new long[4];
        this.seedB = new long[4];
        this.pos = blockSize;
        this.end = blockSize;
        this.seedA = SeedGenerator.seedState(key1 ^ key4, blockSize ^ key4);
        this.seedB = SeedGenerator.seedState(key2 ^ key4, key3 ^ key4);
        this.threshold = 100;
        this.limit = 100;
    }

    public ScramblingInputStream(InputStream in, int seedKey1, int seedKey2, short blockSize, int seedKey3, int seedKey4) {
        this(in, seedKey1, seedKey2, blockSize, seedKey3, seedKey4, (byte) 0);
    }

    // Steps the seed state and XORs the next keystream bytes into the current block.
    private void advanceState() {
        // Mixes the current seedA slot with seedB slot stateIndex+2 and writes the results into
        // slot stateIndex+3, the quotient into seedB and the remainder into seedA.
        long valA = seedA[stateIndex % 4] * 2147483085L + seedB[(stateIndex + 2) % 4];
        int slot = (stateIndex + 3) % 4;

        long valB = seedA[slot] * 2147483085L + seedB[(stateIndex + 2) % 4];
        seedB[slot] = valB / 2147483647L;
        seedA[slot] = valA % 2147483647L;

        for (int i = 0; i < blockSize; i++) {
            // Byte i of the block is XORed with byte i, counting from the low end, of the current
            // seedA word.
            buffer[i] = (byte) (buffer[i] ^ (seedA[stateIndex] >> (i << 3) & 0xFF));
        }
        stateIndex = (short) (++stateIndex % 4);
    }

    @Override
    public final int available() throws IOException {
        fillBuffer();
        return end - pos;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        fillBuffer();
        return pos < end ? buffer[pos++] & 0xFF : -1;
    }

    @Override
    public final int read(byte[] out, int off, int len) throws IOException {
        int limit = off + len;
        int i = off;
        while (i < limit) {
            fillBuffer();
            if (pos >= end) {
                // At end of stream, returns -1 if nothing was copied and otherwise the count
                // copied so far. With off 0 and len 10, hitting the end after 6 bytes leaves limit
                // - i at 4, and 10 - 4 gives 6.
                return i == off ? -1 : len - (limit - i);
            }
            out[i++] = buffer[pos++];
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped;
        for (skipped = 0L; skipped < n && read() != -1; skipped++)
            ;
        return skipped;
    }

    // Reads and descrambles the next block once the current one is used up; the last block carries its padding length in its final byte.
    private int fillBuffer() throws IOException {
        // Integer.MAX_VALUE means no look-ahead byte has been read yet. After the first call,
        // nextByte holds the first byte of the next block, or -1.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = super.read();
        }

        if (pos == blockSize) {
            buffer[0] = (byte) nextByte;
            int blockEnd;

            // An empty underlying stream reaches this check on the first read and raises
            // IllegalStateException.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            blockEnd = 1;
            do {
                int count = super.read(buffer, blockEnd, blockSize - blockEnd);
                if (count <= 0) {
                    break;
                }
                blockEnd += count;
            } while (blockEnd < blockSize);

            if (blockEnd < blockSize) {
                throw new IllegalStateException("unexpected block size");
            }

            // The constructor sets threshold and limit both to 100, so this branch is taken and
            // the state advances once per block.
            if (threshold == limit) {
                advanceState();
            } else if (blockCounter > threshold) {
                if (blockCounter < limit) {
                    blockCounter++;
                } else {
                    blockCounter = 1;
                }
            } else {
                advanceState();
                if (blockCounter < limit) {
                    blockCounter++;
                } else {
                    blockCounter = 1;
                }
            }

            nextByte = super.read();
            pos = 0;

            // In the last block, the final descrambled byte gives the padding length. With
            // blockSize 8 and a last byte of 3, end is 5, so only five bytes are returned.
            end = nextByte < 0 ? blockSize - (buffer[blockSize - 1] & 0xFF) : blockSize;
        }
        return end;
    }
}

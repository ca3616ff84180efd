package com.daltadex.connect.inapp;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Simple wrapper class that decrypts input data.
 */
public final class DecryptingInputStream extends FilterInputStream {

    /**
     * Shares the static tables built once in AesTables, so construction never rebuilds them.
     */
    private static final byte[] invSBox = AesTables.invSBox;
    private static final int[] te0 = AesTables.te0, te1 = AesTables.te1,
            te2 = AesTables.te2, te3 = AesTables.te3;


    //
    // fields
    //

    // the key schedule
    private final int keySchedule[];

    // the inverted column permutations used by the round lookups
    private final byte permutations[][];

    // the decryption engine state
    private final int state[] = new int[4];

    // the current encrypted block
    private final byte block[] = new byte[16];

    // the current decrypted block
    private final byte output[] = new byte[16];

    // the current counter value
    private int counter = 1;

    // the value after which the counter starts again at 1
    private final int counterModulus;

    // the maximum counter value for which a block is decrypted
    private final int counterLimit;

    // the first byte of the next block, read ahead
    private int nextByte = Integer.MAX_VALUE;

    // the offset into the output block
    private int bufferPos = 16;

    // the output length (in a padded block)
    private int bufferLength = 16;

    // the number of rounds
    private final int rounds;


    //
    // constructors
    //

    /**
     * Decrypt input data.
     *
     * @param br            input data
     * @param rounds        number of rounds
     * @param key           decryption key
     * @param permutations  column permutations for the round lookups
     */
    public DecryptingInputStream(InputStream br, int rounds, byte[] key, byte[][] permutations) {
        // Key must be 16 bytes and rounds 1 to 10, or key expansion or decryption throws.
        // permutations needs at least four arrays, each a reordering of 0..3.
        this(br, rounds, key, permutations, (byte) 0);
    }

    private DecryptingInputStream(InputStream br, int rounds, byte[] key, byte[][] permutations,
                                  byte nextByte) {

        // wrap the source in a buffered stream
        super(new BufferedInputStream(br, 4096));

        // store the number of rounds
        this.rounds = rounds;

        // generate the key schedule
        this.keySchedule  = AesTables.expandKey(key, rounds);

        // invert each permutation
        byte[][] perms = new byte[permutations.length][];
        // Inverts each array: value v at index j becomes j at index v, so {2,0,1} becomes {1,2,0}.
        // Negative or too-large entries throw, and duplicates leave slots at 0.
        for (int i = 0; i < permutations.length; ++i) {
            perms[i] = new byte[permutations[i].length];
            for (int j = 0; j < permutations[i].length; ++j)
                perms[i][permutations[i][j]] = (byte) j;
        }
        this.permutations = perms;

        // limit equal to modulus: every block is decrypted
        counterLimit = counterModulus = 100;
    }


    //
    // methods
    //

    // decrypt the next block once the current one is used up; returns the usable length
    private int fillBuffer() throws IOException {

        // check if we need to read in the next byte
        boolean firstRead = nextByte == Integer.MAX_VALUE;
        if (firstRead)
            nextByte = in.read();

        // check if we need to read in the next block
        if (bufferPos == 16) {

            // add the next byte and check for the end of the stream
            block[0] = (byte) nextByte;
            // nextByte is -1 at end of source, so an empty source throws here. A read past a
            // final block whose pad byte is 0 returns its full length, which ends the stream.
            if (nextByte < 0) {
                if (!firstRead)
                    return bufferLength;
                throw new IllegalStateException("unexpected block size");
            }

            // read in the next block
            int total = 1, length;
            // read may return fewer bytes than asked, so it loops until 16 bytes are gathered or
            // the source ends.
            while (
                    (length = in.read(block, total, 16 - total))
                            > 0 && (total += length) < 16)
                ;

            // Input length must be a multiple of 16; a partial block throws.
            if (total < 16)
                throw new IllegalStateException("unexpected block size");


            // decrypt every block when the limit equals the modulus
            if (counterLimit == counterModulus) {

                // decrypt the buffer
                decryptBlock(block, output);
            }

            // otherwise, check the counter value
            else {
                // Reached only when limit and modulus differ. Blocks numbered up to counterLimit
                // in each cycle are decrypted and the rest pass through raw.
                if (counter <= counterLimit) {
                    // decrypt the buffer
                    decryptBlock(block, output);
                } else
                    System.arraycopy(block, 0, output, 0, block.length);


                // check if we should reuse the counter
                if (counter < counterModulus)
                    ++counter;
                else
                    counter = 1;
            }


            // read in the next byte
            nextByte = in.read();

            // store the offset
            bufferPos = 0;

            // update the buffer length
            bufferLength = nextByte < 0 ? (16 - (0xFF & output[15])) : 16;
        }

        // The byte read ahead marks the last block. Only there does the final byte set the length:
        // 0x05 leaves 11 bytes and 0x00 keeps 16.
        return bufferLength;
    }


    //
    // InputStream methods
    //

    @Override
    public final int available() throws IOException {
        // Counts only what is left in the current block. It may first read and decrypt a block, so
        // it can block or throw.
        return fillBuffer() - bufferPos;
    }

    @Override
    public final void close() throws IOException {
        // Closes the BufferedInputStream and, through it, the wrapped source.
        super.close();
    }

    /**
     * Not supported.
     *
     * @param readlimit ignored
     */
    @Override
    public final synchronized void mark(int readlimit) {
    }

    /**
     * Returns false, mark operations are not supported.
     *
     * @return always false
     */
    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        // The return value is not needed because bufferPos and bufferLength already describe the
        // refilled block.
        fillBuffer();

        // check if we are at the end of the buffer
        if (bufferPos >= bufferLength)
            return -1;


        // return the byte from the buffer
        return output[bufferPos++] & 0xFF;
    }

    @Override
    public final int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte b[], int offset, int length)
            throws IOException {
        // A length of 0 returns 0 without touching the source; -1 comes back only when no byte was
        // copied.
        for (int i = offset, n = offset + length; i < n; ++i) {
            fillBuffer();

            // check if we are at the end of the buffer
            if (bufferPos >= bufferLength) {
                // return -1 if we are at the end of the buffer
                if (i == offset)
                    return -1;
                else
                    return length - (n - i);
            }


            // return the byte from the buffer
            b[i] = output[bufferPos++];
        }

        return length;
    }

    /**
     * Not supported.
     */
    @Override
    public final synchronized void reset() {
    }

    @Override
    public final long skip(long count) throws IOException {
        long i = 0;

        // Skips by reading and decrypting each byte; a count of zero or less skips nothing.
        while (i < count && read() != -1)
            ++i;

        return i;
    }


    //
    // implementation methods
    //

    // decrypt the current buffer

    private void decryptBlock(byte in[], byte out[]) {

        //
        // copy the input into the state array
        //

        int encryptedText, encryptState = 0, st0 = 0, st1 = 1, st2 = 2, st3 = 3;

        // Bytes are packed big-endian, and the top byte needs no mask since << 24 drops its sign
        // bits. The first four schedule words are added before any round.
        state[st0] = ((in[encryptState] << 24) | ((in[encryptState + 1] & 0xFF) << 16)
                | ((in[encryptState + 2] & 0xFF) << 8) | (in[encryptState + 3] & 0xFF))
                    ^ keySchedule[st0];
        state[st1] = ((in[encryptState + 4] << 24) | ((in[encryptState + 5] & 0xFF) << 16)
                | ((in[encryptState + 6] & 0xFF) << 8) | (in[encryptState + 7] & 0xFF))
                    ^ keySchedule[st1];
        state[st2] = ((in[encryptState + 8] << 24) | ((in[encryptState + 9] & 0xFF) << 16)
                | ((in[encryptState + 10] & 0xFF) << 8) | (in[encryptState + 11] & 0xFF))
                    ^ keySchedule[st2];
        state[st3] = ((in[encryptState + 12] << 24) | ((in[encryptState + 13] & 0xFF) << 16)
                | ((in[encryptState + 14] & 0xFF) << 8) | (in[encryptState + 15] & 0xFF))
                    ^ keySchedule[st3];


        //
        // cycle the state through the key a round at a time
        //

        int keyPos = 4;
        // Runs rounds - 1 full rounds of four schedule words each. All four new words are computed
        // before any is stored, because each reads every old state word.
        for (int round = 1; round < rounds; ++round, keyPos += 4) {

            // get the permutations array
            byte[] perm0 = permutations[0],
                    perm1 = permutations[1],
                    perm2 = permutations[2],
                    perm3 = permutations[3];


            //
            // state[0]
            //

            int s0 = te0[state[perm0[0]] >>> 24] ^
                    te1[(state[perm1[0]] >>> 16) & 0xFF] ^
                    te2[(state[perm2[0]] >>> 8) & 0xFF] ^
                    te3[state[perm3[0]] & 0xFF] ^
                    keySchedule[keyPos];


            //
            // state[1]
            //

            int s1 = te0[state[perm0[1]] >>> 24] ^
                    te1[(state[perm1[1]] >>> 16) & 0xFF] ^
                    te2[(state[perm2[1]] >>> 8) & 0xFF] ^
                    te3[state[perm3[1]] & 0xFF] ^
                    keySchedule[keyPos + 1];


            //
            // state[2]
            //

            int s2 = te0[state[perm0[2]] >>> 24] ^
                    te1[(state[perm1[2]] >>> 16) & 0xFF] ^
                    te2[(state[perm2[2]] >>> 8) & 0xFF] ^
                    te3[state[perm3[2]] & 0xFF] ^
                    keySchedule[keyPos + 2];


            //
            // state[3]
            //

            int s3 = te0[state[perm0[3]] >>> 24] ^
                    te1[(state[perm1[3]] >>> 16) & 0xFF] ^
                    te2[(state[perm2[3]] >>> 8) & 0xFF] ^
                    te3[state[perm3[3]] & 0xFF] ^
                    keySchedule[keyPos + 3];


            //
            // set the state array
            //

            state[st0] = s0;
            state[st1] = s1;
            state[st2] = s2;
            state[st3] = s3;
        }


        //
        // final round: inverse sBox lookup without the column mixing
        //

        byte permutation0[] = permutations[0],
                permutation1[] = permutations[1],
                permutation2[] = permutations[2],
                permutation3[] = permutations[3];
        // get the sBox-byte and XOR with the last-rounding key
        encryptedText = keySchedule[keyPos];
        // permutationK[c] picks the state word that feeds byte K of output word c, in place of
        // fixed row offsets. The last four schedule words finish the block, and byte casts keep
        // only the low 8 bits.
        out[0] = (byte) (invSBox[state[permutation0[0]] >>> 24] ^ (encryptedText >>> 24));
        out[1] = (byte) (invSBox[(state[permutation1[0]] >>> 16) & 0xFF] ^ (encryptedText >>> 16));
        out[2] = (byte) (invSBox[(state[permutation2[0]] >>> 8) & 0xFF] ^ (encryptedText >>> 8));
        out[3] = (byte) (invSBox[state[permutation3[0]] & 0xFF] ^ encryptedText);
        encryptedText = keySchedule[keyPos + 1];
        out[4] = (byte) (invSBox[state[permutation0[1]] >>> 24] ^ (encryptedText >>> 24));
        out[5] = (byte) (invSBox[(state[permutation1[1]] >>> 16) & 0xFF] ^ (encryptedText >>> 16));
        out[6] = (byte) (invSBox[(state[permutation2[1]] >>> 8) & 0xFF] ^ (encryptedText >>> 8));
        out[7] = (byte) (invSBox[state[permutation3[1]] & 0xFF] ^ encryptedText);
        encryptedText = keySchedule[keyPos + 2];
        out[8] = (byte) (invSBox[state[permutation0[2]] >>> 24] ^ (encryptedText >>> 24));
        out[9] = (byte) (invSBox[(state[permutation1[2]] >>> 16) & 0xFF] ^ (encryptedText >>> 16));
        out[10] = (byte) (invSBox[(state[permutation2[2]] >>> 8) & 0xFF] ^ (encryptedText >>> 8));
        out[11] = (byte) (encryptedText ^ invSBox[state[permutation3[2]] & 0xFF]);
        encryptedText = keySchedule[keyPos + 3];
        out[12] = (byte) (invSBox[state[permutation0[3]] >>> 24] ^ (encryptedText >>> 24));
        out[13] = (byte) (invSBox[(state[permutation1[3]] >>> 16) & 0xFF] ^ (encryptedText >>> 16));
        out[14] = (byte) (invSBox[(state[permutation2[3]] >>> 8) & 0xFF] ^ (encryptedText >>> 8));
        out[15] = (byte) (encryptedText ^ invSBox[state[permutation3[3]] & 0xFF]);


    }
}

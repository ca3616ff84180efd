package com.daltadex.connect.inapp;

public abstract class AesTables {

    private static byte[] sBox = new byte[256];
    static final byte[] invSBox = new byte[256];
    static final int[] te0 = new int[256], te1 = new int[256],
            te2 = new int[256], te3 = new int[256];
    private static int[] rcon = new int[10];

    /**
     * Reduces any doubled value above 0xFF back into one byte; every doubling below depends on it.
     */
    final private static int modulus = 0x11B;

    static {

        //
        // generate the substitution boxes
        //

        byte x = 1, xInv = 1;
        byte t;

        // loop until all values in the sbox have been set
        do {
            // multiply x by 3
            t = (byte) (x << 1);
            // The reduction tests x's top bit before t is folded in; together they make x three
            // times its old value.
            x ^= (x & 0x80) != 0 ? 0x1b : 0;
            x ^= t;

            // divide xInv by 3
            xInv ^= xInv << 1;
            xInv ^= xInv << 2;
            xInv ^= xInv << 4;
            //noinspection NumericOverflow
            xInv ^= (xInv & 0x80) != 0 ? 0x09 : 0;

            // calculate the affine transformation for x
            int sx = xInv & 0xFF;
            t = (byte) (xInv ^ (sx << 1 | sx >> 7) ^ (sx << 2 | sx >> 6)
                    ^ (sx << 3 | sx >> 5) ^ (sx << 4 | sx >> 4) ^ 0x63);

            // x visits every non-zero byte once before returning to 1, so zero is never reached
            // and sBox[0] is set after the loop.
            sBox[x & 0xFF] = t;

        } while (x != 1);

        // initialize the 0'th element of the sbox
        sBox[0] = 0x63;


        //
        // generate the inverse substitution box
        //

        for (int i = 0; i < 256; ++i) {
            t = sBox[i];
            int inv = t & 0xFF;
            // invSBox is only complete because sBox maps 256 bytes one-to-one; any change to sBox
            // must keep that.
            invSBox[inv] = (byte) i;


            //
            // initialize the lookup tables
            //

            int u1 = i << 1;
            // u1, u2, u3 are 2·i, 4·i and 8·i, each reduced as soon as the shift passes 0xFF.
            if (u1 >= 0x100) u1 ^= modulus;
            int u2 = u1 << 1;
            if (u2 >= 0x100) u2 ^= modulus;
            int u3 = u2 << 1;
            if (u3 >= 0x100) u3 ^= modulus;

            // inverse MixColumns column with the coefficients 0e, 09, 0d, 0b
            int uw = u3 ^ i;
            int t0 = ((u1 ^ u2 ^ u3) << 24)
                    | (uw << 16)
                    | ((uw ^ u2) << 8)
                    | (uw ^ u1);

            // Indexed by sBox[i], so te0[y] holds the inverse column mix of invSBox[y]; te1 to te3
            // are byte rotations of te0.
            te0[inv] = t0;
            te1[inv] = (t0 << 24) | (t0 >>> 8);
            te2[inv] = (t0 << 16) | (t0 >>> 16);
            te3[inv] = (t0 << 8) | (t0 >>> 24);

        }


        //
        // initialize the round constants
        //
        rcon[0] = 0x01000000;
        // Only 10 constants exist and expandKey uses one per round, so rounds above 10 index past
        // rcon and throw.
        int r = 1;

        // generate only 10 constants for a maximum of 10 rounds
        for (int i = 1; i < 10; ++i) {
            // r(i+1)=02*r(i)
            r <<= 1;
            //noinspection NumericOverflow
            if (r >= 0x100) r ^= modulus;

            // store in the high byte of the word
            rcon[i] = r << 24;
        }
    }


    /**
     * Generates round keys from the key. The keys are stored in the
     * form of 32-bit integers with one integer for each column.
     *
     * @param key   input key to be used to generate the round keys
     * @param rounds number of rounds key is to be expanded to
     * @return array containing the decryption round keys (one integer for each column)
     */
    @SuppressWarnings("PointlessArithmeticExpression")
    static int[] expandKey(byte[] key, final int rounds) {
        // the length of the key must be 16 (128 bits)
        if (key.length != 16)
            throw new IllegalArgumentException();


        // get the length of the key (in 32-bit words)
        final int keyLen = key.length / 4;

        // 4 words per round key, rounds + 1 round keys
        int[] roundKey = new int[4 * (rounds + 1)];


        //
        // initialize the cipher (forward) key
        //
        // convert the key bytes to 32-bit integers (think "big endian")

        for (int i = 0, n = 0; i < keyLen; ++i, n += 4)
            roundKey[i] = (key[n] << 24) | ((key[n + 1] & 0xFF) << 16)
                    | ((key[n + 2] & 0xFF) << 8) | (key[n + 3] & 0xFF);


        //
        // expand the cipher key
        //

        for (int i = keyLen, r = 0; i < roundKey.length; ++i) {
            // Each word depends on the one before it, so words must be produced strictly in order.
            int t = roundKey[i - 1];

            // every keyLen words, lookup the rcon value XOR it with
            // the round key word just behind

            if (i % keyLen == 0) {
                // Rotates left one byte and substitutes each byte before adding the constant:
                // bytes a,b,c,d become S(b),S(c),S(d),S(a).
                t = ((sBox[(t >>> 16) & 0xFF] << 24)
                        | ((sBox[(t >>> 8) & 0xFF] & 0xFF) << 16)
                        | ((sBox[t & 0xFF] & 0xFF) << 8)
                        | (sBox[t >>> 24] & 0xFF)) ^ rcon[(r++)];
            }


            // With rounds 10 there are 44 words, i runs 4..43, and rcon[0..9] are all consumed.
            roundKey[i] = roundKey[i - keyLen] ^ t;
        }


        //
        // initialize the inverse cipher key
        //

        if (key.length != 16)
            throw new IllegalArgumentException();

        // The decryption schedule holds the forward round keys in reverse order, with the inner
        // ones passed through the inverse column mix.
        int dRoundKey[] = new int[roundKey.length];

        // index of the last forward round key
        int c = rounds * 4;

        // first key is the last key of forward-key
        dRoundKey[0] = roundKey[c];
        dRoundKey[1] = roundKey[c + 1];
        dRoundKey[2] = roundKey[c + 2];
        dRoundKey[3] = roundKey[c + 3];

        // going to up from the last key into the first key
        for (int i = 4, j = c - 4; i < c; i += 4) {
            // apply invMixColumn by using Td* and Sbox-lookup
            // lookup forward keys from the end columns
            dRoundKey[i] =
                    te0[sBox[(roundKey[j] >>> 24) & 0xFF] & 0xFF] ^
                            te1[sBox[(roundKey[j] >>> 16) & 0xFF] & 0xFF] ^
                            te2[sBox[(roundKey[j] >>> 8) & 0xFF] & 0xFF] ^
                            te3[sBox[roundKey[j] & 0xFF] & 0xFF];

            // Applying sBox before te* cancels the inverse S-box built into te*, leaving only the
            // inverse column mix of the key word.
            dRoundKey[i + 1] =
                    te0[sBox[(roundKey[j + 1] >>> 24) & 0xFF] & 0xFF] ^
                            te1[sBox[(roundKey[j + 1] >>> 16) & 0xFF] & 0xFF] ^
                            te2[sBox[(roundKey[j + 1] >>> 8) & 0xFF] & 0xFF] ^
                            te3[sBox[roundKey[j + 1] & 0xFF] & 0xFF];

            dRoundKey[i + 2] =
                    te0[sBox[(roundKey[j + 2] >>> 24) & 0xFF] & 0xFF] ^
                            te1[sBox[(roundKey[j + 2] >>> 16) & 0xFF] & 0xFF] ^
                            te2[sBox[(roundKey[j + 2] >>> 8) & 0xFF] & 0xFF] ^
                            te3[sBox[roundKey[j + 2] & 0xFF] & 0xFF];

            dRoundKey[i + 3] =
                    te0[sBox[(roundKey[j + 3] >>> 24) & 0xFF] & 0xFF] ^
                            te1[sBox[(roundKey[j + 3] >>> 16) & 0xFF] & 0xFF] ^
                            te2[sBox[(roundKey[j + 3] >>> 8) & 0xFF] & 0xFF] ^
                            te3[sBox[roundKey[j + 3] & 0xFF] & 0xFF];

            // j steps down one round key as i steps up, pairing round k with round rounds - k.
            j -= 4;
        }

        // use reverse order in forward-keys for making reverse-keys
        dRoundKey[c] = roundKey[0];
        // With rounds 1 the loop above is skipped and only the two end keys are copied.
        dRoundKey[c + 1] = roundKey[1];
        dRoundKey[c + 2] = roundKey[2];
        dRoundKey[c + 3] = roundKey[3];

        return dRoundKey;
    }


    /**
     * Splits each byte of the word into four 2-bit values.
     *
     * @return four arrays, one per byte of the word, lowest byte first
     */
    public static byte[][] splitWord(int intArr) {
        byte[][] tmp2 = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            // >>> shifts in zeros, so the sign bit never leaks into the top byte's fields.
            int x = intArr >>> (i << 3);
            // For example, 0x000000E4 gives tmp2[0] = {0, 1, 2, 3}; every value lies in 0..3.
            tmp2[i] = new byte[]{(byte) (x & 0x3),
                    (byte) ((x >> 2) & 0x3),
                    (byte) ((x >> 4) & 0x3),
                    (byte) ((x >> 6) & 0x3)};
        }
        return tmp2;
    }
}

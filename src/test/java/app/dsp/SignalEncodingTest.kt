/*
 * Checks the encoder's pieces on small fixed inputs: the DCT of a constant signal, quantile
 * zeroing, quantising with run-length coding, the top-bit helper and the DCT's length check.
 */
package app.dsp

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The encoder's steps: DCT, zeroing below a quantile, quantising to letters and run-length coding. */
class SignalEncodingTest {
    @Test
    fun constantSignalKeepsOnlyItsDcTerm() {
        val samples = floatArrayOf(1f, 1f, 1f, 1f)
        Dct.dct(samples)
        // The unscaled DC term is the sum 1+1+1+1=4; every other term is 0 within 1e-5.
        assertArrayEquals(floatArrayOf(4f, 0f, 0f, 0f), samples, 1e-5f)
    }

    @Test
    fun quantisedRampIsRunLengthCoded() {
        val ramp = floatArrayOf(0f, 0f, 0f, 0.5f, 1f, 1f)
        val coefficients = floatArrayOf(-2f, 1f, 0.5f, 3f)
        assertEquals(1f, SignalEncoder.zeroBelowQuantile(coefficients, 0.5f))
        // With threshold 1 only 0.5 is zeroed while -2 stays, so magnitudes are compared.
        assertArrayEquals(floatArrayOf(-2f, 1f, 0f, 3f), coefficients, 0f)
        assertEquals("3A^2}", StringDecoder.runLengthEncode(SignalEncoder.quantize(ramp, 0f, 1f, 60, 65)))
    }

    @Test
    fun highestBitOfALongKeepsOnlyItsTopBit() {
        assertEquals(1L shl 40, SignalEncoder.highestBit((1L shl 40) + 5))
        // 13 is binary 1101, whose top bit is 8.
        assertEquals(8L, SignalEncoder.highestBit(13))
    }

    @Test
    fun dctRejectsLengthsThatAreNoPowerOfTwo() {
        try {
            Dct.dct(FloatArray(3))
            throw AssertionError("no exception")
        } catch (expected: IllegalArgumentException) {
        }
    }
}

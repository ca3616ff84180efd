/*
 * Turns a float sample array into a text encoding plus a numeric checksum, trying two encodings
 * and keeping one. The short path quantizes the raw samples into 61 character codes, run-length
 * encodes them and formats the result with the rounded range and a checksum. The full path applies
 * a DCT, zeroes coefficients below a magnitude quantile, keeps the DC term apart and encodes the
 * AC terms the same way. encodeBest runs both, compares their run-length lengths and wraps the
 * choice in a Pair; any exception becomes a logged error text with checksum 0.
 */
package app.dsp;

import android.util.Pair;

import java.util.Locale;

import app.util.AnalysisResult;
import logging.Logger;

public abstract class WaveformEncoder {

    /**
     * Starts at 1812; minMaxRange compares against it for each element and skips its extra blocks
     * while the value is unchanged.
     */
    public static int state = 1812;
    // Strings decoded through StringDecoder
    static String textB;
    static String textC;
    static String textD;
    static String textE;
    static String textF;
    static String textG;
    static String textH;
    static String textI;
    static String textJ;
    static String textK;
    static String textL;

    static {
        StringDecoder.state = 2047;// reset the obfuscation guard state
        resetStrings(false);
    }

    public static void resetStrings(boolean wipe) {
        if (wipe) resetStrings(false);

        textB = StringDecoder.decrypt("");
        textC = StringDecoder.decrypt("");
        textD = StringDecoder.decrypt("");
        textE = StringDecoder.decrypt("");
        textF = StringDecoder.decrypt("");
        textG = StringDecoder.decrypt("");
        textH = StringDecoder.decrypt("");
        textI = StringDecoder.decrypt("");
        textJ = StringDecoder.decrypt("");
        textK = StringDecoder.decrypt("");
        textL = StringDecoder.decrypt("");
    }

    public static Pair<String, Long> encodeBest(float[] samples, float alpha) {
        String encoded = "";
        // error starts from textB and gains textE plus the exception message if either path
        // throws.
        String error = textB;
        long checksum = 0L;
        long resultChecksum;

        try {
            // encodeFull runs the DCT in place, so it gets a copy
            float[] origSamples = new float[samples.length];
            System.arraycopy(samples, 0, origSamples, 0, samples.length);

            // encodeShort only reads samples, so neither path changes the caller's array.
            AnalysisResult spResult = encodeShort(samples);
            int len1 = (Integer) spResult.second;

            AnalysisResult quantResult = encodeFull(origSamples, alpha);

            // Prefer the short encoding unless the full one is at least 20 characters shorter
            if (len1 - ((Integer) quantResult.second).intValue() < 20) {
                encoded = (String) spResult.first;
                resultChecksum = (Long) spResult.third;
            } else {
                encoded = (String) quantResult.first;
                resultChecksum = (Long) quantResult.third;
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Logger.log(textK, textJ + message);
            error = error + textE + message;
            resultChecksum = 0L;
        }

        // An empty encoding means failure: the caller receives textC followed by the error text,
        // and a checksum of 0.
        if (encoded.isEmpty()) {
            Logger.log(textK, error);
            encoded = textC + error;
        } else {
            checksum = resultChecksum;
        }

        return new Pair<>(encoded, checksum);
    }

    public static Pair<String, Long> encodeDefault(float[] samples) {
        // A quantile of 0.6 zeroes every coefficient whose magnitude is below the 60th-percentile
        // entry before quantizing.
        return encodeBest(samples, 0.6f);
    }

    /**
     * Rounds to two decimals through a scaled Math.round: 3.14159 becomes 314 and then 3.14.
     */
    private static float roundTo2(float val) {
        return Math.round(val * 100f) / 100f;
    }

    private static AnalysisResult encodeShort(float[] samples) {
        Pair<Float, Float> minMax = minMaxRange(samples);
        float min = minMax.first;
        float max = minMax.second;

        // 60 levels from code 65 give characters 'A' through '}' before run-length encoding.
        String quantStr = StringDecoder.runLengthEncode(SignalEncoder.quantize(samples, min, max, 60, 65));
        int length = quantStr.length();
        long checksum = Checksum.compute(quantStr);

        // Format args: min, max, checksum, quantStr
        float rmin = roundTo2(min);
        float rmax = roundTo2(max);

        String output = String.format(Locale.US, textD, rmin, rmax, checksum, quantStr);
        // The returned checksum adds the rounded bounds in hundredths to the string checksum: rmin
        // -1.25 and rmax 2.5 contribute -125 + 250 = 125.
        long resultChecksum = Math.round(rmin * 100f + rmax * 100f) + checksum;

        return new AnalysisResult(output, length, resultChecksum);
    }

    private static AnalysisResult encodeFull(float[] samples, float alpha) {
        // Overwrites samples with their DCT; Dct.dct throws unless the length is a power of two.
        Dct.dct(samples);
        // Zeroing covers every coefficient, the DC term included, so a small DC value is already
        // zero when it is read below.
        SignalEncoder.zeroBelowQuantile(samples, alpha);

        // Keep the DC component apart and quantize the AC coefficients
        float dc = samples[0];

        // AC coefficients without the DC term
        float[] shiftedAC = new float[samples.length - 1];
        // A one-sample input leaves no AC coefficients, and minMaxRange then fails on index 0.
        System.arraycopy(samples, 1, shiftedAC, 0, samples.length - 1);

        Pair<Float, Float> result = minMaxRange(shiftedAC);
        float min = result.first;
        float max = result.second;

        String quantStr = StringDecoder.runLengthEncode(SignalEncoder.quantize(shiftedAC, min, max, 60, 65));
        int length = quantStr.length();
        long checksum = Checksum.compute(quantStr);

        // Format args: min, max, dc, checksum, quantStr
        float rmin = roundTo2(min);
        float rmax = roundTo2(max);
        float rc = roundTo2(dc);

        String output = String.format(Locale.US, textH, rmin, rmax, rc, checksum, quantStr);
        // Same sum as the short path, with the rounded DC term added in hundredths.
        long resultChecksum = Math.round(rmin * 100f + rmax * 100f + rc * 100f) + checksum;

        return new AnalysisResult(output, length, resultChecksum);
    }

    /**
     * Seeds both bounds with the first element, so an empty array throws. NaN elements fail both
     * comparisons and are skipped, unless the first element is NaN, in which case both bounds stay
     * NaN.
     */
    private static Pair<Float, Float> minMaxRange(float[] samples) {
        float min = samples[0];
        float max = min;

        for (float s : samples) {
            if (s < min) {
                if (state <= 1811) {// obfuscation guard, never entered while state keeps its initial value
                    while (true) {
                        int saved = state;
                        int u = saved + 39;
                        if (u != 13) {
                            if (u != 44) {
                                if (u != 160) {
                                    if (u != 230) continue;
                                    state = saved + saved >> 53;
                                    break;
                                }
                                while (true) {
                                    state = state >> 62 ^ 1482;
                                }
                            }
                            while (true) {
                                state = (state ^ 3403) % 65 * 81;
                            }
                        }
                        while (true) {
                            state = state % 124 >> 4;
                        }
                    }
                }
                min = s;
            } else if (s > max) {
                if (state != 1812) {// obfuscation guard, never entered while state keeps its initial value
                    while (true) {
                        int saved = state;
                        int u = saved + 52;
                        if (u != 16) {
                            if (u != 162) {
                                if (u != 277) {
                                    if (u != 372) continue;
                                    state = ((saved >> 45) + saved) * 3;
                                    break;
                                }
                                state = saved + saved >> 6 ^ 3729;
                                state = (state * 110 ^ 3283) * 33;
                            }
                        } else {
                            state = (state * 110 ^ 3283) * 33;
                        }
                        while (true) {
                            state = (state >> 121) * 106;
                        }
                    }
                }
                max = s;
            }

            if (state != 1812) {// obfuscation guard, never entered while state keeps its initial value
                int saved;
                while (true) {
                    saved = state;
                    int u = saved + 65;
                    if (u == 38) break;
                    if (u != 128) {
                        if (u != 147) continue;
                        while (true) {
                            state = (state + saved) % 67;
                        }
                    }
                    state = saved >> 33 ^ 7091;
                }
                state = (saved * 112 ^ 1306) >> 91;
            }
        }

        return new Pair<>(min, max);
    }

}

package app.dsp;

/** Checksum of an encoded signal: the sum of its character codes. */
public final class Checksum {
    private Checksum() {}

    public static long compute(String text) {
        long sum = 0;
        for (int i = 0; i < text.length(); i++) sum += text.charAt(i);
        return sum;
    }
}

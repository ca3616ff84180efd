/*
 * Stores half-precision encodings of 1 and -1 and exposes a cached float constant through
 * getHalfValue.
 */
package graphics;

public abstract class HalfFloatConstants {

    private static final short halfOne = android.util.Half.toHalf(1.0f);
    private static final short halfNegOne = android.util.Half.toHalf(-1.0f);
    // 0.5f
    private static final float halfValue = Float.intBitsToFloat(1056964608);

    public static final float getHalfValue() {
        return halfValue;
    }
}

/*
 * Reads the companion's default packed color once, at class initialization, and returns that
 * cached value.
 */
package graphics;

public abstract class ColorConstants {
    private static final long defaultColor = PackedColor.Companion.defaultColor();

    public static final long getDefaultColor() {
        return defaultColor;
    }
}

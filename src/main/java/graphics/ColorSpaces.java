package graphics;

import android.graphics.ColorSpace;

public abstract class ColorSpaces {
    /**
     * Converts between platform and library color spaces, delegating both directions to
     * ConnectionPool.
     */
    public static final ColorSpace toAndroidColorSpace(colorspace.ColorSpace space) {
        return ConnectionPool.toPlatform(space);
    }

    public static final colorspace.ColorSpace toColorSpace(ColorSpace space) {
        return ConnectionPool.fromPlatform(space);
    }
}

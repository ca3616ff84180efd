package graphics;

import android.graphics.ColorSpace;

public abstract class ColorSpaces {
    /**
     * Converts between platform and library color spaces, delegating both directions to
     * the compose graphics library.
     */
    public static final ColorSpace toAndroidColorSpace(androidx.compose.ui.graphics.colorspace.ColorSpace space) {
        return androidx.compose.ui.graphics.AndroidColorSpace_androidKt.toAndroidColorSpace(space);
    }

    public static final androidx.compose.ui.graphics.colorspace.ColorSpace toColorSpace(ColorSpace space) {
        return androidx.compose.ui.graphics.AndroidColorSpace_androidKt.toComposeColorSpace(space);
    }
}

/*
 * Builds platform color filters from a packed color and a blend mode code, and converts Compose
 * color filters to platform ones through the Compose library.
 */
package graphics;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public abstract class ColorFilters {

    public static final ColorFilter toColorFilter(long color, int blendMode) {
        // From Android Q the helper takes the code directly. Below Q, the color is packed to ARGB
        // and the mode narrowed through toPorterDuffMode, so modes without a PorterDuff
        // counterpart draw as source-over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return BlendModeColorFilterHelper.INSTANCE.create(color, blendMode);
        } else {
            int androidColor = ColorConversions.toArgb(color);
            PorterDuff.Mode mode = BlendModeMapper.toPorterDuffMode(blendMode);
            return new PorterDuffColorFilter(androidColor, mode);
        }
    }

    public static final ColorFilter toAndroidColorFilter(androidx.compose.ui.graphics.ColorFilter colorFilter) {
        return androidx.compose.ui.graphics.AndroidColorFilter_androidKt.asAndroidColorFilter(colorFilter);
    }
}

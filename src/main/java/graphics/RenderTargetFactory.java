/*
 * Creates render targets through PlatformRenderTargets, with a variant that fills omitted
 * arguments from a bitmask before delegating.
 */
package graphics;

public abstract class RenderTargetFactory {
    public static final RenderTarget createRenderTarget(int width, int height, int format, boolean enabled, androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
        return PlatformRenderTargets.create(width, height, format, enabled, colorSpace);
    }

    public static RenderTarget createRenderTargetDefault(int width, int height, int format, boolean enabled, androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace, int mask, Object unused) {
        // Bit 4 restores the default format, bit 8 sets enabled and bit 16 picks sRGB. A mask of
        // 12 therefore overrides format and enabled but keeps the given color space.
        if ((mask & 4) != 0) format = RenderTargetFormat.Companion.defaultFormat();
        if ((mask & 8) != 0) enabled = true;
        if ((mask & 16) != 0) colorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb();
        return createRenderTarget(width, height, format, enabled, colorSpace);
    }
}

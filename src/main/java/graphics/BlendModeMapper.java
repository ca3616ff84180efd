/*
 * Translates BlendModeCode companion codes into Android's BlendMode and PorterDuff.Mode, and back
 * again. toBlendMode and toBlendModeValue list the same 29 codes, so any code toBlendMode
 * recognizes survives a round trip unchanged. Anything unrecognized becomes source-over in every
 * direction. toPorterDuffMode covers only 18 codes, because the older PorterDuff API has no
 * counterpart for the others; ColorFilters takes that path below Android Q.
 */
package graphics;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public abstract class BlendModeMapper {
    /**
     * Tests the code against each companion constant in turn and returns the platform mode of the
     * first match. The BlendMode enum exists only from Android Q (API 29), so calls from older
     * devices must be guarded.
     */
    public static final BlendMode toBlendMode(int blendModeValue) {
        BlendModeCode.Companion constants = BlendModeCode.Companion;
        int id = blendModeValue;

        // Each matches call compares the code with one constant. For a code equal to
        // constants.srcIn(), the first five tests fail and the sixth returns BlendMode.SRC_IN.
        if (BlendModeCode.matches(id, constants.clear())) {
            return BlendMode.CLEAR;
        } else if (BlendModeCode.matches(id, constants.src())) {
            return BlendMode.SRC;
        } else if (BlendModeCode.matches(id, constants.dst())) {
            return BlendMode.DST;
        } else if (BlendModeCode.matches(id, constants.srcOver())) {
            return BlendMode.SRC_OVER;
        } else if (BlendModeCode.matches(id, constants.dstOver())) {
            return BlendMode.DST_OVER;
        } else if (BlendModeCode.matches(id, constants.srcIn())) {
            return BlendMode.SRC_IN;
        } else if (BlendModeCode.matches(id, constants.dstIn())) {
            return BlendMode.DST_IN;
        } else if (BlendModeCode.matches(id, constants.srcOut())) {
            return BlendMode.SRC_OUT;
        } else if (BlendModeCode.matches(id, constants.dstOut())) {
            return BlendMode.DST_OUT;
        } else if (BlendModeCode.matches(id, constants.srcAtop())) {
            return BlendMode.SRC_ATOP;
        } else if (BlendModeCode.matches(id, constants.dstAtop())) {
            return BlendMode.DST_ATOP;
        } else if (BlendModeCode.matches(id, constants.xor())) {
            return BlendMode.XOR;
        } else if (BlendModeCode.matches(id, constants.plus())) {
            return BlendMode.PLUS;
        } else if (BlendModeCode.matches(id, constants.modulate())) {
            return BlendMode.MODULATE;
        } else if (BlendModeCode.matches(id, constants.screen())) {
            return BlendMode.SCREEN;
        } else if (BlendModeCode.matches(id, constants.overlay())) {
            return BlendMode.OVERLAY;
        } else if (BlendModeCode.matches(id, constants.darken())) {
            return BlendMode.DARKEN;
        } else if (BlendModeCode.matches(id, constants.lighten())) {
            return BlendMode.LIGHTEN;
        } else if (BlendModeCode.matches(id, constants.colorDodge())) {
            return BlendMode.COLOR_DODGE;
        } else if (BlendModeCode.matches(id, constants.colorBurn())) {
            return BlendMode.COLOR_BURN;
        } else if (BlendModeCode.matches(id, constants.hardLight())) {
            return BlendMode.HARD_LIGHT;
        } else if (BlendModeCode.matches(id, constants.softLight())) {
            return BlendMode.SOFT_LIGHT;
        } else if (BlendModeCode.matches(id, constants.difference())) {
            return BlendMode.DIFFERENCE;
        } else if (BlendModeCode.matches(id, constants.exclusion())) {
            return BlendMode.EXCLUSION;
        } else if (BlendModeCode.matches(id, constants.multiply())) {
            return BlendMode.MULTIPLY;
        } else if (BlendModeCode.matches(id, constants.hue())) {
            return BlendMode.HUE;
        } else if (BlendModeCode.matches(id, constants.saturation())) {
            return BlendMode.SATURATION;
        } else if (BlendModeCode.matches(id, constants.color())) {
            return BlendMode.COLOR;
        } else if (BlendModeCode.matches(id, constants.luminosity())) {
            return BlendMode.LUMINOSITY;
        } else {
            return BlendMode.SRC_OVER;
        }
    }

    /**
     * Maps a platform BlendMode back to its code. For each of the 29 listed enum values, the
     * returned code converts back to the same mode in toBlendMode. A null argument makes the
     * switch throw NullPointerException, as Java does for a null enum.
     */
    public static final int toBlendModeValue(BlendMode androidBlendMode) {
        switch (androidBlendMode) {
            case CLEAR:
                return BlendModeCode.Companion.clear();
            case SRC:
                return BlendModeCode.Companion.src();
            case DST:
                return BlendModeCode.Companion.dst();
            case SRC_OVER:
                return BlendModeCode.Companion.srcOver();
            case DST_OVER:
                return BlendModeCode.Companion.dstOver();
            case SRC_IN:
                return BlendModeCode.Companion.srcIn();
            case DST_IN:
                return BlendModeCode.Companion.dstIn();
            case SRC_OUT:
                return BlendModeCode.Companion.srcOut();
            case DST_OUT:
                return BlendModeCode.Companion.dstOut();
            case SRC_ATOP:
                return BlendModeCode.Companion.srcAtop();
            case DST_ATOP:
                return BlendModeCode.Companion.dstAtop();
            case XOR:
                return BlendModeCode.Companion.xor();
            case PLUS:
                return BlendModeCode.Companion.plus();
            case MODULATE:
                return BlendModeCode.Companion.modulate();
            case SCREEN:
                return BlendModeCode.Companion.screen();
            case OVERLAY:
                return BlendModeCode.Companion.overlay();
            case DARKEN:
                return BlendModeCode.Companion.darken();
            case LIGHTEN:
                return BlendModeCode.Companion.lighten();
            case COLOR_DODGE:
                return BlendModeCode.Companion.colorDodge();
            case COLOR_BURN:
                return BlendModeCode.Companion.colorBurn();
            case HARD_LIGHT:
                return BlendModeCode.Companion.hardLight();
            case SOFT_LIGHT:
                return BlendModeCode.Companion.softLight();
            case DIFFERENCE:
                return BlendModeCode.Companion.difference();
            case EXCLUSION:
                return BlendModeCode.Companion.exclusion();
            case MULTIPLY:
                return BlendModeCode.Companion.multiply();
            case HUE:
                return BlendModeCode.Companion.hue();
            case SATURATION:
                return BlendModeCode.Companion.saturation();
            case COLOR:
                return BlendModeCode.Companion.color();
            case LUMINOSITY:
                return BlendModeCode.Companion.luminosity();
            // Any enum value not listed above also yields the source-over code.
            default:
                return BlendModeCode.Companion.srcOver();
        }
    }

    /**
     * Maps a code to the older PorterDuff.Mode. colorDodge, colorBurn, hardLight, softLight,
     * difference, exclusion, multiply, hue, saturation, color and luminosity have no entry here
     * and end up as SRC_OVER.
     */
    public static final PorterDuff.Mode toPorterDuffMode(int blendModeValue) {
        BlendModeCode.Companion constants = BlendModeCode.Companion;
        int id = blendModeValue;

        if (BlendModeCode.matches(id, constants.clear())) {
            return PorterDuff.Mode.CLEAR;
        } else if (BlendModeCode.matches(id, constants.src())) {
            return PorterDuff.Mode.SRC;
        } else if (BlendModeCode.matches(id, constants.dst())) {
            return PorterDuff.Mode.DST;
        } else if (BlendModeCode.matches(id, constants.srcOver())) {
            return PorterDuff.Mode.SRC_OVER;
        } else if (BlendModeCode.matches(id, constants.dstOver())) {
            return PorterDuff.Mode.DST_OVER;
        } else if (BlendModeCode.matches(id, constants.srcIn())) {
            return PorterDuff.Mode.SRC_IN;
        } else if (BlendModeCode.matches(id, constants.dstIn())) {
            return PorterDuff.Mode.DST_IN;
        } else if (BlendModeCode.matches(id, constants.srcOut())) {
            return PorterDuff.Mode.SRC_OUT;
        } else if (BlendModeCode.matches(id, constants.dstOut())) {
            return PorterDuff.Mode.DST_OUT;
        } else if (BlendModeCode.matches(id, constants.srcAtop())) {
            return PorterDuff.Mode.SRC_ATOP;
        } else if (BlendModeCode.matches(id, constants.dstAtop())) {
            return PorterDuff.Mode.DST_ATOP;
        } else if (BlendModeCode.matches(id, constants.xor())) {
            return PorterDuff.Mode.XOR;
        } else if (BlendModeCode.matches(id, constants.plus())) {
            // The plus code maps to ADD, the PorterDuff name for additive blending.
            return PorterDuff.Mode.ADD;
        } else if (BlendModeCode.matches(id, constants.screen())) {
            return PorterDuff.Mode.SCREEN;
        } else if (BlendModeCode.matches(id, constants.overlay())) {
            return PorterDuff.Mode.OVERLAY;
        } else if (BlendModeCode.matches(id, constants.darken())) {
            return PorterDuff.Mode.DARKEN;
        } else if (BlendModeCode.matches(id, constants.lighten())) {
            return PorterDuff.Mode.LIGHTEN;
        } else if (BlendModeCode.matches(id, constants.modulate())) {
            // The modulate code maps to PorterDuff MULTIPLY, while the multiply code itself has no
            // entry and reaches the default.
            return PorterDuff.Mode.MULTIPLY;
        } else {
            return PorterDuff.Mode.SRC_OVER;
        }
    }
}

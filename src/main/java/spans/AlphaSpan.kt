package spans

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.math.roundToInt

/** Draws the text it covers at [alpha] (0 transparent, 1 opaque) of its paint's own alpha. */
class AlphaSpan : CharacterStyle(), UpdateAppearance {
    var alpha: Float = 1f

    override fun updateDrawState(tp: TextPaint) {
        tp.alpha = (tp.alpha * alpha).roundToInt()
    }
}

/*
 * Robolectric tests of StyleParser reading markdown styles from React Native JavaOnlyMaps. The
 * xhdpi qualifier fixes the density at 2, so every size in the map comes out doubled, and the
 * expected values check that doubling.
 */
package style

import android.app.Application
import android.graphics.Color
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The markdown styles are read from the JS style map, with sp and dp turned into pixels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xhdpi")
class StyleParseTest {
    private val parser = StyleParser(RuntimeEnvironment.getApplication())

    @Test
    fun blockStylesReadSizesColoursAndAlignment() {
        // fontSize 20 becomes 40, margins 4 and 8 become 8 and 16, and lineHeight 24 becomes 48.
        // The colour arrives as the double of its signed int and must come back as the same int.
        val map = JavaOnlyMap.of(
            "fontSize", 20.0, "fontFamily", "serif", "color", 0xFF112233.toInt().toDouble(),
            "marginTop", 4.0, "marginBottom", 8.0, "lineHeight", 24.0, "textAlign", "center"
        )
        assertEquals(
            HeadingStyle(40f, "serif", "normal", 0xFF112233.toInt(), 8f, 16f, 48f, TextAlign.CENTER),
            HeadingStyle.parse(map, parser)
        )
        assertEquals(
            ParagraphStyle(40f, "serif", "normal", 0xFF112233.toInt(), 8f, 16f, 48f, TextAlign.CENTER),
            ParagraphStyle.parse(map, parser)
        )
    }

    @Test
    fun absentOrOddValuesFallBack() {
        // With no colour key, the emphasis colour is null rather than a default.
        assertNull(EmphasisStyle.parse(JavaOnlyMap.of("fontFamily", "x", "fontStyle", "italic"), parser).color)
        val code = CodeStyle.parse(JavaOnlyMap.of("fontSize", -4.0, "color", "#ff0000"), parser)
        // The negative font size falls back to 0 and the text "#ff0000" is read as red; the
        // missing values come out empty or zero.
        assertEquals(CodeStyle("", 0f, Color.RED, 0, 0), code)
        // An unknown alignment name gives TextAlign.AUTO.
        assertEquals(TextAlign.AUTO, parser.getTextAlign(JavaOnlyMap.of("textAlign", "middle"), "textAlign"))
    }
}

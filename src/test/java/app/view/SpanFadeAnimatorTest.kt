/*
 * Checks SpanFadeAnimator on a TextView whose text is set as a Spannable, so spans can be attached
 * and later read. `spans` collects every AlphaSpan over the whole text. The test moves
 * Robolectric's main looper forward past the fade and checks that the span is gone. It also checks
 * that cancelling removes the span at once.
 */
package app.view

import android.app.Application
import android.text.Spannable
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import spans.AlphaSpan
import java.util.concurrent.TimeUnit

/** New text fades in through a transparent span that is gone once the 150 ms fade ends or is cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpanFadeAnimatorTest {
    private val textView = TextView(RuntimeEnvironment.getApplication()).apply {
        setText("hello world", TextView.BufferType.SPANNABLE)
    }
    /**
     * The text is read again on each access, so every assertion sees the spans attached at that
     * moment.
     */
    private val spans get() = (textView.text as Spannable).getSpans(0, textView.text.length, AlphaSpan::class.java)

    @Test
    fun fadeAddsATransparentSpanAndRemovesItAtTheEnd() {
        val animator = SpanFadeAnimator(textView)
        // Range 6 to 11 covers "world" in "hello world".
        animator.animateSpan(6, 11)
        // An empty range (3 to 3) adds no span, which is why exactly one span is expected.
        animator.animateSpan(3, 3)
        assertEquals(0f, spans.single().alpha)

        // Advancing the main looper by 200 ms runs past the 150 ms fade, so the span has been
        // removed.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(spans.isEmpty())

        animator.animateSpan(0, 5)
        // cancelAll() removes the span at once, without advancing the looper.
        animator.cancelAll()
        assertTrue(spans.isEmpty())
    }
}

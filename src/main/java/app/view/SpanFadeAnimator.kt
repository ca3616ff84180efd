/*
 * animateSpan attaches a transparent AlphaSpan, stores its animator in activeSpans and starts it.
 * Each update frame writes the new alpha and invalidates the view, and ending or cancelling
 * removes both the span and the map entry. cancelAll stops every running fade, and through the
 * cancel listener that also strips each span from the text.
 */
package app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.Spannable
import android.view.animation.LinearInterpolator
import android.widget.TextView
import java.lang.ref.WeakReference
import spans.AlphaSpan

/**
 * Fades in a text range by attaching an AlphaSpan whose alpha runs from 0 to 1 over 150 ms,
 * then removing it. The TextView is held weakly, so running animators do not keep it alive.
 */
class SpanFadeAnimator(textView: TextView) {

    private val textViewRef = WeakReference(textView)
    private val activeSpans = mutableMapOf<AlphaSpan, ValueAnimator>()

    fun cancelAll() {
        // Take a snapshot: endAnimation() modifies activeSpans during iteration
        for (span in activeSpans.keys.toList()) {
            activeSpans[span]?.cancel()
        }
        activeSpans.clear()
    }

    companion object
    {
        private const val ANIMATION_DURATION = 150L
    }

    fun animateSpan(start: Int, end: Int) {
        // Empty or reversed ranges, a collected view and non-Spannable text are all ignored
        // without starting an animator.
        if (end <= start) return
        val view = textViewRef.get() ?: return
        val spannable = view.text as? Spannable ?: return

        val span = AlphaSpan()
        span.alpha = 0f
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the fading range.
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                applyAnimatedValue(span,anim);
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = endAnimation(span);
                override fun onAnimationCancel(animation: Animator) = endAnimation(span);
            })
        }
        activeSpans[span] = animator
        animator.start()
    }

    private fun applyAnimatedValue(span: AlphaSpan,anim:ValueAnimator)
    {
        val alpha = anim.animatedValue as Float
        span.alpha = alpha
        textViewRef.get()?.invalidate()
    }

    private fun endAnimation(span: AlphaSpan) {
        removeSpan(span)
    }

    private fun removeSpan(span: AlphaSpan) {
        // A cancelled animator reports cancel and then end, so this runs twice for one span and
        // must tolerate a span already removed.
        activeSpans.remove(span)
        val spannable = textViewRef.get()?.text as? Spannable ?: return
        span.alpha = 1f
        spannable.removeSpan(span)
    }
}

package app.tasklist

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import kotlin.math.abs

/**
 * Stateful touch-event interceptor for markdown task-list checkboxes.
 *
 * The toggle is deferred to [MotionEvent.ACTION_UP] and cancelled if the finger
 * moves beyond the touch-slop distance before lifting.
 */
class TaskListTouchHandler(private val textView: TextView) {
    private var downX = 0f
    private var downY = 0f
    private var pressedHit: TaskListHitTestResult? = null

    /**
     * Lazy, so the view's ViewConfiguration is read only when movement is first checked.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(textView.context).scaledTouchSlop
    }

    /** Invoked with the task index, checked state and item text when a checkbox is tapped. */
    var onToggle: ((Int, Boolean, String) -> Unit)? = null

    /**
     * Processes a touch event for task-list checkbox interaction.
     *
     * @return `true` to consume the event, `false` to let the view pass it through.
     */
    fun onTouchEvent(event: MotionEvent): Boolean = when (event.actionMasked) {
        // Returning false leaves the whole gesture to the view; later events then see no recorded
        // hit.
        MotionEvent.ACTION_DOWN -> {
            val hit = TaskListSpanner.findTaskItemAt(textView, event.x, event.y)
            if (hit == null) {
                false
            } else {
                downX = event.x
                downY = event.y
                pressedHit = hit
                true
            }
        }

        MotionEvent.ACTION_MOVE -> {
            // Only cancel after DOWN recorded a valid hit.
            if (pressedHit != null && hasMovedBeyondSlop(event)) pressedHit = null
            pressedHit != null
        }

        MotionEvent.ACTION_UP -> {
            // No recorded hit means the press never hit a checkbox or was already cancelled, so UP
            // is not consumed.
            val hit = pressedHit ?: return false
            // Cleared before the callback so each press toggles at most once.
            pressedHit = null

            // Only toggle if the finger hasn't drifted far enough to be a scroll.
            if (!hasMovedBeyondSlop(event)) onToggle?.invoke(hit.taskIndex, hit.checked, hit.itemText)

            // UP is consumed even when drift past the slop skipped the toggle.
            true
        }

        MotionEvent.ACTION_CANCEL -> {
            pressedHit = null
            false
        }

        else -> pressedHit != null
    }

    /** Returns `true` when the touch has moved beyond the slop distance from [downX]/[downY]. */
    private fun hasMovedBeyondSlop(event: MotionEvent): Boolean =
        abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop
}

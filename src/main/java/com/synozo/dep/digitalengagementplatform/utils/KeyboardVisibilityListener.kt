package com.synozo.dep.digitalengagementplatform.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import kotlin.math.roundToInt

/**
 * LiveData that reports whether the soft keyboard is open or closed.
 */

open class KeyboardVisibilityListener(activity: Activity) :
    LiveData<KeyboardVisibilityListener.Status>() {

    /**
     * Looked up once, at construction. Global layout passes on this view drive the status.
     */
    val contentView: View = activity.findViewById<View>(android.R.id.content)!!

    enum class Status {
        OPEN,
        CLOSED
    }

    /**
     * The layout listener stays attached only while an active observer exists. This runs when
     * the first observer becomes active and when the last one becomes inactive.
     */
    private fun updateLayoutListener() {
        if (this.hasActiveObservers()) {
            contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        } else {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Skips the set when the status is unchanged, so each layout pass does not re-notify
     * observers.
     */
    private fun updateStatus(status: Status) {
        if (value != status) {
            value = status
        }
    }

    override fun onActive() {
        super.onActive()

        updateLayoutListener()
    }

    override fun onInactive() {
        super.onInactive()

        updateLayoutListener()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visibleBounds = Rect().also {
            contentView.getWindowVisibleDisplayFrame(it)
        }

        // This is the window height hidden below the visible frame. Root 2000 px with visible
        // bottom 1200 gives 800.
        val heightDiff = contentView.rootView.height - visibleBounds.bottom
        // Differences at or below this value count as CLOSED, so small insets do not read as an
        // open keyboard.
        val threshold = ActivityUtils.dpToPx(50f, activity).roundToInt()

        val status =
            if (heightDiff > threshold) {
                Status.OPEN
            } else {
                Status.CLOSED
            }

        updateStatus(status)
    }

}

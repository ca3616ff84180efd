package com.synozo.dep.digitalengagementplatform.components

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Shows a modal spinner with the message beside it; the caller dismisses the returned dialog.
 */
fun showProgressDialog(activity: Activity, message: String): AlertDialog {
    val padding = (24 * activity.resources.displayMetrics.density).toInt()
    val content = LinearLayout(activity).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(padding, padding, padding, padding)
        addView(ProgressBar(activity))
        addView(TextView(activity).apply {
            text = message
            setPadding(padding, 0, 0, 0)
        })
    }
    return AlertDialog.Builder(activity).setView(content).setCancelable(false).show()
}

package com.synozo.dep.digitalengagementplatform.components

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Shows a modal dialog with a spinner and the message; the caller keeps it and dismisses it.
 */
fun showProgressDialog(activity: Activity, message: String): AlertDialog {
    val content = LinearLayout(activity).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(48, 48, 48, 48)
        addView(ProgressBar(activity))
        addView(TextView(activity).apply {
            text = message
            setPadding(48, 0, 0, 0)
        })
    }
    return AlertDialog.Builder(activity).setView(content).setCancelable(false).show()
}

@JvmName("showProgressDialogOn")
fun Activity.showProgressDialog(message: String): AlertDialog = showProgressDialog(this, message)

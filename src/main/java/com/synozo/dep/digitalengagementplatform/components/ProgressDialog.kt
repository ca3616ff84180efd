package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Shows a dialog with a spinner and [message] that the user cannot dismiss; the caller dismisses
 * the returned dialog when the work is done.
 */
fun showProgressDialog(context: Context, message: String): AlertDialog {
    val padding = (24 * context.resources.displayMetrics.density).toInt()
    val content = LinearLayout(context).apply {
        setPadding(padding, padding, padding, padding)
        addView(ProgressBar(context))
        addView(TextView(context).apply { text = message; setPadding(padding, 0, 0, 0) })
    }
    return AlertDialog.Builder(context).setView(content).setCancelable(false).create().also { it.show() }
}

@JvmName("showProgressDialogOn")
fun Context.showProgressDialog(message: String): AlertDialog = showProgressDialog(this, message)

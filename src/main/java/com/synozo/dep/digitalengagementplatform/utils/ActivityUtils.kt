/*
 * Shows logout confirmation dialogs and runs the logout sequence, plus small screen helpers for
 * the keyboard, snackbars and dp-to-pixel conversion. handleLogout picks a dialog from the live
 * chat state, and both dialogs lead into logout, which ends the monitoring visit and the chat
 * session, clears the update flag, then restarts at LoginActivity in a fresh task. The remaining
 * helpers stand alone and share no state.
 */
package com.synozo.dep.digitalengagementplatform.utils

import monitoring.Monitoring
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.ui.R as ChatUiR

object ActivityUtils {

    fun Activity.handleLogout() {
        // A connected live chat ends on logout, so that case gets its own warning dialog.
        when (ChatActivity.currentClient?.currentSessionState) {
            ChatSessionState.Connected -> displayChatLogoutDialog()
            else -> displayLogoutDialog()
        }
    }

    private fun Activity.displayChatLogoutDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.live_chat_will_end)
        dialog.setMessage(R.string.live_chat_will_end_message)
        // The destructive action sits on the negative button here, while in the plain dialog it is
        // the positive one.
        dialog.setNegativeButton(R.string.log_out) { _, _ -> logout(false, this@displayChatLogoutDialog) }
        // A null listener still dismisses the dialog, leaving the user signed in.
        dialog.setPositiveButton(R.string.stay_signed_in, null)
        dialog.show()
    }

    private fun Activity.displayLogoutDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(R.string.are_you_sure_you_want_to_log_out)
        dialog.setPositiveButton(R.string.yes) { _: DialogInterface, _: Int -> logout(false, this@displayLogoutDialog) }
        dialog.setNegativeButton(R.string.cancel, null)
        dialog.show()
    }

    /**
     * A true logoutViaTimeout adds the "LogoutViaTimeOut" extra, so LoginActivity can tell an
     * automatic logout from a manual one.
     */
    fun logout(logoutViaTimeout: Boolean, activity: Activity) {
        Monitoring.endVisit()
        ChatActivity.endChatSession()

        val intent = Intent(activity, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot
        // return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        if (logoutViaTimeout) {
            intent.putExtra("LogoutViaTimeOut", true)
        }
        // The flag is cleared before leaving, so the next session starts with "DEP_SHOW_UPDATE"
        // false.
        activity.setShowUpdate(false)
        activity.startActivity(intent)
    }

    fun Activity.setShowUpdate(value: Boolean) {
        val sharedPref = this.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("DEP_SHOW_UPDATE", value)
        // apply writes asynchronously, so a read right after sees the in-memory value, not
        // necessarily the disk copy.
        editor.apply()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a throwaway View stands in, so the window token is read without
        // a null check.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSnackbar(context: Context, layout: View, errorMsg: String, is_error: Boolean) {
        // A positive duration is read as milliseconds, so the snackbar stays about seven seconds.
        val sb: Snackbar = Snackbar.make(layout, errorMsg, 7000)

        // Only error snackbars get an OK action, which dismisses early.
        if (is_error) {
            sb.setAction(R.string.ok_snackbar) { sb.dismiss() }
                .setActionTextColor(ContextCompat.getColor(context, R.color.teal))
        }

        val sbView = sb.view
        val textView =
            sbView.findViewById<TextView>(ChatUiR.id.snackbar_text)
        // The safe call skips the line limit if the chat UI's text id is absent from this layout.
        textView?.maxLines = 5
        sb.show()
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float {
        val density = context.resources.displayMetrics.densityDpi
        // Scales by densityDpi over 160; at 480 dpi, 16 dp gives 48.0 px.
        return dp * (density.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    @JvmStatic
    fun Int.dpToPxInt(context: Context): Int {
        // toInt truncates, so 10 dp at a 2.625 density gives 26.25, then 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
}

/*
 * Non-cancelable alert whose only button sends the user to a store page to update the app and then
 * closes the app's task. The state code "IL" fills the message and, lowercased, the store link.
 */
package com.synozo.dep.digitalengagementplatform.baseResource

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.synozo.android.providerfinderil.R

class AppUpdateDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val message = resources.getString(R.string.app_update_dialog_message, "IL")
        val dialog = builder
            .setMessage(message)
            .setTitle(resources.getString(R.string.app_update_dialog_title))
            .setPositiveButton(R.string.update) { _, _ ->
                val stateOrProvinceCode = "IL"
                val lowercaseStateOrProvinceCode = stateOrProvinceCode.lowercase()
                val playStoreUrl = resources.getString(
                    R.string.provider_finder_play_store_link,
                    lowercaseStateOrProvinceCode
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(playStoreUrl)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
                // Starting the intent only when some activity can handle the URL avoids
                // ActivityNotFoundException; the task is finished in both cases.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
                activity?.finishAffinity()
            }.create()

        // Back presses and outside touches can't dismiss the dialog, so the update button is the
        // only way out.
        setCancelable(false)
        return dialog
    }

    companion object {
        fun newInstance(): AppUpdateDialogFragment = AppUpdateDialogFragment()
    }
}

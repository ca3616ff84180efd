/*
 * Shows a modal that asks the user to get a new app, built from a custom layout placed inside an
 * AlertDialog. onCreateDialog inflates the layout, fills the title with the plan state code and
 * waits until the dialog is shown to wire up its two buttons. The update button opens a Play Store
 * link through an ACTION_VIEW intent, and the remind-me-later button dismisses the fragment. The
 * title and the link each write the same fixed "IL" code separately, so a change to one must be
 * made to the other.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.synozo.android.providerfinderil.R

class UpdateAppDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        // Inflated with no parent; setView attaches it to the dialog.
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.update_app_modal, null)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()

        // Set the title text dynamically using resource bundle
        val dialogTitle = dialogView.findViewById<TextView>(R.id.dialog_title)
        val planState = "IL"
        // The "!!" throws if the layout has no dialog_title view, and "IL" fills the string's
        // format argument.
        dialogTitle!!.text = resources.getString(R.string.new_app_is_here, planState)

        // Set up button click listeners
        dialog.setOnShowListener {
            // Runs each time the dialog is shown, and setting the listeners again replaces the
            // earlier ones.
            setupDialogButtons(dialogView, this, it)
        }

        return dialog
    }

    private fun setupDialogButtons(
        dialogView: View,
        dialogFragment: UpdateAppDialogFragment,
        dialogInterface: DialogInterface
    ) {
        // Button functionality
        val updateButton = dialogView.findViewById<View>(R.id.button_update)
        updateButton!!.setOnClickListener {
            dialogFragment.openPlayStoreLink()
        }

        val remindMeLaterButton = dialogView.findViewById<View>(R.id.button_remind_me_later)
        remindMeLaterButton!!.setOnClickListener {
            dialogFragment.dismiss()
        }
    }

    private fun openPlayStoreLink() {
        // Construct Play Store link using planState code in lowercase
        val planState = "IL".lowercase()
        // "IL".lowercase() gives "il", which fills the link string's format argument.
        val playStoreLink = resources.getString(R.string.provider_finder_play_store_link, planState)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink))
        startActivity(intent)
    }

    companion object {
        fun newInstance(): UpdateAppDialogFragment = UpdateAppDialogFragment()
    }
}

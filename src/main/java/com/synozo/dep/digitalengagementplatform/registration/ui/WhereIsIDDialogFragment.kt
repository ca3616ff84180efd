/*
 * Shows a fixed help dialog whose body is the fragment_where_is_my_id layout and whose only button
 * is labelled with the got_it string; it holds no state and takes no arguments.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.synozo.android.providerfinderil.R

class WhereIsIDDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): WhereIsIDDialogFragment {
            return WhereIsIDDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setView(R.layout.fragment_where_is_my_id)
            .setPositiveButton(getString(R.string.got_it), null)
            .create()
    }
}

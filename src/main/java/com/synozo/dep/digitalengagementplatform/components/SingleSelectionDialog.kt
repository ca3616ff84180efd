package com.synozo.dep.digitalengagementplatform.components

import android.content.Context
import android.content.DialogInterface
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import com.synozo.android.providerfinderil.R

/**
 * A single-choice list dialog with OK and Cancel, shown as soon as it is built. The list comes
 * either from an adapter (the choice is read from the dialog's list view on OK) or from plain
 * options (each tap is reported through onOptionSelected).
 */
class SingleSelectionDialog private constructor(builder: AlertDialog.Builder) {

    init {
        builder.show()
    }

    constructor(
        context: Context,
        title: String,
        positiveButton: DialogInterface.OnClickListener,
        negativeButton: DialogInterface.OnClickListener,
        checkedItem: Int,
        singleChoiceItems: ListAdapter,
    ) : this(
        AlertDialog.Builder(context).setTitle(title)
            .setSingleChoiceItems(singleChoiceItems, checkedItem, null)
            .setPositiveButton(R.string.ok, positiveButton)
            .setNegativeButton(R.string.cancel, negativeButton)
    )

    constructor(
        context: Context,
        title: String,
        options: List<String>,
        onConfirm: DialogInterface.OnClickListener,
        onOptionSelected: DialogInterface.OnClickListener,
        selectedIndex: Int,
    ) : this(
        AlertDialog.Builder(context).setTitle(title)
            .setSingleChoiceItems(options.toTypedArray(), selectedIndex, onOptionSelected)
            .setPositiveButton(R.string.ok, onConfirm)
            .setNegativeButton(R.string.cancel, null)
    )
}

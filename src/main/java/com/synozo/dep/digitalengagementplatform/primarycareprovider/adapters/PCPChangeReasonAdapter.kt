/*
 * Shows the change reasons as checkable buttons, and only one can be checked at a time. The
 * adapter keeps a single selected index. Each bind compares its row against that index. Checking a
 * button moves the index, redraws every row so the old choice unchecks, and passes the reason to
 * the callback.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.CellPcpChangeReasonListItemBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.PCPChangeReasonCode

class PCPChangeReasonAdapter(
        private val onSelectReason: (PCPChangeReasonCode) -> Unit,
) :
        ListAdapter<PCPChangeReasonCode, PCPChangeReasonAdapter.ReasonSelectionCellViewHolder>(PCPReasonSelectionDiffCallback()) {

        /**
         * The value -1 means nothing is selected; since no row position equals it, every button
         * starts unchecked.
         */
        private var selectedPosition = -1

        private fun bindCell(holder: ReasonSelectionCellViewHolder, position: Int) {
                val reason = getItem(position)
                with(holder.binding) {
                        button.text = reason?.title ?: ""
                        // The old listener is removed before isChecked is set, so restoring the
                        // checked state while binding does not fire the selection callback.
                        button.setOnCheckedChangeListener(null)
                        button.isChecked = position == selectedPosition
                        button.setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                        // The position is read from the holder when the tap
                                        // happens, not from the position captured at bind time,
                                        // which can be out of date by then.
                                        selectedPosition = holder.adapterPosition
                                        // Redrawing every row runs bindCell again for all of them,
                                        // and that unchecks the button of the previously chosen
                                        // row.
                                        notifyDataSetChanged()
                                        onSelectReason(reason)
                                }
                        }
                }
        }

        class ReasonSelectionCellViewHolder(
                val binding: CellPcpChangeReasonListItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun getItemId(position: Int): Long {
                return position.toLong()
        }

        /**
         * Every position gets its own view type, so a holder made for one row is never recycled
         * into another position.
         */
        override fun getItemViewType(position: Int): Int {
                return position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonSelectionCellViewHolder =
                ReasonSelectionCellViewHolder(CellPcpChangeReasonListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ReasonSelectionCellViewHolder, position: Int) {
                bindCell(holder, position)
        }
}

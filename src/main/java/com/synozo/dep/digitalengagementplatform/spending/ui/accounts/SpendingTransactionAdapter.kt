/*
 * Shows spending account transactions in a RecyclerView, one cell per transaction.
 * onCreateViewHolder inflates the cell binding and stores the parent's context, which the view
 * holder later uses to resolve the amount color. bind fills in the description, the amount, two
 * optional dates and the amount color. A null list counts as zero items. Dates split into three
 * dash-separated parts are rewritten as month/day/year.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.accounts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.CellSpendingTransactionBinding
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountTransactionDTO

class SpendingTransactionAdapter(private val transactions: List<SpendingAccountTransactionDTO>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onCreateViewHolder before any holder can bind, so applyTextColor can read it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = CellSpendingTransactionBinding.inflate(
            inflater,
            parent, false
        )
        return SpendingTransactionViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        // A null list gives zero items, so onBindViewHolder is never called and its !! is not
        // reached.
        return transactions?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as SpendingTransactionViewHolder).bind(transactions!![position])
    }

    /**
     * Declared inner so that applyTextColor can reach the adapter's context.
     */
    inner class SpendingTransactionViewHolder(val binding: CellSpendingTransactionBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        // Format the date
        private fun formatDate(dateList: Array<String>): String {
            // dateList is [year, month, day]; the result is month/day/year
            return dateList[1] + "/" + dateList[2] + "/" + dateList[0]
        }

        // Set the transaction amount's text color to reflect credit, debit
        private fun applyTextColor(color: Int) {
            binding.amount.setTextColor(ContextCompat.getColor(context, color))
        }

        // Split a date into its individual components
        private fun splitDate(date: String): Array<String> {
            // "YYYY-MM-DD" gives [YYYY, MM, DD]. dropLastWhile removes trailing empty pieces, so
            // "a-b-c-" still gives three parts.
            return date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }


        fun bind(spendingAccountTransaction: SpendingAccountTransactionDTO) {
            binding.description.text = spendingAccountTransaction.description
            binding.amount.text = spendingAccountTransaction.amount.toString()

            val activityDate = spendingAccountTransaction.activityDate
            val processDate = spendingAccountTransaction.date

            // Views are recycled, so both branches set visibility; otherwise a hidden row could
            // stay hidden for a later item that has a date.
            if (activityDate.isNullOrEmpty()) {
                binding.activityDate.visibility = View.GONE
            } else {
                val activityDateList = splitDate(activityDate)
                // Only three-part values are reordered; any other value is shown as received.
                val date = if (activityDateList.size == 3) {
                    formatDate(activityDateList)
                } else {
                    activityDate
                }
                binding.activityDate.text = "Submitted: $date"
                binding.activityDate.visibility = View.VISIBLE

            }

            if (processDate.isNullOrEmpty()) {
                binding.processDate.visibility = View.GONE
            } else {
                val processDateList = splitDate(processDate)
                val date = if (processDateList.size == 3) {
                    formatDate(processDateList)
                } else {
                    processDate
                }
                binding.processDate.text = "Processed: $date"
                binding.processDate.visibility = View.VISIBLE
            }

            // Credits are dark blue and all other amounts red-orange. The color is set on every
            // bind because recycled cells keep their previous color.
            applyTextColor(if (spendingAccountTransaction.credit) R.color.darkBlue else R.color.redOrange)
        }
    }
}

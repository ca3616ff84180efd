/*
 * Feeds a fixed list of PreAuthReferralSummary items to a RecyclerView. onCreateViewHolder
 * inflates a row binding and gives it the parent's context and the click callback.
 * onBindViewHolder then passes the item at each position to the holder's bind.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.PreAuthSummaryListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummary

/**
 * List adapter for pre-authorization summary data.
 */
class PreAuthSummaryAdapter(
    private val preAuthList: List<PreAuthReferralSummary>,
    private val onClick: (String) -> Unit
) :

    RecyclerView.Adapter<PreAuthSummaryViewHolder>() {

    override fun onBindViewHolder(holder: PreAuthSummaryViewHolder, position: Int) {
        holder.bind(preAuthList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreAuthSummaryViewHolder {
        return PreAuthSummaryViewHolder(
            PreAuthSummaryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context,
            onClick
        )
    }

    /**
     * The row count is the list size, so an empty list shows no rows. The list reference never
     * changes, so new data needs a new adapter.
     */
    override fun getItemCount(): Int {
        return preAuthList.size
    }
}

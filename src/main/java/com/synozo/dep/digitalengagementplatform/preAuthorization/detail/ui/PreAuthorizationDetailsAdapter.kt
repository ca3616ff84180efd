/*
 * Supplies PreAuthDetailViewHolder rows from the procedureStatuses of a response set through
 * setResponse, and passes the stored authorization type to every bind. The response and the type
 * are plain fields. Setting them does not notify the adapter, so callers set them before the list
 * binds or refresh it themselves.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.PreAuthDetailsListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthReferralDetailResponse

/**
 * pre-authorization detail fragments list adapter
 */
class PreAuthorizationDetailsAdapter :
    RecyclerView.Adapter<PreAuthDetailViewHolder>() {

    private var response: PreAuthReferralDetailResponse? = null
    private var context: Context? = null
    private var authorizationType: AuthorizationType? = null

    override fun onBindViewHolder(holder: PreAuthDetailViewHolder, position: Int) {
        // The !! casts hold only for positions that getItemCount reported, which exist only when
        // procedureStatuses is non-null and non-empty.
        holder.bind(response!!.procedureStatuses!![position], authorizationType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreAuthDetailViewHolder {
        // Replaces any context given through setContext with the parent's.
        context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding =
            PreAuthDetailsListItemBinding.inflate(inflater, parent, false)

        return PreAuthDetailViewHolder(binding)
    }

    /**
     * A null response, a null list and an empty list all give 0 rows.
     */
    override fun getItemCount(): Int = if (response != null && !response!!.procedureStatuses.isNullOrEmpty()) {
            response!!.procedureStatuses!!.size
        } else {
            0
        }

    fun setResponse(response: PreAuthReferralDetailResponse?) {
        this.response = response
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun getContext(): Context? = context

    fun setAuthorizationType(authorizationType: AuthorizationType?) {
        this.authorizationType = authorizationType
    }

    /**
     * Position 0 gets type 0 and every other position gets type 1. onCreateViewHolder ignores
     * viewType, so both build the same holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }
}

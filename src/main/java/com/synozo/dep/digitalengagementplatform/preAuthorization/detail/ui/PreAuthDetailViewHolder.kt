/*
 * Fills one procedure row of the detail list from a ProcedureStatus, and picks the quantity label
 * from the authorization type passed in by the adapter. The status, the quantity and the date
 * range each map missing or special values to fixed texts. Rows are recycled, so both value fields
 * are reset to a normal typeface before italic is chosen again.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.PreAuthDetailsListItemBinding
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.AuthorizationType
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.ProcedureStatus
import com.synozo.dep.digitalengagementplatform.preAuthorization.util.PreAuthReferralUtil
import java.util.Locale

/**
 * shows one procedure status item
 * @property binding item layout
 */
class PreAuthDetailViewHolder(
    private val binding: PreAuthDetailsListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The lint check is silenced because literal text ("N/A" and the number from toString) is
     * assigned straight to a TextView.
     */
    @SuppressLint("SetTextI18n")
    fun bind(procedureStatus: ProcedureStatus, type: AuthorizationType?) {

        binding.procedureCodeValue.text = procedureStatus.procedureCode
        binding.serviceRequestDescriptionText.text =
            procedureStatus.procedureCodeDescription

        // The code is uppercased with Locale.ROOT, so matching ignores case and does not depend on
        // the device locale. For example, "approved" shows approved, while a null code or an
        // unlisted value such as "CANCELLED" shows unavailable.
        when (procedureStatus.statusCode?.uppercase(Locale.ROOT)) {
            "PENDING" ->
                binding.serviceRequestStatusValue.setText(R.string.pending)
            "PARTIALLY APPROVED" ->
                binding.serviceRequestStatusValue.setText(R.string.partially_approved)
            "APPROVED" ->
                binding.serviceRequestStatusValue.setText(R.string.approved)
            "DENIED" -> binding.serviceRequestStatusValue.setText(R.string.denied)
            else ->
                binding.serviceRequestStatusValue.setText(R.string.unavailable)
        }

        // Only PREAUTHORIZATION gets the units label. A null type and every other type get the
        // visits-allowed label.
        val unitsLabel = when (type) {
            AuthorizationType.PREAUTHORIZATION -> R.string.pre_auth_detail_units_label
            else -> R.string.visits_allowed
        }
        binding.quantityGrantedLabel.setText(unitsLabel)

        // Clears any italic left on a recycled holder by an earlier row that showed the unlimited
        // text.
        binding.quantityGrantedValue.setTypeface(Typeface.create(binding.quantityGrantedValue.typeface, Typeface.NORMAL), Typeface.NORMAL)
        if (procedureStatus.requestedRehabilitationUnits == null) {
            binding.quantityGrantedValue.text = "N/A"
        } else if (procedureStatus.requestedRehabilitationUnits == 999999) {
            // The value 999999 is shown as the unlimited string in italics instead of as a number.
            binding.quantityGrantedValue.setTypeface(binding.quantityGrantedValue.typeface, Typeface.ITALIC)
            binding.quantityGrantedValue.setText(R.string.pre_auth_unlimited)
        } else {
            binding.quantityGrantedValue.text =
                procedureStatus.requestedRehabilitationUnits.toString()
        }

        // Same reset as the quantity field, so a row that has dates does not inherit italic from a
        // recycled row without dates.
        binding.serviceRequestValidValue.setTypeface(Typeface.create(binding.serviceRequestValidValue.typeface, Typeface.NORMAL), Typeface.NORMAL)
        // formatProcedureDateRange is called once here to test for null and again below to get the
        // text.
        if (PreAuthReferralUtil.formatProcedureDateRange(procedureStatus) == null) {
            binding.serviceRequestValidValue.setText(R.string.dates_unavailable)
            binding.serviceRequestValidValue.setTypeface(binding.serviceRequestValidValue.typeface, Typeface.ITALIC)
        } else {
            binding.serviceRequestValidValue.text = PreAuthReferralUtil.formatProcedureDateRange(procedureStatus)
        }
    }
}

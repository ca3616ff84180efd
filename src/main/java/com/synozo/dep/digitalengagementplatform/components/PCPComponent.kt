/*
 * Shows one primary care provider entry. setData stores the model, and bindData copies its values
 * into the views of the inflated layout. The address and phone are shown and tappable only when
 * present. Tapping the phone dials the raw number, and tapping the address opens a geo: map search
 * for the full address.
 */
package com.synozo.dep.digitalengagementplatform.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.databinding.ComponentPcpItemBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PCPType
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PrimaryCareProviderUIModel
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class PCPComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ComponentPcpItemBinding =
        ComponentPcpItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var providerModel: PrimaryCareProviderUIModel? = null

    /**
     * providerModel is still null here, so this call only invalidates, and nothing is filled in
     * until setData runs.
     */
    init {

        bindData()
    }

    private fun bindData() {
        providerModel?.also {
            // An effective date after today is shown in italics; today or an earlier date uses the
            // normal style.
            if (it.effectiveDate.isAfter(LocalDate.now())) {
                binding.effectiveDate.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC)
            } else {
                binding.effectiveDate.typeface = Typeface.create(binding.effectiveDate.typeface, Typeface.NORMAL)
            }

            binding.pcpName.text = it.fullName
            // Whether the address is enabled depends on addressLine1, but the text shown is
            // fullAddress.
            if (it.addressLine1?.isNotBlank() == true) {
                binding.pcpAddress.text = it.fullAddress
                binding.pcpAddress.isEnabled = true
            } else {
                binding.pcpAddress.text = ""
                binding.pcpAddress.isEnabled = false
            }

            // A number that formats to blank leaves the phone view empty and disabled, so it
            // cannot be tapped.
            PhoneUtils.formatPhoneNumber(it.phoneNumber).also { formattedPhone ->
                if (formattedPhone.isNotBlank()) {
                    binding.pcpPhone.text = formattedPhone
                    binding.pcpPhone.isEnabled = true
                } else {
                    binding.pcpPhone.text = ""
                    binding.pcpPhone.isEnabled = false
                }
            }

            // The date uses the device locale's medium localized style inside the start-date
            // label.
            binding.effectiveDate.text = context.getString(
                R.string.label_start_date,
                it.effectiveDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            )

            // The dialer receives the unformatted phoneNumber, not the formatted text shown.
            binding.pcpPhone.setOnClickListener { _ ->
                context.callPhoneNumber(it.phoneNumber)
            }

            binding.pcpAddress.setOnClickListener { view ->
                val gmmIntentUri: Uri =
                    Uri.parse("geo:0,0?q=" + Uri.encode(it.fullAddress))
                // startActivity throws ActivityNotFoundException when no app handles a geo: URI;
                // catching it turns the tap into a no-op instead of a crash.
                Intent(Intent.ACTION_VIEW, gmmIntentUri).also { mapIntent ->
                    try {
                        view?.context?.startActivity(mapIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can show the map, so nothing is started.
                    }
                }
            }

            // The NPI is visible only for PRIMARY_CARE_PROVIDER entries with a non-empty number,
            // although its text is set in every case.
            binding.pcpNpi.visibility = if (it.pcpType == PCPType.PRIMARY_CARE_PROVIDER &&
                it.providerNumber.isNotEmpty()) View.VISIBLE else View.GONE

            binding.pcpNpi.text = context.getString(R.string.label_npi, it.providerNumber)
            binding.specialty.text = it.mainSpecialty
            // The specialty is hidden for MEDICAL_GROUP entries and whenever it is null or empty.
            binding.specialty.visibility =
                if (it.pcpType == PCPType.MEDICAL_GROUP || it.mainSpecialty.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        invalidate()
    }

    fun setData(pcpInfo: PrimaryCareProviderUIModel) {
        providerModel = pcpInfo
        bindData()
    }
}

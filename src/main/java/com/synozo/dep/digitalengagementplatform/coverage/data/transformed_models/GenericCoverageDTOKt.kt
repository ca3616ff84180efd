package com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageItemInfo
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter

/**
 * Maps each coverage subtype to a display card. Each card takes a fixed category, title, icon and
 * colour, along with the plan type and formatted effective date. Because the base class is sealed
 * and this when has no else, adding a new subtype will not compile until a branch for it is added
 * here. A missing planInfo, planType or effectiveDate gives an empty string rather than null.
 */
fun GenericCoverageDTO.toCoverageItemInfo(): CoverageItemInfo = when (this) {
    is MedicalCoverageDTO -> CoverageItemInfo(
        cardType = CoverageTypes.MEDICAL,
        title = R.string.coverage_type_medical,
        imageIcon = R.drawable.ic_heart_icon,
        cardColor = R.color.teal,
        planType = this.planInfo?.planType ?: "",
        effectiveDate = this.planInfo?.effectiveDate.formatEffectiveDateFromStringIso() ?: ""
    )
    is PrescriptionCoverageDTO -> CoverageItemInfo(
        cardType = CoverageTypes.PRESCRIPTION,
        title = R.string.coverage_type_prescription,
        imageIcon = R.drawable.ic_icon_rx_inverted,
        cardColor = R.color.orange,
        planType = this.planInfo?.planType ?: "",
        effectiveDate = this.planInfo?.effectiveDate.formatEffectiveDateFromStringIso() ?: ""
    )
    is DentalCoverageDTO -> CoverageItemInfo(
        cardType = CoverageTypes.DENTAL,
        title = R.string.coverage_type_dental,
        imageIcon = R.drawable.ic_icon_dental,
        cardColor = R.color.green,
        planType = this.planInfo?.planType ?: "",
        effectiveDate = this.planInfo?.effectiveDate.formatEffectiveDateFromStringIso() ?: ""
    )
    is TransportationCoverageDTO -> CoverageItemInfo(
        cardType = CoverageTypes.TRANSPORTATION,
        title = R.string.transportation_services_title,
        imageIcon = R.drawable.ic_car_icon,
        cardColor = R.color.darkBlue,
        planType = this.planInfo?.planType ?: "",
        effectiveDate = this.planInfo?.effectiveDate.formatEffectiveDateFromStringIso() ?: ""
    )
}

/**
 * Formats an effective date held as a string. A null input returns null at once, so callers can
 * fall back to an empty string with the elvis operator.
 */
private fun String?.formatEffectiveDateFromStringIso(): String? {
    return if (this != null) {
        with(DateFormatter) {
            // The qualified this refers to the receiver string rather than DateFormatter inside
            // with. The call passes "yyyy-MM-dd" as the input pattern and "MMM d, yyyy" as the
            // output pattern.
            this@formatEffectiveDateFromStringIso.convertDateFormat(
                "yyyy-MM-dd",
                "MMM d, yyyy"
            )
        }
    } else {
        null
    }
}

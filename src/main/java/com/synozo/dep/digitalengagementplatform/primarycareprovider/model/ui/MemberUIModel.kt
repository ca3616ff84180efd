/*
 * Holds one member's identity and current and future provider lists for display, turns those lists
 * into yes/no flags for each mix of medical group and individual provider entries, and formats the
 * name and birth date. The flags are plain vals, so they are computed once when the object is
 * built. writeToParcel and CREATOR must agree field for field: four strings, the current list (a
 * count, then a marker and provider per entry), the future list in the same form, the relationship
 * code, and finally the rule's own parcel form. A top-level extension checks whether a change date
 * rule is usable.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class MemberUIModel(
    val mid: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val currentPrimaryCareProviders: List<PrimaryCareProviderUIModel?>,
    val futurePrimaryCareProviders: List<PrimaryCareProviderUIModel?>,
    val relationshipTypeCode: String,
    val effectiveChangeDateRule: EffectiveChangeDateRuleUIModel,
) : Parcelable {
    // Future providers come first, followed by the current ones.
    val currentAndFutureProviders = futurePrimaryCareProviders + currentPrimaryCareProviders

    /**
     * Null entries count as neither type, so a list holding only nulls leaves its two flags false.
     */
    private val hasCurrentMedicalGroup = currentPrimaryCareProviders
        .any { it?.pcpType == PCPType.MEDICAL_GROUP }

    private val hasFutureMedicalGroup = futurePrimaryCareProviders
        .any { it?.pcpType == PCPType.MEDICAL_GROUP }

    private val hasCurrentPcp = currentPrimaryCareProviders
        .any { it?.pcpType == PCPType.PRIMARY_CARE_PROVIDER }

    private val hasFuturePcp = futurePrimaryCareProviders
        .any { it?.pcpType == PCPType.PRIMARY_CARE_PROVIDER }

    /**
     * The public flags overlap rather than exclude each other: current [MG, PCP] with future [MG]
     * makes hasCurrentAndFutureMG and hasCurrentAndFutureMgWithCurrentPcp both true.
     */
    val hasCurrentAndFutureMG = hasCurrentMedicalGroup && hasFutureMedicalGroup

    val hasCurrentAndFuturePCP = hasCurrentPcp && hasFuturePcp

    /**
     * True when the current list holds both types and the future list holds neither, e.g. current
     * [PCP, MG], future [].
     */
    val hasCurrentPcpAndMgOnly = hasCurrentPcp &&
            hasCurrentMedicalGroup && !hasFuturePcp && !hasFutureMedicalGroup

    val hasOnlyCurrentPcp = hasCurrentPcp &&
            !hasCurrentMedicalGroup && !hasFuturePcp && !hasFutureMedicalGroup

    val hasOnlyCurrentMg = !hasCurrentPcp &&
            hasCurrentMedicalGroup && !hasFuturePcp && !hasFutureMedicalGroup

    val hasOnlyFuturePcp = !hasCurrentPcp &&
            !hasCurrentMedicalGroup && hasFuturePcp && !hasFutureMedicalGroup

    val hasOnlyFutureMg = !hasCurrentPcp &&
            !hasCurrentMedicalGroup && !hasFuturePcp && hasFutureMedicalGroup

    val hasCurrentAndFutureMgWithCurrentPcp = hasCurrentMedicalGroup &&
            hasFutureMedicalGroup && hasCurrentPcp && !hasFuturePcp

    val hasCurrentAndFuturePcpWithCurrentMg = hasCurrentPcp &&
            hasFuturePcp && hasCurrentMedicalGroup && !hasFutureMedicalGroup

    val hasCurrentAndFutureMgWithFuturePcp = hasCurrentMedicalGroup &&
            hasFutureMedicalGroup && !hasCurrentPcp && hasFuturePcp

    val hasCurrentAndFuturePcpWithFutureMg = hasCurrentPcp &&
            hasFuturePcp && !hasCurrentMedicalGroup && hasFutureMedicalGroup

    /**
     * Any medical group in either list with no provider in either list, so it is also true
     * whenever hasOnlyCurrentMg or hasOnlyFutureMg is; with both lists empty every flag is false.
     */
    val hasOnlyMG = (hasCurrentMedicalGroup || hasFutureMedicalGroup) &&
            !hasCurrentPcp && !hasFuturePcp

    val hasOnlyPcp = (hasCurrentPcp || hasFuturePcp) &&
            !hasCurrentMedicalGroup && !hasFutureMedicalGroup

    /**
     * Expects an ISO date such as "1985-03-07" and returns "3/7/1985" without leading zeros; any
     * other input makes parse throw DateTimeParseException.
     */
    fun formatDateOfBirth(): String {
        return LocalDate.parse(dateOfBirth, DateTimeFormatter.ISO_DATE)
            .format(DateTimeFormatter.ofPattern("M/d/yyyy"))
    }

    /**
     * Inherits the exception from formatDateOfBirth when dateOfBirth is not an ISO date.
     */
    fun fullNameWithDateOfBirth(): String {
        return "${fullName()} ${formatDateOfBirth()}"
    }

    /**
     * The names are joined with one space before capitalizeWords is applied to the whole string.
     */
    fun fullName(): String = "$firstName $lastName".capitalizeWords()

    companion object {
        // @JvmField makes CREATOR a static field, which is where the Android Parcelable machinery
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<MemberUIModel> = object : Parcelable.Creator<MemberUIModel> {
            // Reads in exactly the order writeToParcel writes; the !! assertions hold because
            // writeToParcel only writes these non-null String fields.
            override fun createFromParcel(parcel: Parcel): MemberUIModel {
                val mid: String = parcel.readString()!!
                val firstName: String = parcel.readString()!!
                val lastName: String = parcel.readString()!!
                val date: String = parcel.readString()!!
                val currentPrimaryCareProvidersSize = parcel.readInt()
                val currentPrimaryCareProviders = ArrayList<PrimaryCareProviderUIModel?>(currentPrimaryCareProvidersSize)

                // An empty list was written as just its size 0, so no entries are read.
                if (currentPrimaryCareProvidersSize > 0) {
                    for (i in 0 until currentPrimaryCareProvidersSize) {
                        // Each entry is preceded by a marker: 0 for null, otherwise a provider follows.
                        val exist = parcel.readInt() != 0
                        currentPrimaryCareProviders.add(
                            if (exist) {
                                PrimaryCareProviderUIModel.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            },
                        )
                    }
                }

                // Same count, marker and provider layout as the current list.
                val futurePrimaryCareProvidersSize = parcel.readInt()
                val futurePrimaryCareProviders = ArrayList<PrimaryCareProviderUIModel?>(futurePrimaryCareProvidersSize)

                if (futurePrimaryCareProvidersSize > 0) {
                    for (i in 0 until futurePrimaryCareProvidersSize) {
                        val exist = parcel.readInt() != 0
                        futurePrimaryCareProviders.add(
                            if (exist) {
                                PrimaryCareProviderUIModel.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            },
                        )
                    }
                }

                val relationshipTypeCode: String = parcel.readString()!!

                // The rule reads its own fields from the remaining data, so it must stay last here
                // and in writeToParcel.
                val effectiveChangeDateRule = EffectiveChangeDateRuleUIModel.CREATOR.createFromParcel(parcel)

                return MemberUIModel(
                    mid,
                    firstName,
                    lastName,
                    date,
                    currentPrimaryCareProviders,
                    futurePrimaryCareProviders,
                    relationshipTypeCode,
                    effectiveChangeDateRule,
                )
            }

            override fun newArray(size: Int): Array<MemberUIModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Example: current [p, null] and future [] write mid, first name, last name, birth date, 2, 1,
     * p's fields, 0, 0, relationship code, then the rule.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(mid)
            writeString(firstName)
            writeString(lastName)
            writeString(dateOfBirth)
            writeInt(currentPrimaryCareProviders.size)

            currentPrimaryCareProviders.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }

            writeInt(futurePrimaryCareProviders.size)

            futurePrimaryCareProviders.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }

            writeString(relationshipTypeCode)
            effectiveChangeDateRule.writeToParcel(this, flags)
        }
    }

    /**
     * Zero declares that no file descriptors or other special objects are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Dates are copied to locals so the null checks smart-cast them. Equal dates pass; a MONTHLY rule
 * whose earliest date is the 15th fails, while the 1st passes.
 */
fun EffectiveChangeDateRuleUIModel.isValidChangeDateRule(): Boolean {
    val latest = latestDate
    val earliest = earliestDate
    return when {
        latest == null || earliest == null -> false
        latest.isBefore(earliest) -> false
        else -> when (selectionType) {
            DateSelectionType.DAILY -> true
            DateSelectionType.MONTHLY -> earliest.dayOfMonth == 1
        }
    }
}

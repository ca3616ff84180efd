/*
 * Turns a PCPResponse into the UI response by using only its first provider entry and mapping each
 * of that entry's members. For each member, medical groups and primary care providers are mapped
 * into the same PrimaryCareProviderUIModel type and merged. The merged entries are then split by
 * effective date against today: past or today goes to current, later goes to future, and each list
 * is sorted by ascending date. Null text fields become empty strings.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.AddressUIModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.EffectiveChangeDateRuleUIModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.MemberUIModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PCPType
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PCPUIResponse
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui.PrimaryCareProviderUIModel
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.capitalizeWords
import java.time.LocalDate

object PCPConverter {

    /**
     * Uses !isAfter, so an entry dated today counts as current, while one dated tomorrow falls to
     * getFuturePrimaryCareProviders.
     */
    private fun getCurrentPrimaryCareProvider(member: MemberModel): List<PrimaryCareProviderUIModel> {
        // map and add only past and current PCPs and medical group
        val currentMedicalGroups = member.medicalGroup.asSequence()
            .map { it.toMedicalGroupUIModel() }
            .filter { !it.effectiveDate.isAfter(LocalDate.now()) }
            .toMutableList()
        val currentPrimaryCareProviders = member.primaryCareProvider.asSequence()
            .map { it.toPrimaryCareProviderUIModel() }
            .filter { !it.effectiveDate.isAfter(LocalDate.now()) }
            .toMutableList()
        currentMedicalGroups.addAll(currentPrimaryCareProviders)
        // Groups are added before providers and sortedBy keeps that order for equal dates, so a
        // group and a provider with the same date list the group first.
        return currentMedicalGroups.sortedBy { it.effectiveDate }
    }

    /**
     * Uses the opposite filter from getCurrentPrimaryCareProvider, so for a given LocalDate.now()
     * each entry lands in exactly one of the two lists.
     */
    private fun getFuturePrimaryCareProviders(member: MemberModel): List<PrimaryCareProviderUIModel> {
        // map and add all future PCPs and medical group.
        val futureMedicalGroups = member.medicalGroup.asSequence()
            .map { it.toMedicalGroupUIModel() }
            .filter { it.effectiveDate.isAfter(LocalDate.now()) }
            .toMutableList()
        val futurePrimaryCareProviders = member.primaryCareProvider.asSequence()
            .map { it.toPrimaryCareProviderUIModel() }
            .filter { it.effectiveDate.isAfter(LocalDate.now()) }
            .toMutableList()
        futureMedicalGroups.addAll(futurePrimaryCareProviders)
        return futureMedicalGroups.sortedBy { it.effectiveDate }
    }

    /**
     * Both bounds are parsed with the pattern yyyy-MM-dd by DateFormatter, and the selection type
     * passes through unchanged.
     */
    private fun MemberModel.toEffectiveDateChangeRuleUIModel() = EffectiveChangeDateRuleUIModel(
        with(DateFormatter) { effectiveDateChangeRule.earliestDate.parseLocalDate("yyyy-MM-dd") },
        with(DateFormatter) { effectiveDateChangeRule.latestDate.parseLocalDate("yyyy-MM-dd") },
        effectiveDateChangeRule.selectionType
    )

    /**
     * Only the two address lines and the city go through capitalizeWords; state and zip code are
     * kept as given, and a null in any field becomes an empty string.
     */
    private fun List<ProviderAddress>.toAddressUIModels(): List<AddressUIModel> {
        return map {
            AddressUIModel(
                it.addrLine1?.capitalizeWords().orEmpty(),
                it.addrLine2?.capitalizeWords().orEmpty(),
                it.city?.capitalizeWords().orEmpty(),
                it.state.orEmpty(),
                it.zipCode.orEmpty()
            )
        }
    }

    private fun PrimaryCareProvider.toPrimaryCareProviderUIModel(): PrimaryCareProviderUIModel {
        return this.run {
            // A null or non-ISO effectiveDate makes LocalDate.parse throw, and runCatching turns
            // that into LocalDate.MIN. Such an entry is therefore always current and sorts first.
            PrimaryCareProviderUIModel(
                fullName = "Dr. $firstName $lastName".capitalizeWords(),
                providerNumber = providerNumber.orEmpty(),
                phoneNumber = phoneNumber.orEmpty(),
                effectiveDate = runCatching { LocalDate.parse(effectiveDate) }.getOrNull() ?: LocalDate.MIN,
                specialties = typesAndSpecialty,
                addresses = addresses?.toAddressUIModels().orEmpty(),
                pcpType = PCPType.PRIMARY_CARE_PROVIDER
            )
        }
    }

    private fun MedicalGroup.toMedicalGroupUIModel(): PrimaryCareProviderUIModel {
        return this.run {
            PrimaryCareProviderUIModel(
                fullName = if (siteNumber.isNullOrEmpty()) {
                    groupName?.capitalizeWords().orEmpty()
                } else {
                    groupName?.capitalizeWords().orEmpty() + " #" + siteNumber
                },
                providerNumber = groupName.orEmpty(),
                phoneNumber = phoneNumber.orEmpty(),
                effectiveDate = runCatching { LocalDate.parse(effectiveDate) }.getOrNull() ?: LocalDate.MIN,
                addresses = providerAddresses?.toAddressUIModels().orEmpty(),
                pcpType = PCPType.MEDICAL_GROUP
            )
        }
    }

    private fun List<MemberModel>.toMemberUIModels(): List<MemberUIModel> {
        return map {
            // The name fields and mid are copied unchanged, while both provider lists and the
            // change-date rule are derived per member.
            MemberUIModel(
                mid = it.mid,
                firstName = it.firstName,
                lastName = it.lastName,
                dateOfBirth = it.dateOfBirth.orEmpty(),
                currentPrimaryCareProviders = getCurrentPrimaryCareProvider(it),
                futurePrimaryCareProviders = getFuturePrimaryCareProviders(it),
                relationshipTypeCode = it.relationshipTypeCode.orEmpty(),
                effectiveChangeDateRule = it.toEffectiveDateChangeRuleUIModel()
            )
        }
    }

    fun PCPResponse.toPCPUIResponse(): PCPUIResponse {
        // Only the first provider entry is read. If providers is null or empty, the result has an
        // empty policyId and no members.
        val providerEntity = this.providers?.firstOrNull()
        return PCPUIResponse(
            policyId = providerEntity?.policyId.orEmpty(),
            members = providerEntity?.members?.toMemberUIModels().orEmpty()
        )
    }

}

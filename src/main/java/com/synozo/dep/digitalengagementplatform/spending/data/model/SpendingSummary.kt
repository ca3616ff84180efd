package com.synozo.dep.digitalengagementplatform.spending.data.model

/**
 * Only the first medical tier feeds summary, while dental keeps the first tier seen for each
 * policyId. Example: one medical tier and dental tiers with policies A, A, B give 4 + 8 = 12
 * entries.
 */
class SpendingSummary(
    val medicalTiers: List<SpendingTier> = emptyList(),
    val dentalTiers: List<SpendingTier> = emptyList()
) {
    /**
     * All Tiers defined for the patient.
     */
    val spendingTiers = medicalTiers + dentalTiers

    /**
     * The spending types of the first medical tier, or an empty list if there is none.
     */
    private val medicalPlanTypes = medicalTiers.firstOrNull()?.spendingTypes ?: emptyList()

    /**
     * The spending types of the first dental tier of each policy.
     */
    private val dentalPlanTypes = dentalTiers.distinctBy { it.policyId }
        .flatMap { dentalTiers ->
            dentalTiers.spendingTypes
        }

    /**
     * Medical entries come first, then dental; entries are null where a tier lacks that limit.
     */
    val summary = medicalPlanTypes + dentalPlanTypes

    /**
     * Compares only the two input lists, from which every derived list is built.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SpendingSummary) return false

        return this.medicalTiers == other.medicalTiers &&
                this.dentalTiers == other.dentalTiers
    }

    override fun hashCode(): Int {
        var result = medicalTiers.hashCode()
        result = 31 * result + dentalTiers.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpendingSummary(" +
                "medicalTiers=$medicalTiers, " +
                "dentalTiers=$dentalTiers" +
                ")"
    }


}

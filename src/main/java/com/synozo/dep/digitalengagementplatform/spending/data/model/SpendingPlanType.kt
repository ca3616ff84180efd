package com.synozo.dep.digitalengagementplatform.spending.data.model

import java.time.LocalDate

/**
 * Defines the spending attributes of a spending limit for a patient, family or plan.
 */
class SpendingPlanType(
    /**
     * The identifier of the coverage policy associated with the spend.
     */
    val policyId: String,
    /**
     * The type of spending being defined
     */
    val type: SpendingType,
    /**
     * The name of the tier that the policy belongs to.
     */
    val tierName: String,
    /**
     * The type of insurance being defined
     *
     * @see InsuranceType
     */
    val insuranceType: InsuranceType,
    /**
     * The spending details for the family.
     */
    val familyDetail: SpendingDetail?,
    /**
     * The spending details for individuals.
     */
    val individualDetails: List<SpendingDetail>
) {

    /**
     * A flag that indicates whether there is only one [SpendingDetail] object within [individualDetails].
     */
    val hasOnlyOneIndividual: Boolean = individualDetails.size == 1

    /**
     * A flag that indicates whether [familyDetail] is null.
     */
    val hasNullFamilyDetail: Boolean = familyDetail == null

    /**
     * Returns the family detail (or the only individual's detail when there is just one);
     * without a family detail, the individual born on [dateOfBirth], else the first individual.
     */
    fun findDetailByDateOfBirth(dateOfBirth: LocalDate?): SpendingDetail {
        // Order matters: with a family detail present, a single individual wins over the family.
        // Without a family detail and with no individuals, first() throws NoSuchElementException.
        return when {
            familyDetail != null -> if (hasOnlyOneIndividual)
                individualDetails.first()
            else
                familyDetail

            else -> individualDetails.find { it.dateOfBirth == dateOfBirth } ?: individualDetails.first()
        }
    }

    /**
     * Compares all six constructor properties; the two derived flags follow from them and need no
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SpendingPlanType) return false

        return this.policyId == other.policyId &&
                this.type == other.type &&
                this.tierName == other.tierName &&
                this.insuranceType == other.insuranceType &&
                this.familyDetail == other.familyDetail &&
                this.individualDetails == other.individualDetails
    }

    /**
     * Uses the same fields as equals, so equal plans hash equally. A null familyDetail hashes to 0
     * through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = policyId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + tierName.hashCode()
        result = 31 * result + insuranceType.hashCode()
        result = 31 * result + familyDetail.hashCode()
        result = 31 * result + individualDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpendingPlanType(" +
                "policyId=$policyId, " +
                "type=$type, " +
                "tierName=$tierName, " +
                "insuranceType=$insuranceType, " +
                "familyDetail=$familyDetail, " +
                "individualDetails=$individualDetails" +
                ")"
    }


}

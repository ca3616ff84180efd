/*
 * Builds fixed Terminologies sets, one function for each glossary: general plan terms, drug terms,
 * dental terms, deductible terms, and an empty set. Each map pairs a term's title string resource
 * with the string resource that describes it. Every call builds a new map, and mapOf keeps
 * insertion order, so callers that iterate see the terms in the order listed. Several sets reuse
 * the same description resources, such as the deductible and network descriptions.
 */
package com.synozo.dep.digitalengagementplatform.utils

import com.synozo.android.providerfinderil.R

fun fullTerminologies(): Terminologies = Terminologies(
    mapOf(
        R.string.copay_title to R.string.copay_hmo,
        R.string.coinsurance_title to R.string.coinsurance_text_description,
        R.string.deductible to R.string.deductible_text_description,
        R.string.in_network_header to R.string.in_network_text_description,
        R.string.lifetime_maximum to R.string.lifetime_maximum_text_description,
        R.string.out_of_network_header to R.string.out_of_network_text_description,
        R.string.out_of_pocket_maximum to R.string.out_of_pocket_maximum_text_description,
        R.string.primary_care_visit to R.string.primary_care_visit_text_description,
        R.string.specialist to R.string.specialist_text_description
    )
)

fun drugTerminologies(): Terminologies = Terminologies(
    mapOf(
        R.string.brand_name_drug to R.string.brand_name_drug_description,
        R.string.generic_drug to R.string.generic_drug_description,
        R.string.formulary to R.string.fomulary_description,
        R.string.non_preferred_drug to R.string.non_preferred_drug_description,
        R.string.preferred_drug to R.string.preferred_drug_description,
        R.string.speciality_drug to R.string.specialty_drug_description
    )
)

/**
 * The dental coinsurance key is R.string.coinsurance, while the full list uses
 * R.string.coinsurance_title. Both point to the same description, so the same text appears under
 * different keys in the two maps.
 */
fun dentalTerminologies(): Terminologies = Terminologies(
    mapOf(
        R.string.annual_limit to R.string.dental_coverage_annual_maximum_description,
        R.string.coinsurance to R.string.coinsurance_text_description,
        R.string.deductible to R.string.deductible_text_description,
        R.string.in_network_header to R.string.in_network_text_description,
        R.string.out_of_network_header to R.string.out_of_network_text_description,
        R.string.out_of_pocket_maximum to R.string.out_of_pocket_maximum_text_description
    )
)

/**
 * This set holds only the deductible and the in-network and out-of-network entries, copied from
 * the full list.
 */
fun deductibleTerminologies(): Terminologies = Terminologies(
    mapOf(
        R.string.deductible to R.string.deductible_text_description,
        R.string.in_network_header to R.string.in_network_text_description,
        R.string.out_of_network_header to R.string.out_of_network_text_description
    )
)

/**
 * Returns a Terminologies whose map is the constructor's empty default.
 */
fun emptyTerminologies(): Terminologies = Terminologies()

package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * An implementation of [Demographics] for gender at birth information.
 *
 * The map file indicates mappings of programmatic code within the backend system, and its
 * representative readable strings.
 *
 */
class GenderAtBirth : Demographics(
    values = hashMapOf(
        "F" to "Female",
        "M" to "Male",
        "OTH" to "Other",
        "UNK" to "Unknown",
        "ASKU" to "Prefer Not to Answer",
    )
)

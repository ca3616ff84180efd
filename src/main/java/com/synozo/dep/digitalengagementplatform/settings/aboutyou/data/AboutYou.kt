package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * A data model object for the About You screen.
 *
 * The concrete representative codes of this data set is stored in [raceCodes], [ethnicityCodes],
 * [genderAtBirthCodes], [genderIdentityCodes], [sexualOrientationCodes], and [pronounsCodes]
 *
 * The string representation of this data set as parameters are stored in [races], [ethnicities], [genderAtBirth],
 * [genderIdentity], [sexualOrientation], and [pronouns]
 *
 */
data class AboutYou(
    val raceDetails: List<AboutYouDetail>,
    val ethnicDetails: List<AboutYouDetail>,
    val genderAtBirthDetails: List<AboutYouDetail>,
    val genderIdentityDetails: List<AboutYouDetail>,
    val sexualOrientationDetails: List<AboutYouDetail>,
    val pronounsDetails: List<AboutYouDetail>,
) {

    /**
     * Each list becomes one string joined with ", ", e.g. "Asian" and "White" give "Asian, White".
     * A null description adds an empty item, and an empty list gives "".
     */
    val races: String = raceDetails.joinToString { it.description ?: "" }
    val ethnicities: String = ethnicDetails.joinToString { it.description ?: "" }
    val genderAtBirth: String = genderAtBirthDetails.joinToString { it.description ?: "" }
    val genderIdentity: String = genderIdentityDetails.joinToString { it.description ?: "" }
    val sexualOrientation: String = sexualOrientationDetails.joinToString { it.description ?: "" }
    val pronouns: String = pronounsDetails.joinToString { it.description ?: "" }

    /**
     * Codes go into sets, so duplicates collapse and order does not matter when code sets are
     * compared.
     */
    val raceCodes: Set<String> = raceDetails.map { it.code }.toSet()
    val ethnicityCodes: Set<String> = ethnicDetails.map { it.code }.toSet()
    val genderAtBirthCodes: Set<String> = genderAtBirthDetails.map { it.code }.toSet()
    val genderIdentityCodes: Set<String> = genderIdentityDetails.map { it.code }.toSet()
    val sexualOrientationCodes: Set<String> = sexualOrientationDetails.map { it.code }.toSet()
    val pronounsCodes: Set<String> = pronounsDetails.map { it.code }.toSet()
}

/*
 * Turns the API's preferred contact info into an AboutYou model by passing each of six nullable
 * DTO lists through toDetailList, or using an empty list when one is absent. toDetailList drops
 * "UNK" entries and converts the rest with toAboutYouDetail. That keeps the backend description,
 * or else looks the code up in a new local Demographics table matching the DTO subtype, giving
 * null when the code is missing there.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.AboutYouDetailDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.EthnicDetailDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.GenderAtBirthDetailDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.GenderIdentityDetailDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferredPronounsDetailDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.RaceDetailDTO
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.SexualOrientDetailDTO

/**
 * Example: a null raceDetails becomes an empty list, so races is an empty string and raceCodes is
 * empty. A list holding only UNK entries ends the same way.
 */
internal fun ContactPreferences.PreferredContactInfo.toAboutYou(): AboutYou =
    AboutYou(
        raceDetails = raceDetails?.toDetailList() ?: emptyList(),
        ethnicDetails = ethnicDetails?.toDetailList() ?: emptyList(),
        genderAtBirthDetails = genderAtBirthDetails?.toDetailList() ?: emptyList(),
        genderIdentityDetails = genderIdentityDetails?.toDetailList() ?: emptyList(),
        sexualOrientationDetails = sexualOrientDetails?.toDetailList() ?: emptyList(),
        pronounsDetails = preferredPronounsDetails?.toDetailList() ?: emptyList(),
    )

// Falls back to the local demographics table when the backend sends no description.
fun AboutYouDetailDTO.toAboutYouDetail(): AboutYouDetail =
    AboutYouDetail(
        code = code,
        description = description ?: when (this) {
            is RaceDetailDTO -> Races()
            is EthnicDetailDTO -> Ethnicities()
            is GenderAtBirthDetailDTO -> GenderAtBirth()
            is GenderIdentityDetailDTO -> GenderIdentity()
            is SexualOrientDetailDTO -> SexualOrientation()
            is PreferredPronounsDetailDTO -> Pronouns()
        }.values[code],
    )

// Entries with the "UNK" code are left out.
fun <T : AboutYouDetailDTO> List<T>.toDetailList(): List<AboutYouDetail> =
    filterNot { it.code == "UNK" }
        .map { it.toAboutYouDetail() }

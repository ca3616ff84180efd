/*
 * Names the six About You categories, each carrying a display label such as "Gender At Birth".
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

enum class AboutYouType(val typeName: String) {
    RACE(typeName = "Race"),
    ETHNICITY(typeName = "Ethnicity"),
    GENDER_AT_BIRTH(typeName = "Gender At Birth"),
    GENDER_IDENTITY(typeName = "Gender Identity"),
    SEXUAL_ORIENTATION(typeName = "Sexual Orientation"),
    PRONOUNS(typeName = "Pronouns"),
}

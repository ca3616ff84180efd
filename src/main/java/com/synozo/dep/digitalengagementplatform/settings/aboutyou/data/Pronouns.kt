package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * An implementation of [Demographics] for pronoun information.
 *
 * The map file indicates mappings of programmatic code within the backend system, and its
 * representative readable strings.
 *
 */
class Pronouns : Demographics(
    values = hashMapOf(
        "H" to "He/him/his",
        "MU" to "Multiple pronouns",
        "S" to "She/her/hers",
        "T" to "They/them/theirs",
        "OTH" to "Other",
        "ASKU" to "Prefer Not to Answer",
    )
)

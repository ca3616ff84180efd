package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * An implementation of [Demographics] for ethnicity information.
 *
 * The map file indicates mappings of programmatic code within the backend system, and its
 * representative readable strings.
 *
 */
class Ethnicities : Demographics(
    values = hashMapOf(
        "21352" to "Hispanic or Latino",
        "21865" to "Non Hispanic or Latino",
        "ASKU" to "Prefer Not to Answer",
    )
)

package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * An implementation of [Demographics] for sexual orientation information.
 *
 * The map file indicates mappings of programmatic code within the backend system, and its
 * representative readable strings.
 *
 */
class SexualOrientation : Demographics(
    values = hashMapOf(
        "AS" to "Asexual",
        "BI" to "Bisexual",
        "GA" to "Gay",
        "LE" to "Lesbian",
        "MU" to "Multiple Sexual Orientations",
        "QU" to "Queer",
        "QS" to "Questioning",
        "ST" to "Straight",
        "OTH" to "Other",
        "ASKU" to "Prefer Not to Answer",
    )
)

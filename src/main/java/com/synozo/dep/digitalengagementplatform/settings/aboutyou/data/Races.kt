package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * An implementation of [Demographics] for race information.
 *
 * The map file indicates mappings of programmatic code within the backend system, and its
 * representative readable strings.
 *
 */
class Races : Demographics(
    values = hashMapOf(
        "10025" to "American Indian or Alaskan Native",
        "20289" to "Asian",
        "20545" to "Black or African American",
        "20768" to "Native Hawaiian or Other Pacific Islander",
        "21063" to "White",
        "ASKU" to "Prefer Not to Answer",
        "21311" to "Other Race",
    ),
)

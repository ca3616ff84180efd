package com.synozo.dep.digitalengagementplatform.settings.aboutyou.data

/**
 * An implementation of [Demographics] for gender identity information.
 *
 * The map file indicates mappings of programmatic code within the backend system, and its
 * representative readable strings.
 *
 */
class GenderIdentity : Demographics(
    values = hashMapOf(
        "F" to "Female/Woman/Girl",
        "M" to "Male/Man/Boy",
        "MU" to "Multiple gender identities",
        "GQ" to "Nonbinary, Genderqueer, or not exclusively female or male",
        "TF" to "Transgender Female/ Transgender Woman/ Male to Female (MTF)",
        "TM" to "Transgender Male/ Transgender Man/ Female to Male (FTM)",
        "OTH" to "Other",
        "ASKU" to "Prefer Not to Answer",
    )
)

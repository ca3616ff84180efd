package com.zalbetia.digital.mobilesdk

/* Stand-in for the survey SDK core (not served): the colour scheme of its forms. */
@Suppress("EnumEntryName")
enum class MDAppearanceMode {
    light,
    dark
}

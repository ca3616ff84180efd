package com.daltadex.connect.core

import java.util.Locale

val usLocale: Locale = Locale.US

/** The locale the SDK formats and parses dates in. */
object LocaleDefaults {
    @JvmStatic fun getUsLocale(): Locale = usLocale
}

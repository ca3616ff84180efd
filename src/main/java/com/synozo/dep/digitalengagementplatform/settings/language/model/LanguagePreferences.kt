/*
 * Holds a single nullable preferred-language value typed by the contact-preferences language type.
 */
package com.synozo.dep.digitalengagementplatform.settings.language.model

import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.ContactPreferences

data class LanguagePreferences(
    val language: ContactPreferences.PreferredContactInfo.Language?,
)

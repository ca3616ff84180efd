/*
 * Holds the per-field update flags returned by both save calls in PreferencesApiNew.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every flag is nullable, so a flag the JSON omits reads as null, not false. Unknown fields are
 * ignored. The blueStarUpdated key binds to the blueStartUpdated property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PreferencesPostResponseNew(
    @JsonProperty("phoneUpdated")
    val phoneUpdated: Boolean?,
    @JsonProperty("textPhoneUpdated")
    val textPhoneUpdated: Boolean?,
    @JsonProperty("emailUpdated")
    val emailUpdated: Boolean?,
    @JsonProperty("writtenLanguageUpdated")
    val writtenLanguageUpdated: Boolean?,
    @JsonProperty("spokenLanguageUpdated")
    val spokenLanguageUpdated: Boolean?,
    @JsonProperty("notificationPreferencesUpdated")
    val notificationPreferencesUpdated: Boolean?,
    @JsonProperty("blueStarUpdated")
    val blueStartUpdated: Boolean?
)

package com.daltadex.connect.inapp

import java.util.Date

/** The in-app session's settings, as InAppEngine loads and saves them (InAppSession's config). */
class AppSettings(
    val isEnabled: Boolean,
    val credentials: Credentials,
    val surveyConfig: SurveyConfig,
    val chatConfig: ChatConfig,
    val count: Int,
    val timestamp: Date?,
) {
    class Credentials(val id: String?, val secret: String?, val endpoint: String?, val branding: String?, val color: String?)

    class SurveyConfig(val allowed: Boolean)

    class ChatConfig(val preferences: Set<String>)
}

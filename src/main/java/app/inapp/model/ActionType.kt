/*
 * Maps each in-app action kind to its wire string; fromValue matches case-insensitively and
 * returns null when nothing matches.
 */
package app.inapp.model

enum class ActionType(val value: String) {
    FORM_RESPONSE("formResponse"),
    WEB_URL("webUrl"),
    TEMPLATE_POSTBACK("templatePostback"),
    QUICK_REPLY_POSTBACK("quickReplyPostback");

    companion object Factory {
        fun fromValue(value: String): ActionType? {
            return values().find { it.value.equals(value, ignoreCase = true) }
        }
    }
}

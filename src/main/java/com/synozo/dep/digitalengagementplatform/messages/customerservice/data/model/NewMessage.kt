/*
 * Outgoing message payload whose fields all default to empty strings. toString builds JSON text by
 * hand rather than using the data class format.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import org.json.JSONObject

data class NewMessage(
    val msgId: String = "",
    val msgSubject: String = "",
    val msgSubjectLine: String = "",
    val msgBody: String = "",
    val msPolicyId: String = "",
    val caseNbr: String = ""
) {
    /**
     * Each value goes through JSONObject.quote, which wraps it in quotes and escapes it. For
     * example, a body of a"b is written as "a\"b", so the output stays valid JSON.
     */
    override fun toString(): String {
        return "{" +
                "\"msgId\":" + JSONObject.quote(msgId) + "," +
                "\"msgSubject\":" + JSONObject.quote(msgSubject) + "," +
                "\"msgSubjectLine\":" + JSONObject.quote(msgSubjectLine) + "," +
                "\"msgBody\":" + JSONObject.quote(msgBody) +
                ", \"msPolicyId\":" + JSONObject.quote(msPolicyId) + "," +
                "\"caseNbr\":" + JSONObject.quote(caseNbr) +
                "}"
    }
}

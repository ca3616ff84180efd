package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

data class NewMessage(
    val msgId: String = "",
    val msgSubject: String = "",
    val msgSubjectLine: String = "",
    val msgBody: String = "",
    val msPolicyId: String = "",
    val caseNbr: String = ""
) {
    /**
     * Writes a JSON object with all six keys always present, since every field defaults to an
     * empty string.
     */
    override fun toString(): String {
        return "{" +
                "\"msgId\":" + "\"" + msgId + "\"" + "," +
                "\"msgSubject\":" + "\"" + msgSubject + "\"" + "," +
                "\"msgSubjectLine\":" + "\"" + msgSubjectLine + "\"" + "," +
                "\"msgBody\":" + "\"" + msgBody + "\"" +
                ", \"msPolicyId\":" + "\"" + msPolicyId + "\"" + "," +
                "\"caseNbr\":" + "\"" + caseNbr + "\"" +
                "}"
    }
}

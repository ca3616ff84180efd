/*
 * Holds one phone contact: an optional title, a description paragraph, the number, a ttyNumber and
 * extra paragraphs, which default to an empty list.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

data class CallInfo(
    val title: Int? = null,
    val description: Paragraph,
    val phoneNumber: String,
    val ttyNumber: String = "",
    val additionalInfo: List<Paragraph> = emptyList()
)

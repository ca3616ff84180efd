/*
 * Event payload carrying a time, an optional form id and its trigger type.
 */
package com.zalbetia.digital.mobilesdk

data class MDCustomFormListenerData(
    val timestamp: Long,
    val formId: String?,
    val formTriggerType: FormTriggerType?
)

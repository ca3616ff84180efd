package com.zalbetia.digital.mobilesdk

/** What opened a form: an explicit showForm call, an intercept, or a custom intercept trigger. */
enum class FormTriggerType {
    SHOW_FORM,
    INTERCEPT,
    CUSTOM_INTERCEPT
}

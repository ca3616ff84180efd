package com.zalbetia.digital.mobilesdk

/*
 * Stand-in for the survey SDK core's custom-form session handler (not served). A form is open from
 * ZalbetiaDigital.showForm until it is submitted or declined; there is no survey server, so the
 * answers are logged.
 */
class CustomFormHandler private constructor() {
    class OpenForm(val formId: String)

    private val openForms = mutableMapOf<String, OpenForm>()

    fun open(formId: String): OpenForm = openForms.getOrPut(formId) { OpenForm(formId) }

    fun findForm(formId: String): OpenForm? = openForms[formId]

    fun submitForm(formId: String, form: OpenForm, components: List<MDFormComponent<*>>) {
        val answers = components.filter { it.isVisible }.associate { it.uniqueName to it.submittedValue }
        SdkLogger.info("Custom Form $formId submitted: $answers")
        openForms.remove(form.formId)
    }

    fun declineForm(form: OpenForm) {
        SdkLogger.info("Custom Form ${form.formId} declined")
        openForms.remove(form.formId)
    }

    companion object {
        private val instance = CustomFormHandler()

        @JvmStatic
        fun getInstance(): CustomFormHandler = instance
    }
}

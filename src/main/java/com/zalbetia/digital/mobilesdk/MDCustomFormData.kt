/*
 * Holds a custom form's styling and components, keeps each component's visibility current, and
 * passes the user's submit or decline to CustomFormHandler. At construction each component gets an
 * initial visibility and a callback, so any component submit re-evaluates every visibility and
 * re-renders through the listener set by onRender. submitForm checks only visible components and
 * reaches the handler only when all of them pass and the form id is found.
 */
package com.zalbetia.digital.mobilesdk

data class MDCustomFormData(
    val formId: String,
    val titleTextColor: String?,
    val darkModeTitleTextColor: String?,
    val titleBackgroundColor: String?,
    val darkModeTitleBackgroundColor: String?,
    val titleText: String?,
    val submitButtonBackgroundColor: String?,
    val submitButtonText: String?,
    val submitButtonTextColor: String?,
    private val components: List<MDFormComponent<*>> = emptyList(),

    ) {
    /**
     * Only one listener is kept, and each onRender call replaces the previous one.
     */
    private var renderListener: ((List<MDFormComponent<*>>) -> Unit)? = null
    /**
     * Because they are declared in the body, this field and renderListener are left out of the
     * data class's equals, hashCode, toString and copy.
     */
    private val visibilityHelper = ComponentVisibilityEvaluator()

    init {
        components.forEach { component ->
            component.isVisible = visibilityHelper.evaluate(component, components)

            // Each callback passes the form itself, and visibility is evaluated against the full
            // component list.
            component.onSubmit { refreshComponents(this) }
        }
    }

    companion object {
        /**
         * As a private companion member it can still read the form's private components, helper
         * and listener.
         */
        private fun refreshComponents(formState: MDCustomFormData) {

            formState.components.forEach { component ->
                component.isVisible = formState.visibilityHelper.evaluate(component, formState.components)
            }
            formState.renderListener?.invoke(formState.components)
        }

    }

    fun onRender(block: (List<MDFormComponent<*>>) -> Unit) {
        renderListener = block
        // Invoked at once so the caller draws the current components without waiting for a change.
        renderListener?.invoke(components)
    }

    private fun validateComponents(): MDFormSubmissionResult {
        components.forEach { component ->
            if (component.isVisible) {
                component.validate()
            }
        }

        val invalidComponents = mutableListOf<MDFormComponent<*>>()
        for (component in components) {
            // A visible component whose validation is still null is not counted as invalid.
            if (component.isVisible && component.validation != null && !component.validation!!.isValid) {
                invalidComponents.add(component)
            }
        }

        if (invalidComponents.isEmpty()) {
            return MDFormSubmissionResult(true)
        }

        // This re-render happens only on failure, so components can show their new validation
        // state.
        renderListener?.invoke(components)

        val errorMessage =
            buildString {
                append("Custom Form validation failed. The following components are invalid:")

                invalidComponents.forEach { component ->
                    val name = component.uniqueName
                    val error = component.validation?.errorMessage
                    append("\n$name: $error")
                }
            }

        SdkLogger.error("Form submission failed with error: $errorMessage")
        return MDFormSubmissionResult(false, errorMessage)

    }

    fun submitForm(): MDFormSubmissionResult {
        SdkLogger.info("Custom Form response type is Submit")
        val result = validateComponents()
        // Validation runs before the form lookup, so an unknown id is reported only when every
        // visible component is valid.
        if (result.isSuccess) {
            SdkLogger.info("Custom Form response is valid")
            val form = CustomFormHandler.getInstance().findForm(formId) ?: run {
                val error = MDExternalError(MDExternalError.ExternalError.CUSTOM_FORM_INVALID_ID)
                SdkLogger.error(error.message)
                return MDFormSubmissionResult(false, error.message)
            }

            CustomFormHandler.getInstance().submitForm(formId, form, components)
        }
        return result
    }

    fun declineForm() {
        SdkLogger.info("Custom Form response type is Decline")
        // For an unknown id, the error is logged and the method returns without calling the
        // handler; the caller receives nothing.
        val form = CustomFormHandler.getInstance().findForm(formId) ?: run {
            val error = MDExternalError(MDExternalError.ExternalError.CUSTOM_FORM_INVALID_ID)
            SdkLogger.error(error.message)
            return
        }
        CustomFormHandler.getInstance().declineForm(form)
    }


}

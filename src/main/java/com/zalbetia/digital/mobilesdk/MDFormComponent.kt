/*
 * Base for typed form fields. submitUserInput stores the raw input, runs the subclass's
 * validateValue, keeps the result's value only when it is valid, and then fires the callback set
 * by onSubmit. validate later re-checks the last valid value, or the raw input if there is none.
 * Hiding a component clears both.
 */
package com.zalbetia.digital.mobilesdk

sealed class MDFormComponent<T>(
    val componentId: Int,
    val uniqueName: String,
    val label: String? = null,
    val placeholder: String? = null,
    val description: String? = null,
    val alternatives: List<MDFormAlternative>? = null,
    val autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    val isRequired: Boolean,
    val view: MDFormViewFormat? = null,
    internal val role: String? = null,
    internal val conditions: FormComponentConfig? = null
) {
    abstract val componentType: MDFormComponentType

    private var submitCallback: (() -> Unit)? = null

    internal var submittedValue: T? = null
        private set

    private var userInput: Any? = null

    var validation: MDValidationResult<T>? = null
        internal set

    var isVisible: Boolean = true
        /**
         * Showing the component again does not restore input that was cleared.
         */
        internal set(value) {
            field = value
            if (!value) {
                submittedValue = null
                userInput = null
            }
        }

    internal fun onSubmit(block: () -> Unit) {
        submitCallback = block
    }

    protected abstract fun validateValue(value: Any?): MDValidationResult<T>

    fun submitUserInput(input: Any?) {
        userInput = input
        validation = validateValue(input)

        // A failed check nulls the submitted value, so an earlier valid value cannot linger.
        submittedValue = if (validation?.isValid == true) {
            @Suppress("UNCHECKED_CAST")
            validation?.value as? T
        } else null

        submitCallback?.invoke()
    }

    internal fun validate() {
        validation = validateValue(submittedValue ?: userInput)
    }
}

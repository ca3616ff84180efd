/*
 * Defines an email field that accepts only strings. It rejects required input that is missing,
 * input of the wrong type and malformed addresses, and it lets an empty optional value through
 * without a check.
 */
package com.zalbetia.digital.mobilesdk

class MDEmailFormComponent(
    componentId: Int,
    label: String? = null,
    placeholder: String? = null,
    description: String? = null,
    autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    view: MDFormViewFormat? = null,
    uniqueName: String,
    role: String? = null,
    required: Boolean,
    conditions: FormComponentConfig? = null
) : MDFormComponent<String>(
        componentId = componentId,
        uniqueName = uniqueName,
        label = label,
        placeholder = placeholder,
        description = description,
        autocompleteAttribute = autocompleteAttribute,
        isRequired = required,
        view = view,
        role = role,
        conditions = conditions
    ) {
    override val componentType: MDFormComponentType
        get() = MDFormComponentType.EMAIL

    override fun validateValue(value: Any?): MDValidationResult<String> {
        // An optional field with no input is valid and carries no value.
        if (value == null && !isRequired) return MDValidationResult(null, true)

        // Required fields treat an empty string the same as null.
        if (isRequired && (value == null || (value is String && value.isEmpty()))) {
            return MDValidationResult(null, false, "This field is required and cannot be empty.")
        }

        // Only non-null input gets here, so the message names its runtime class.
        if (value !is String) {
            return MDValidationResult(null,
                false,
                "Expected String, got ${value?.let { it::class.simpleName }}.")
        }

        // An empty optional string skips the pattern and is accepted as "".
        if (value.isNotEmpty()) {
            val emailRegex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$".toRegex()
            if (!emailRegex.matches(value)) {
                return MDValidationResult(null, false, "Invalid email format.")
            }
        }

        return MDValidationResult(value, true)
    }
}

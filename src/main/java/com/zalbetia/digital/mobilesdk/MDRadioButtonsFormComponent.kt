/*
 * Validates a radio-button answer as one of the component's alternative IDs. validateValue runs
 * the null, emptiness, type and membership checks in order and stops at the first failure.
 */
package com.zalbetia.digital.mobilesdk

class MDRadioButtonsFormComponent(
    componentId: Int,
    label: String? = null,
    placeholder: String? = null,
    description: String? = null,
    alternatives: List<MDFormAlternative>,
    autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    format: MDFormViewFormat? = null,
    uniqueName: String,
    role: String? = null,
    required: Boolean,
    conditions: FormComponentConfig? = null
) : MDFormComponent<String>(
    componentId,
    uniqueName,
    label,
    placeholder,
    description,
    alternatives,
    autocompleteAttribute,
    required,
    format,
    role,
    conditions
) {

    override val componentType = MDFormComponentType.RADIO_BUTTONS

    override fun validateValue(value: Any?): MDValidationResult<String> {
        // Null alternatives become an empty list, so every non-empty answer then fails the
        // membership check.
        val allowedAlternatives = alternatives?.map { it.alternativeId } ?: emptyList()

        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        // Reads as (isRequired && value == null) || (empty String). An empty string is rejected
        // even when the field is optional, because only null short-circuits above.
        if (isRequired && value == null || value is String && value.isEmpty()) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "This field is required and cannot be empty."
            )
        }

        if (value != null && value !is String) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Expected String, got ${value?.let { "${it::class.simpleName}" }}."
            )
        }

        // With alternatives whose IDs are "yes" and "no", the answer "maybe" fails and the message
        // lists "yes, no".
        if (value !in allowedAlternatives) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Value should match the ID of one of the provided alternatives ${allowedAlternatives.joinToString(", ")}"
            )
        }

        return MDValidationResult(value = value, isValid = true)
    }
}

/*
 * Validates a net promoter score answer for an Int-valued form component. validateValue checks in
 * order for an absent value, then the type, then membership in NpsScaleRange.range. It returns an
 * MDValidationResult that carries the value only when the value passes.
 */
package com.zalbetia.digital.mobilesdk

class MDNPSFormComponent(
    componentId: Int,
    label: String? = null,
    placeholder: String? = null,
    description: String? = null,
    alternatives: List<MDFormAlternative>? = null,
    autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    format: MDFormViewFormat? = null,
    uniqueName: String,
    role: String? = null,
    required: Boolean,
    conditions: FormComponentConfig? = null
) : MDFormComponent<Int>(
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

    override val componentType = MDFormComponentType.NPS

    override fun validateValue(value: Any?): MDValidationResult<Int> {
        // An optional, unanswered question passes with no value attached.
        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        if (value == null && isRequired) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "This field is required and cannot be empty."
            )
        }

        // Null never reaches this point, so the message always names the runtime class, e.g.
        // String for "7"; a Long is rejected too. Past this check, value is smart-cast to Int.
        if (value !is Int) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Expected integer between ${NpsScaleRange.range.first} and ${NpsScaleRange.range.last}, got ${value?.let { "${it::class.simpleName}" }}."
            )
        }

        if (value in NpsScaleRange.range) {
            return MDValidationResult(value = value, isValid = true)
        } else {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Value must be an integer between ${NpsScaleRange.range.first} and ${NpsScaleRange.range.last}. Value entered: $value"
            )
        }
    }
}

/*
 * Validates a rating answer against RatingScaleRange.range for an Int-valued form component. The
 * checks run in order: missing value, wrong type, then out of range. The first failure returns its
 * message.
 */
package com.zalbetia.digital.mobilesdk

class MDRatingFormComponent(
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

    override val componentType = MDFormComponentType.RATING

    override fun validateValue(value: Any?): MDValidationResult<Int> {
        // An optional, unanswered rating passes with no value attached, while a required one fails
        // just below.
        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        if (value == null && isRequired) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "This field is required and cannot be empty."
            )
        }

        // Null is ruled out above, so the message names the runtime class, e.g. Double for 4.0.
        // After this check, value is smart-cast to Int.
        if (value !is Int) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Expected integer between ${RatingScaleRange.range.first} and ${RatingScaleRange.range.last}, got ${value?.let { "${it::class.simpleName}" }}."
            )
        }

        // Only a passing value is returned inside the result.
        if (value in RatingScaleRange.range) {
            return MDValidationResult(value = value, isValid = true)
        } else {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Value must be an integer between ${RatingScaleRange.range.first} and ${RatingScaleRange.range.last}. Value entered: $value"
            )
        }
    }
}

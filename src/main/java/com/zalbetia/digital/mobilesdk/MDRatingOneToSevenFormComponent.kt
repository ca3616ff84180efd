/*
 * Validates a rating answer for a RATING_1_TO_7 component against RatingOneToSevenRange.range. The
 * order of checks matters: null handling comes first so the type check only sees non-null values.
 * The type check then lets the range test treat value as Int.
 */
package com.zalbetia.digital.mobilesdk

class MDRatingOneToSevenFormComponent(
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

    override val componentType = MDFormComponentType.RATING_1_TO_7

    override fun validateValue(value: Any?): MDValidationResult<Int> {
        // An optional, unanswered rating is valid with no value; a required, unanswered one fails
        // at the next check.
        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        if (value == null && isRequired) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "This field is required and cannot be empty."
            )
        }

        // Rejects any non-Int, e.g. the String "5" or a Long, and names its class in the message.
        if (value !is Int) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Expected integer between ${RatingOneToSevenRange.range.first} and ${RatingOneToSevenRange.range.last}, got ${value?.let { "${it::class.simpleName}" }}."
            )
        }

        if (value in RatingOneToSevenRange.range) {
            return MDValidationResult(value = value, isValid = true)
        } else {
            // The message shows both range bounds and the entered number.
            return MDValidationResult(
                isValid = false,
                errorMessage = "Value must be an integer between ${RatingOneToSevenRange.range.first} and ${RatingOneToSevenRange.range.last}. Value entered: $value"
            )
        }
    }
}

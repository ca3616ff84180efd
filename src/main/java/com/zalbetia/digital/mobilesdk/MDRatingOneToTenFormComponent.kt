/*
 * Validates a rating answer for a RATING_1_TO_10 component, accepting an Int only if it lies in
 * RatingOneToTenRange.range. Each failing check returns at once with its own message. A successful
 * result carries the accepted value.
 */
package com.zalbetia.digital.mobilesdk

class MDRatingOneToTenFormComponent(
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

    override val componentType = MDFormComponentType.RATING_1_TO_10

    override fun validateValue(value: Any?): MDValidationResult<Int> {
        // A missing answer is fine unless the field is required, in which case the next check
        // fails it.
        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        if (value == null && isRequired) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "This field is required and cannot be empty."
            )
        }

        // Null is handled above, so the reported class is never null; a Short or a numeric String
        // still fails here.
        if (value !is Int) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Expected integer between ${RatingOneToTenRange.range.first} and ${RatingOneToTenRange.range.last}, got ${value?.let { "${it::class.simpleName}" }}."
            )
        }

        // Both bounds come from the range's first and last, which the error messages also quote.
        if (value in RatingOneToTenRange.range) {
            return MDValidationResult(value = value, isValid = true)
        } else {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Value must be an integer between ${RatingOneToTenRange.range.first} and ${RatingOneToTenRange.range.last}. Value entered: $value"
            )
        }
    }
}

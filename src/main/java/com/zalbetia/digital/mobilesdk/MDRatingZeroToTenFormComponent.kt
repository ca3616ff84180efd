/*
 * Checks a raw answer for a rating component and wraps the outcome in an MDValidationResult<Int>,
 * whose value is set only when every check passes. The checks run in a fixed order: null against
 * isRequired, then the runtime type, then membership in RatingRange.range(). The first failure
 * returns its message, so each later step can assume a non-null Int.
 */
package com.zalbetia.digital.mobilesdk

class MDRatingZeroToTenFormComponent(
    componentId: Int,
    label: String? = null,
    role: String? = null,
    description: String? = null,
    alternatives: List<MDFormAlternative>? = null,
    autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    view: MDFormViewFormat? = null,
    uniqueName: String,
    placeholder: String? = null,
    required: Boolean,
    config: FormComponentConfig? = null
) : MDFormComponent<Int>(
    componentId = componentId,
    uniqueName = uniqueName,
    label = label,
    role = role,
    description = description,
    alternatives = alternatives,
    autocompleteAttribute = autocompleteAttribute,
    view = view,
    placeholder = placeholder,
    isRequired = required,
    conditions = config
) {
    override val componentType: MDFormComponentType = MDFormComponentType.RATING_0_TO_10

    override fun validateValue(value: Any?): MDValidationResult<Int> {
        if (value == null && !isRequired) {
            return MDValidationResult(null, true, null)
        }

        if (value == null && isRequired) {
            return MDValidationResult(null, false, "This field is required and cannot be empty.")
        }

        // Only a boxed Int passes here, so a Long, a Double or a numeric String such as "7" is
        // rejected even if its number would fit the range.
        if (value !is Int) {
            return MDValidationResult(
                null,
                false,
                "Expected integer between ${RatingRange.range().first} and ${RatingRange.range().last}, got ${value?.let { it::class.simpleName }}."
            )
        }

        // Past the type check, value is smart-cast to Int. Both bounds in the message come from
        // the same range this check uses.
        if (value !in RatingRange.range()) {
            return MDValidationResult(
                null,
                false,
                "Value must be an integer between ${RatingRange.range().first} and ${RatingRange.range().last}. Value entered: $value"
            )
        }

        return MDValidationResult(value, true, null)
    }
}

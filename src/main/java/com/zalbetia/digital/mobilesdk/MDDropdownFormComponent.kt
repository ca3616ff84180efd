/*
 * Validates the answer to a single-choice form field: the value must be a non-empty String equal
 * to one of the alternatives' ids. The checks run in order, and the first failure returns its
 * error message.
 */
package com.zalbetia.digital.mobilesdk

class MDDropdownFormComponent constructor(componentId: Int, label: String? = null, placeholder: String? = null, description: String? = null, alternatives: List<MDFormAlternative>, autocompleteAttribute: MDFormAutocompleteAttribute? = null, format: MDFormViewFormat? = null, uniqueName: String, role: String? = null, required: Boolean, formComponentConfig: FormComponentConfig? = null) :
    MDFormComponent<String>(componentId, uniqueName, label, placeholder, description, alternatives, autocompleteAttribute, required, format, role, formComponentConfig) {

    override val componentType = MDFormComponentType.DROPDOWN

    override fun validateValue(value: Any?): MDValidationResult<String> {
        // This is empty when alternatives is null, and then every non-empty string fails the
        // membership check.
        val alternativeIds = alternatives?.map { it.alternativeId } ?: emptyList()
        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        // An empty string is rejected whether or not the field is required
        if ((isRequired && value == null) || (value is String && value.isEmpty())) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "This field is required and cannot be empty."
            )
        }

        // Any non-null value that is not a String ends up here, and the message names its class,
        // for example "Expected String, got Int."
        if (value !is String) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Expected String, got ${value?.let { it::class.simpleName }}."
            )
        }

        // Matching is exact and case-sensitive: with ids ["red", "blue"], "Red" fails and the
        // message lists "red, blue".
        if (!alternativeIds.contains(value)) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Value should match the ID of one of the provided alternatives ${
                    alternativeIds.joinToString(
                        ", "
                    )
                }"
            )
        }

        return MDValidationResult(value = value, isValid = true)
    }
}

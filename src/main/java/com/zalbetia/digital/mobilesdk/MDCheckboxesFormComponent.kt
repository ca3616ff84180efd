/*
 * Validates the answer to a multi-select form field. validateValue runs its checks in a fixed
 * order, and the first check that fails returns its error message. Only a list of distinct String
 * ids, each naming one of the alternatives, comes back as a valid typed list.
 */
package com.zalbetia.digital.mobilesdk

class MDCheckboxesFormComponent constructor(componentId: Int, label: String? = null, placeholder: String? = null, description: String? = null, alternatives: List<MDFormAlternative>, autocompleteAttribute: MDFormAutocompleteAttribute? = null, format: MDFormViewFormat? = null, uniqueName: String, role: String? = null, required: Boolean, formComponentConfig: FormComponentConfig? = null) :
    MDFormComponent<List<String>>(componentId, uniqueName, label, placeholder, description, alternatives, autocompleteAttribute, required, format, role, formComponentConfig) {

    override val componentType = MDFormComponentType.CHECKBOXES

    override fun validateValue(value: Any?): MDValidationResult<List<String>> {
        // When alternatives is null this is empty, so any non-empty selection then fails the
        // membership check below.
        val alternativeIds = alternatives?.map { it.alternativeId } ?: emptyList()

        if (value == null && !isRequired) {
            return MDValidationResult(isValid = true)
        }

        // An empty string or an empty list counts as missing only when the field is required.
        if (isRequired && (value == null || (value is String && value.isEmpty()) || (value is List<*> && value.isEmpty()))) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "This field is required and cannot be empty."
            )
        }

        // A non-required empty string also ends up here and fails as a String, rather than being
        // treated as missing.
        if (value !is List<*>) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Expected List of String, got ${value?.let { it::class.simpleName }}."
            )
        }

        // An empty list from an optional field passes both this loop and the duplicate check, so
        // it is returned as valid.
        for (item in value) {
            if (item !is String || !alternativeIds.contains(item)) {
                return MDValidationResult(
                    isValid = false,
                    errorMessage = "All selected values should match the ID of one of the provided alternatives ${
                        alternativeIds.joinToString(
                            ", "
                        )
                    }"
                )
            }
        }

        val uniqueItems = value.toSet()
        // Example: ["a", "b", "a"] gives a set of size 2 against a list of size 3, so it is
        // rejected.
        if (uniqueItems.size != value.size) {
            return MDValidationResult(
                isValid = false,
                errorMessage = "Duplicated values are not allowed."
            )
        }

        return MDValidationResult(value = value as List<String>, isValid = true)
    }
}

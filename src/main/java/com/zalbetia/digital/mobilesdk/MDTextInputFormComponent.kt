/*
 * Validates a raw answer for a text input component into an MDValidationResult<String>. It uses
 * the same checks and messages as the text area component: required or empty first, then type,
 * then the optional view.maxLength limit, stopping at the first failure.
 */
package com.zalbetia.digital.mobilesdk

class MDTextInputFormComponent(
    componentId: Int,
    label: String? = null,
    role: String? = null,
    description: String? = null,
    autocompleteAttribute: MDFormAutocompleteAttribute? = null,
    view: MDFormViewFormat? = null,
    uniqueName: String,
    placeholder: String? = null,
    required: Boolean,
    config: FormComponentConfig? = null
) : MDFormComponent<String>(
    componentId = componentId,
    uniqueName = uniqueName,
    label = label,
    role = role,
    description = description,
    autocompleteAttribute = autocompleteAttribute,
    view = view,
    placeholder = placeholder,
    isRequired = required,
    conditions = config
) {
    override val componentType: MDFormComponentType = MDFormComponentType.TEXT_INPUT

    override fun validateValue(value: Any?): MDValidationResult<String> {
        if (value == null && !isRequired) {
            return MDValidationResult(null, true, null)
        }

        // Null or "" fails when required, but whitespace such as " " is not empty and so passes
        // this check.
        if (isRequired && (value == null || (value is String && value.isEmpty()))) {
            return MDValidationResult(null, false,"This field is required and cannot be empty.")
        }

        if (value !is String) {
            return MDValidationResult(null, false, "Expected String, got ${value?.let { it::class.simpleName }}.",)
        }

        // With maxLength 3, "abcd" (length 4) is rejected. When view or maxLength is null, any
        // length is accepted.
        if (view?.maxLength != null && value.length > view.maxLength) {
            return MDValidationResult(null, false, "Text exceeds maximum length of ${view.maxLength} characters.")
        }

        return MDValidationResult(value, true, null)
    }
}

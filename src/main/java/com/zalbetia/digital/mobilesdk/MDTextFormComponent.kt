/*
 * Models a form component that carries an optional text and whose validation accepts any input.
 */
package com.zalbetia.digital.mobilesdk

class MDTextFormComponent (
    componentId: Int,
    val text: String? = null,
    view: MDFormViewFormat? = null,
    uniqueName: String,
    placeholder: String? = null,
    required: Boolean,
    config: FormComponentConfig? = null
) : MDFormComponent<String>(
    componentId = componentId,
    uniqueName = uniqueName,
    view = view,
    placeholder = placeholder,
    isRequired = required,
    conditions = config
) {
    override val componentType: MDFormComponentType = MDFormComponentType.TEXT
    /**
     * Every input, including null or a non-String, is reported valid with a null value, whatever
     * isRequired says.
     */
    override fun validateValue(value: Any?): MDValidationResult<String> {
        return MDValidationResult(null, true, null)
    }
}

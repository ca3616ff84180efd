/*
 * Defines an image component that carries an image URL, passes no label or placeholder to its
 * parent, and treats any value as valid.
 */
package com.zalbetia.digital.mobilesdk

class MDImageFormComponent(
    componentId: Int,
    val imageUrl: String?,
    description: String?,
    format: MDFormViewFormat?,
    uniqueName: String,
    role: String? = null,
    required: Boolean,
    conditions: FormComponentConfig?
) : MDFormComponent<String>(
    componentId,
    uniqueName,
    description = description,
    isRequired = required,
    view = format,
    role = role,
    conditions = conditions
) {

    override val componentType = MDFormComponentType.IMAGE

    /**
     * The result carries no value, whatever is passed in.
     */
    override fun validateValue(value: Any?): MDValidationResult<String> {
        return MDValidationResult(isValid = true)
    }
}

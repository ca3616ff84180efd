package com.zalbetia.digital.mobilesdk

/**
 * Represents the outcome of a validation operation.
 *
 * @param isValid True if the validation passed; false otherwise
 * @param value The validated value if valid
 * @param errorMessage An error description if validation failed
 */
data class MDValidationResult<T>(
    val value: T? = null,
    val isValid: Boolean,
    val errorMessage: String? = null
)

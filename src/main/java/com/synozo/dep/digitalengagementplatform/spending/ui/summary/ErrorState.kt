/*
 * Enumerates four error states; declaration order fixes each ordinal.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

enum class ErrorState {
    ERROR_BAD_REQUEST,
    ERROR_GROUP_LOCKED,
    ERROR,
    ERROR_EMPTY
}

/*
 * Lists four screen states: loading, error, showing data, or empty.
 */
package com.synozo.dep.digitalengagementplatform.utils

enum class ViewState {
    LOADING,
    ERROR,
    DATA,
    EMPTY
}

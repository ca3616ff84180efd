/*
 * Two states that tell a loading view from one showing data.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary

enum class ViewState {
    LOADING,
    DATA
}

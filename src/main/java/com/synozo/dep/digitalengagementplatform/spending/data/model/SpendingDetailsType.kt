/*
 * Whether spending figures apply to a whole family or one individual.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

enum class SpendingDetailsType {
    FAMILY,
    INDIVIDUAL,
}

/*
 * Lists two insurance kinds: medical and dental.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

enum class InsuranceType {
    MEDICAL, DENTAL
}

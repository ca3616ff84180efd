/*
 * The four cost-share categories: deductible and out-of-pocket, each for medical and Rx.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

enum class CostShareType {
    MEDICAL_DEDUCTIBLE,
    MEDICAL_OUT_OF_POCKET,
    RX_DEDUCTIBLE,
    RX_OUT_OF_POCKET
}

/*
 * Names the four account codes that SpendingAccountDetailsDTO can hold.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

enum class AccountCodeDTO {
    HSA, FSA, HCA, HRA
}

/*
 * Names the three card kinds: medical, dental and pharmacy.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

enum class IdCardTypes {
    MEDICAL,
    DENTAL,
    PHARMACY
}

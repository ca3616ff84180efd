/*
 * Tells a medical group entry apart from an individual provider entry.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

enum class PCPType {
    MEDICAL_GROUP,
    PRIMARY_CARE_PROVIDER,
}

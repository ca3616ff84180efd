/*
 * Tells whether an affiliation is a hospital or a medical group.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model.ui

enum class AffiliationType {
    HOSPITAL, MEDICAL_GROUP
}

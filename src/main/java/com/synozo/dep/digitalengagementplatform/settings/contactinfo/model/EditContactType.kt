/*
 * Lists the three contact entries an edit can target: email, mobile and primary phone.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.model

enum class EditContactType {
    EMAIL, MOBILE_PHONE, PRIMARY_PHONE
}

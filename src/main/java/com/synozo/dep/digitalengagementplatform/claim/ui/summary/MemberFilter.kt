/*
 * Passes filterText to BasicFilter and adds birth-date text plus a nullable Date.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary

import java.util.Date

class MemberFilter(
    filterText: String, val birthDateText: String, val birthDate: Date?
) : BasicFilter(filterText)

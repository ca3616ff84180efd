/*
 * Names the filter groups that key the claim summary filter selections.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter

enum class ClaimFilterCategories {
    STATUS, TYPE, PROVIDER, MEMBER, DATE_RANGE
}

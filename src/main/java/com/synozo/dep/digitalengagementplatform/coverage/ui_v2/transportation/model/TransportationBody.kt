/*
 * Article content with a required main part and an optional extra part that defaults to null.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

data class TransportationBody(
    val mainContent: Article,
    val extraContent: Article? = null
)

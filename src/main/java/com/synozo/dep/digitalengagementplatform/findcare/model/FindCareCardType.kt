/*
 * Card kinds, each fixed at construction as punch-out or not. isPunchOut() returns true only for
 * TELA_DOC, MEDICARE, MEDICARE_SELECT, DENTAL and TELA_DOC_APP.
 */
package com.synozo.dep.digitalengagementplatform.findcare.model

enum class FindCareCardType(private val punchOut: Boolean) {
    PROVIDER_FINDER(false),
    NURSE_LINE(false),
    MD_LIVE(false),
    DOCTOR_ON_DEMAND(false),
    TELA_DOC(true),
    MEDICARE(true),
    MEDICARE_SELECT(true),
    DENTAL(true),
    TELA_DOC_APP(true);

    fun isPunchOut() = punchOut
}

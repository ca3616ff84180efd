/*
 * Builds the fixed transportation-benefit screen content for a coverage and picks which content
 * tree to show from the plan's group number. resolveContent upper-cases planInfo's groupNumber and
 * dispatches to one of five private builders. Each builder returns a TransportationContentResponse
 * made of string resource ids, phone numbers passed through formatDashesAlt, bold or italic
 * embedded spans and document links. Two builders take a flag that swaps individual texts and
 * numbers, and the STAR and CHIP builders get their more-information paragraphs from
 * buildBrochureParagraphs. Small helpers map a corporate code prefix to a state name, name the
 * Texas STAR variant and test a group number against a fixed list. Nothing is cached, so every
 * call builds a new content object.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.LinkInfo
import com.synozo.dep.digitalengagementplatform.components.compose.common.StyledText
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageMemberUI
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.GenericPlanInfo
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.Article
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.CallInfo
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.MoreInformation
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.NeedAssistance
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.Paragraph
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.SchedulingContent
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.SchedulingContentSections
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.SchedulingOption
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationBody
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentResponse
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils.Companion.formatDashesAlt

/**
 * Transportation coverage for one policy. planInfo's groupNumber drives both resolveContent and
 * getTexasStarType. A null planInfo or groupNumber is allowed and falls through to each method's
 * default branch.
 */
data class TransportationCoverageDTO(
    override val members: List<CoverageMemberUI>,
    val corporateEntityCode: String?,
    val type: String?,
    val planName: String?,
    val planInfo: GenericPlanInfo?
) : GenericCoverageDTO(
    members = emptyList()
) {

    /**
     * The companion object has no body, so the builder functions that follow are instance members
     * of the data class.
     */
    companion object
    /**
     * Default content, used by resolveContent for every group number it does not list, including
     * null. The disclaimer is passed positionally as the SchedulingContent description. The
     * scheduling option has a ModivCare entry with a TTY number and no NEMT entry. Need-assistance
     * holds two call entries, each with a bold embedded phrase. The three more-information
     * paragraphs italicize the member handbook phrase in the last one.
     */
    private fun buildMapdContent() =
        TransportationContentResponse(
            body = TransportationBody(
                mainContent = Article(
                    title = R.string.transportation_services_title,
                    content = R.string.mapd_main_content_desc
                )
            ),
            schedulingContent = SchedulingContent(
                R.string.transportation_disclaimer,
                SchedulingContentSections(
                    schedulingOptions = SchedulingOption(
                        title = R.string.scheduling_options,
                        modivCareCallInfo = CallInfo(
                            title = R.string.modivcare_phone_title,
                            description = Paragraph(
                                R.string.mapd_modivcare_phone_desc
                            ),
                            phoneNumber = formatDashesAlt("18777748592"),
                            ttyNumber = formatDashesAlt("18662883133")
                        ), nemtCallInfo = null
                    ),
                    needAssistance = NeedAssistance(
                        title = R.string.need_assistance,
                        assistancePhoneInfo = CallInfo(
                            description = Paragraph(
                                R.string.need_assistance_desc,
                                styledText = listOf(
                                    StyledText(
                                        R.string.ride_assist_embed_text,
                                        SpanStyle(
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    )
                                )
                            ),
                            phoneNumber = formatDashesAlt("18445441394")
                        ),
                        additionalPhoneInfo = CallInfo(
                            description = Paragraph(
                                R.string.mapd_member_services,
                                styledText = listOf(
                                    StyledText(
                                        R.string.member_services_embed_text,
                                        SpanStyle(
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    )
                                )
                            ),
                            phoneNumber = formatDashesAlt("18888602837")
                        )
                    ),
                    moreInformation = MoreInformation(
                        title = R.string.more_information,
                        paragraphs = listOf(
                            Paragraph(
                                content = R.string.mapd_more_info_p1
                            ),
                            Paragraph(
                                content = R.string.mapd_more_info_p2
                            ),
                            Paragraph(
                                content = R.string.more_info_p3,
                                styledText = listOf(
                                    StyledText(
                                        R.string.member_handbook_embed_text,
                                        SpanStyle(
                                            fontStyle = FontStyle.Italic
                                        )
                                    )
                                )
                            ),
                        )
                    )
                )
            ),
            footer = R.string.mapd_footer
        )

    /**
     * Shared builder for the six ICAID group numbers (isBCCHP = true) and 0927ID (isBCCHP =
     * false). The flag picks the main description and the ModivCare phone number, while the
     * ModivCare description and TTY number stay the same. With true, need-assistance has a single
     * plain mmai_need_assistance_desc entry and additionalPhoneInfo is null. With false, both
     * need-assistance entries match the ones in buildMapdContent. For example, 0927ID yields
     * mmai_main_content_desc and two assistance entries, while ICAIDC yields
     * bcchp_main_content_desc and one.
     */
    private fun buildBcchpContent(isBCCHP: Boolean) =
        TransportationContentResponse(
            body = TransportationBody(
                mainContent = Article(
                    title = R.string.transportation_services_title,
                    content = if (isBCCHP) R.string.bcchp_main_content_desc
                    else R.string.mmai_main_content_desc
                ), extraContent = null
            ),
            schedulingContent = SchedulingContent(
                description = R.string.transportation_disclaimer,
                sections = SchedulingContentSections(
                    schedulingOptions = SchedulingOption(
                        title = R.string.scheduling_options,
                        modivCareCallInfo = CallInfo(
                            title = R.string.modivcare_phone_title,
                            description = Paragraph(
                                R.string.mmai_modivcare_phone_desc
                            ),
                            phoneNumber = formatDashesAlt(
                                if (isBCCHP) "18778313148"
                                else "18777237702"
                            ),
                            ttyNumber = formatDashesAlt("18662883133")
                        ), nemtCallInfo = null
                    ),
                    needAssistance = NeedAssistance(
                        title = R.string.need_assistance,
                        assistancePhoneInfo = if (isBCCHP) CallInfo(
                            description = Paragraph(
                                R.string.mmai_need_assistance_desc
                            ),
                            phoneNumber = formatDashesAlt("18888602837")
                        ) else CallInfo(
                            description = Paragraph(
                                R.string.need_assistance_desc,
                                styledText = listOf(
                                    StyledText(
                                        R.string.ride_assist_embed_text,
                                        SpanStyle(
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    )
                                )
                            ),
                            phoneNumber = formatDashesAlt("18445441394")
                        ),
                        additionalPhoneInfo = if (isBCCHP) null else CallInfo(
                            description = Paragraph(
                                R.string.mapd_member_services,
                                styledText = listOf(
                                    StyledText(
                                        R.string.member_services_embed_text,
                                        SpanStyle(
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    )
                                )
                            ),
                            phoneNumber = formatDashesAlt("18888602837")
                        )
                    ),
                    moreInformation = MoreInformation(
                        title = R.string.more_information,
                        paragraphs = listOf(
                            Paragraph(
                                content = R.string.more_info_p1
                            ),
                            Paragraph(
                                content = R.string.mmai_more_info_p2
                            ),
                            Paragraph(
                                content = R.string.more_info_p3,
                                styledText = listOf(
                                    StyledText(
                                        R.string.member_handbook_embed_text,
                                        SpanStyle(
                                            fontStyle = FontStyle.Italic
                                        )
                                    )
                                )
                            ),
                        ),
                    )
                )
            ), footer = R.string.mapd_footer
        )

    /**
     * Content for group number N72100. Unlike the MAPD and BCCHP builders, it passes no disclaimer
     * description to SchedulingContent and no additionalPhoneInfo to NeedAssistance, so both take
     * whatever defaults those classes declare. The ModivCare entry keeps the same TTY number used
     * elsewhere. Its second more-information paragraph carries an FAQ document link, with
     * faq_embed_text as the link text. It is also the only builder shown that uses bccc_footer.
     */
    private fun buildBcccContent() =
        TransportationContentResponse(
            body = TransportationBody(
                mainContent = Article(
                    title = R.string.transportation_services_title,
                    content = R.string.bccc_main_content_desc
                )
            ),
            schedulingContent = SchedulingContent(
                sections = SchedulingContentSections(
                    schedulingOptions = SchedulingOption(
                        title = R.string.scheduling_options,
                        modivCareCallInfo = CallInfo(
                            title = R.string.modivcare_phone_title,
                            description = Paragraph(
                                R.string.bccc_modivcare_phone_desc
                            ),
                            phoneNumber = formatDashesAlt("18669134342"),
                            ttyNumber = formatDashesAlt("18662883133")
                        ), nemtCallInfo = null
                    ),
                    needAssistance = NeedAssistance(
                        title = R.string.need_assistance,
                        assistancePhoneInfo = CallInfo(
                            description = Paragraph(
                                R.string.need_assistance_desc
                            ),
                            phoneNumber = formatDashesAlt("18664189829")
                        ),
                    ),
                    moreInformation = MoreInformation(
                        title = R.string.more_information,
                        paragraphs = listOf(
                            Paragraph(
                                content = R.string.more_info_p1,
                            ),
                            Paragraph(
                                content = R.string.bccc_more_info_p2,
                                linkInfo = listOf(
                                    LinkInfo(
                                        url = "https://nm.insurer.example/community-centennial/pdf/cc-transportation-faq-nm.pdf",
                                        linkTextId = R.string.faq_embed_text
                                    )
                                ),
                            ),
                            Paragraph(
                                content = R.string.bccc_more_info_p3,
                                styledText = listOf(
                                    StyledText(
                                        R.string.member_handbook_embed_text,
                                        SpanStyle(
                                            fontStyle = FontStyle.Italic
                                        )
                                    )
                                )
                            ),
                        )
                    )
                )
            ),
            footer = R.string.bccc_footer
        )

    /**
     * STAR content, with isStarKids true for TCAIDM and TCAIDT and false for TCAIDS. This builder
     * alone adds an extraContent article and an NEMT call entry. Its ModivCare entry carries two
     * extra paragraphs and no TTY number. The flag switches the extra-content text, the assistance
     * phone number and the footer, and it is forwarded as hasAdditionalContent. For example,
     * TCAIDS gives a single brochure paragraph, while TCAIDM gives the brochure paragraph plus the
     * note and handbook paragraph.
     */
    private fun buildStarContent(isStarKids: Boolean) = TransportationContentResponse(
        body = TransportationBody(
            mainContent = Article(
                title = R.string.transportation_services_title,
                content = R.string.star_main_content_desc
            ),
            extraContent = Article(
                title = R.string.extra_help_getting_a_ride,
                content = if (isStarKids) R.string.star_kids_extra_content_desc
                else R.string.star_extra_content_desc
            )
        ),
        schedulingContent = SchedulingContent(
            sections = SchedulingContentSections(
                schedulingOptions = SchedulingOption(
                    title = R.string.scheduling_options,
                    modivCareCallInfo = CallInfo(
                        title = R.string.modivcare_phone_title,
                        description = Paragraph(
                            R.string.star_modivcare_phone_desc
                        ),
                        phoneNumber = formatDashesAlt("18559336993"),
                        additionalInfo = listOf(
                            Paragraph(
                                R.string.star_modivcare_phone_add_desc1
                            ),
                            Paragraph(
                                R.string.star_modivcare_phone_add_desc2
                            )
                        )
                    ),
                    nemtCallInfo = CallInfo(
                        title = R.string.star_nemt_title,
                        description = Paragraph(
                            R.string.star_nemt_phone_desc
                        ),
                        phoneNumber = formatDashesAlt("18668241565")
                    )
                ),
                needAssistance = NeedAssistance(
                    title = R.string.need_assistance,
                    assistancePhoneInfo = CallInfo(
                        description = Paragraph(
                            R.string.star_need_assistance_desc
                        ),
                        phoneNumber = formatDashesAlt(
                            if (isStarKids) "18886881811"
                            else "18886576061"
                        )
                    )
                ),
                moreInformation = MoreInformation(
                    title = R.string.more_information,
                    paragraphs = buildBrochureParagraphs(
                        isStarKids,
                        isTxChip = false
                    )
                )
            )
        ),
        footer = if (isStarKids) R.string.star_kids_footer
        else R.string.star_footer
    )

    /**
     * CHIP content for group number TCAIDC. It reuses the STAR ModivCare phone number, its two
     * extra paragraphs and the plain STAR assistance number, but passes no NEMT entry. The
     * brochure paragraphs are built with both flags set to true, so the list holds the CHIP
     * brochure link followed by the note and handbook paragraph. It ends with the shared
     * mapd_footer.
     */
    private fun buildChipContent() = TransportationContentResponse(
        body = TransportationBody(
            mainContent = Article(
                title = R.string.transportation_services_title,
                content = R.string.chip_main_content_desc
            )
        ),
        schedulingContent = SchedulingContent(
            sections = SchedulingContentSections(
                schedulingOptions = SchedulingOption(
                    title = R.string.scheduling_options,
                    modivCareCallInfo = CallInfo(
                        title = R.string.modivcare_phone_title,
                        description = Paragraph(
                            R.string.chip_modivcare_phone_desc
                        ),
                        phoneNumber = formatDashesAlt("18559336993"),
                        additionalInfo = listOf(
                            Paragraph(
                                R.string.star_modivcare_phone_add_desc1
                            ),
                            Paragraph(
                                R.string.star_modivcare_phone_add_desc2
                            )
                        )
                    )
                ),
                needAssistance = NeedAssistance(
                    title = R.string.need_assistance,
                    assistancePhoneInfo = CallInfo(
                        description = Paragraph(
                            R.string.star_need_assistance_desc
                        ),
                        phoneNumber = formatDashesAlt("18886576061")
                    )
                ),
                moreInformation = MoreInformation(
                    title = R.string.more_information,
                    paragraphs = buildBrochureParagraphs(
                        hasAdditionalContent = true,
                        isTxChip = true
                    )
                )
            )
        ),
        footer = R.string.mapd_footer
    )

    /**
     * Upper-casing makes the match case-insensitive, so "tcaidm" becomes "TCAIDM" and selects
     * buildStarContent(isStarKids = true). When planInfo or groupNumber is null, the subject is
     * null and the else branch returns the MAPD content. Each branch builds a new response on
     * every call.
     */
    fun resolveContent() = when (planInfo?.groupNumber?.uppercase()) {
        "ICAIDC",
        "ICAIDD",
        "ICAIDH",
        "ICAIDL",
        "ICAIDT",
        "ICAIDY" -> buildBcchpContent(isBCCHP = true)

        "0927ID" -> buildBcchpContent(isBCCHP = false)
        "N72100" -> buildBcccContent()
        "TCAIDM", "TCAIDT" -> buildStarContent(isStarKids = true)
        "TCAIDS" -> buildStarContent(isStarKids = false)
        "TCAIDC" -> buildChipContent()
        else -> buildMapdContent()
    }

    /**
     * Returns a new mutable list of paragraphs for the more-information section. It always holds
     * the brochure paragraph and, when hasAdditionalContent is true, a second paragraph. isTxChip
     * only chooses which brochure URL the link points to, the CHIP one or the STAR one.
     */
    private fun buildBrochureParagraphs(
        hasAdditionalContent: Boolean,
        isTxChip: Boolean
    ) = mutableListOf<Paragraph>().apply {
        // The brochure paragraph is always added first, so the list is never empty and always
        // starts with the link.
        add(
            Paragraph(
                content = R.string.star_more_info,
                linkInfo = listOf(
                    LinkInfo(
                        url = if (isTxChip) "https://tx.insurer.example/chip/pdf/chip-transportation-brochure-tx.pdf"
                        else "https://tx.insurer.example/star/pdf/star-transportation-brochure-tx.pdf",
                        linkTextId = R.string.transportation_brochure_embed_text
                    )
                )
            )
        )
        // The optional second paragraph embeds two spans in this order: the note phrase in
        // semibold, then the member handbook phrase in italic.
        if (hasAdditionalContent) add(
            Paragraph(
                content = R.string.chip_more_info_p2,
                styledText = listOf(
                    StyledText(
                        R.string.note_embed_text,
                        SpanStyle(
                            fontWeight = FontWeight.SemiBold
                        )
                    ),
                    StyledText(
                        textId = R.string.member_handbook_embed_text,
                        style = SpanStyle(
                            fontStyle = FontStyle.Italic
                        )
                    )
                )
            )
        )
    }

    /**
     * Uses the corpCode argument, not the corporateEntityCode field. The match is case-sensitive,
     * and any prefix outside the five listed returns an empty string rather than null.
     */
    fun getStateName(corpCode: String): String {
        // take(2) returns the whole string when it is shorter than two characters, so "T" or ""
        // reaches the else branch. "TX123" gives "TX", which maps to "Texas".
        val stateCode = corpCode.take(2)
        // Lowercase prefixes such as "tx" do not match and return "".
        return when (stateCode) {
            "TX" -> "Texas"
            "IL" -> "Illinois"
            "NM" -> "New Mexico"
            "MT" -> "Montana"
            "OK" -> "Oklahoma"

            else -> ""
        }
    }

    /**
     * Names the STAR variant using the same group numbers resolveContent sends to
     * buildStarContent.
     */
    fun getTexasStarType(): String {
        // The raw groupNumber is compared without upper-casing, unlike resolveContent. TCAIDM and
        // TCAIDT give "STAR Kids" and TCAIDS gives "STAR". A null value, TCAIDC and any other code
        // give "".
        return when (planInfo?.groupNumber) {
            "TCAIDM" -> "STAR Kids"
            "TCAIDS" -> "STAR"
            "TCAIDT" -> "STAR Kids"
            else -> ""
        }
    }

    /**
     * Checks the groupNumber argument, not planInfo's, with an exact, case-sensitive match. A null
     * argument matches no entry and returns false. The ICAID codes that resolveContent handles are
     * not in this list, so those codes return false here.
     */
    fun isKnownGroupNumber(groupNumber: String?): Boolean {
        // The list of six codes is rebuilt on every call.
        val groupNumberList = listOf("N72100", "TCAIDS", "TCAIDT", "TCAIDM", "TCAIDC", "0927ID")
        return groupNumberList.any { it == groupNumber }
    }
}

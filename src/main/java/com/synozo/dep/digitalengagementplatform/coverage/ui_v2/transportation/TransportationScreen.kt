/*
 * Builds the transportation coverage screen with Jetpack Compose. TransportationDetails chooses an
 * error screen, a spinner or the content from the view model's state. On success it resolves
 * content from the coverage DTO and passes it to three parts in order: the body article, an
 * expandable scheduling card and a footer. The card receives CollapsedCardContent as its content
 * and ExpandedCardContent as its expandedContent, and the expanded part adds the phone,
 * need-assistance and more-information sections. The isTexasStar string is both a switch and data:
 * any non-empty value adds the extra phone block and extra article, and the value itself fills a
 * string format argument.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.Article
import com.synozo.dep.digitalengagementplatform.components.compose.common.ArticleWithInlineStyles
import com.synozo.dep.digitalengagementplatform.components.compose.common.CardTitle
import com.synozo.dep.digitalengagementplatform.components.compose.common.ClickableWebLinkText
import com.synozo.dep.digitalengagementplatform.components.compose.common.StyledText
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.components.compose.common.ExpandableCard
import com.synozo.dep.digitalengagementplatform.components.compose.common.ExternalLinkLayout
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.components.compose.common.utils.StringUtils
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.TransportationCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CoverageCardSection
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.MoreInformation
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.NeedAssistance
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.SchedulingContent
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.SchedulingOption
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationBody
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.TransportationCoverageViewModel
import java.util.Locale

/**
 * Top part of the scheduling card, shown under the card title. An optional phone block is followed
 * by an app download link. The link, logo and texts are fixed resources and do not depend on
 * schedulingOption.
 */
@Composable
fun CollapsedCardContent(
    schedulingOption: SchedulingOption, isTexasStar: String
) {
    CoverageCardSection(sectionTitle = stringResource(id = schedulingOption.title)) {
        // Any non-empty isTexasStar shows the phone block. If nemtCallInfo is null, it falls back
        // to the default title, the empty_text description and an empty phone number.
        if (isTexasStar.isNotEmpty()) {
            TransportationPhoneLayout(
                stringResource(id = schedulingOption.nemtCallInfo?.title ?: R.string.star_nemt_title),
                AnnotatedString(stringResource(id = schedulingOption.nemtCallInfo?.description?.content ?: R.string.empty_text)),
                schedulingOption.nemtCallInfo?.phoneNumber ?: "",
            )
            Spacer(modifier = Modifier.height(DepSpacing.spacing16))
        }
        ExternalLinkLayout(
            layoutTitle = stringResource(id = R.string.download_the_modivcare_app),
            image = painterResource(id = R.drawable.logo_modivcare),
            linkTitle = stringResource(id = R.string.modivcare),
            linkText = stringResource(id = R.string.dmh_button_text),
            link = "https://play.google.com/store/apps/details?id=com.modivcareriderapp&hl=en_US&gl=US",
            subtitle = stringResource(id = R.string.modivcare_app_24_7)
        )
    }
}

/**
 * Content passed to the card as expandedContent. It shows the main phone layout in a padded
 * column, then the assistance and more-information sections.
 */
@Composable
fun ExpandedCardContent(
    schedulingOptions: SchedulingOption,
    needAssistance: NeedAssistance,
    isKnownGroupId: Boolean,
    moreInfo: MoreInformation,
    stateAbbreviation: String,
) {
    Column(
        modifier = Modifier.padding(horizontal = DepSpacing.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // modivCareCallInfo and its description are read without null checks, unlike nemtCallInfo
        // above. Only the title has a fallback resource. The TTY number and extra paragraphs are
        // forwarded unchanged.
        TransportationPhoneLayout(
            stringResource(id = schedulingOptions.modivCareCallInfo.title ?: R.string.modivcare_phone_title),
            AnnotatedString(stringResource(id = schedulingOptions.modivCareCallInfo.description.content)),
            schedulingOptions.modivCareCallInfo.phoneNumber,
            ttyNumber = schedulingOptions.modivCareCallInfo.ttyNumber,
            paragraphs = schedulingOptions.modivCareCallInfo.additionalInfo
        )

    }

    // This spacer and the two sections below sit outside the padded Column. They are emitted
    // straight into the caller's layout and do not get the 16 horizontal padding.
    Spacer(modifier = Modifier.height(DepSpacing.spacing10))
    // Need Assistance
    NeedAssistanceSection(needAssistance = needAssistance, isKnownGroupId)
    MoreInfoSection(moreInfo = moreInfo, stateAbbreviation = stateAbbreviation)
}

/**
 * Draws one titled section with a paragraph per entry in moreInfo.paragraphs, each followed by a
 * 10 spacer, the last one included.
 */
@Composable
fun MoreInfoSection(moreInfo: MoreInformation, stateAbbreviation: String) {
    CoverageCardSection(
        sectionTitle = stringResource(id = moreInfo.title)
    ) {
        moreInfo.paragraphs.forEach { paragraphInfo ->
            if (paragraphInfo.linkInfo.isNotEmpty()) {
                ClickableWebLinkText(
                    content = stringResource(
                        id = paragraphInfo.content
                    ),
                    list = paragraphInfo.linkInfo,
                    textStyle = DepTypography.bodyStyle1
                )
            } else {
                Text(
                    text = with(StringUtils) { stringResource(id = paragraphInfo.content, stateAbbreviation).applyStyles(paragraphInfo.styledText, LocalContext.current) }, style = DepTypography.bodyStyle1
                )
            }
            Spacer(modifier = Modifier.height(DepSpacing.spacing10))
        }
    }
}

/**
 * Shows the required assistance phone and, if present, a second phone, each description styled
 * with its own styledText list.
 */
@Composable
fun NeedAssistanceSection(
    needAssistance: NeedAssistance, isKnownGroupId: Boolean
) {
    CoverageCardSection(
        sectionTitle = stringResource(id = needAssistance.title)
    ) {
        val assistancePhoneInfo = needAssistance.assistancePhoneInfo
        // No title is passed here; the section title comes from needAssistance.title. The TTY
        // number is shown only when the plan's group number is known, so the same data hides the
        // TTY line for other groups.
        TransportationPhoneLayout(
            description = with(StringUtils) { stringResource(id = assistancePhoneInfo.description.content).applyStyles(assistancePhoneInfo.description.styledText, LocalContext.current) },
            phoneNumber = assistancePhoneInfo.phoneNumber,
            showTty = isKnownGroupId,
            ttyNumber = assistancePhoneInfo.ttyNumber
        )
        // The additional phone is optional and takes an 18 gap. It never passes a TTY number or
        // showTty, so it uses TransportationPhoneLayout's defaults.
        needAssistance.additionalPhoneInfo?.let { additionalInfo ->
            Spacer(modifier = Modifier.height(DepSpacing.spacing18))
            TransportationPhoneLayout(
                description = with(StringUtils) { stringResource(id = additionalInfo.description.content).applyStyles(additionalInfo.description.styledText, LocalContext.current) },
                phoneNumber = additionalInfo.phoneNumber
            )
        }
    }
}

/**
 * Heading article above the card. state fills the main content's format argument in both branches.
 */
@Composable
fun TransportationBody(body: TransportationBody, state: String, isTexasStar: String) {
    // For Texas STAR plans, the main content is drawn with inline styles. The phone embed text is
    // bold and medium blue, and the TTY embed text is bold.
    if (isTexasStar.isNotEmpty()) {
        ArticleWithInlineStyles(
            header = stringResource(id = body.mainContent.title),
            headerStyle = DepTypography.titleStyle2,
            content = stringResource(id = body.mainContent.content, state),
            list = listOf(
                StyledText(
                    textId = R.string.phone_embed_text,
                    style = SpanStyle(fontWeight = FontWeight.Bold, color = DepColors.mediumBlue)
                ),
                StyledText(
                    textId = R.string.tty_embed_text, style = SpanStyle(fontWeight = FontWeight.Bold)
                )
            )
        )
        // The extra-help article appears only in this branch. Its content is formatted with the
        // isTexasStar value itself, and default resources are used when extraContent is null.
        Article(
            header = stringResource(
                id = body.extraContent?.title ?: R.string.extra_help_getting_a_ride
            ),
            headerStyle = DepTypography.titleStyle3,
            content = stringResource(
                id = body.extraContent?.content ?: R.string.star_extra_content_desc,
                isTexasStar
            )
        )
    } else {
        // Non-STAR plans get only the plain main article, with no inline styling and no extra
        // article.
        Article(
            header = stringResource(id = body.mainContent.title),
            headerStyle = DepTypography.titleStyle2,
            content = stringResource(id = body.mainContent.content, state)
        )
    }

}

/**
 * Wires one SchedulingContent into ExpandableCard. The title and collapsed content go to content,
 * and the full details go to expandedContent. Both read the same sections.schedulingOptions.
 */
@Composable
fun TransportationCard(
    schedulingContent: SchedulingContent, isTexasStar: String, isKnownGroupId: Boolean, stateAbbreviation: String
) {
    // Action labels are uppercased with Locale.ROOT, so the casing does not change with the device
    // language. For example, a lowercase i does not become a dotted capital under a Turkish
    // locale.
    ExpandableCard(
        expandActionText = stringResource(id = R.string.show_more_details).uppercase(Locale.ROOT),
        collapseActionText = stringResource(id = R.string.show_less_details).uppercase(Locale.ROOT),
        content = {
            TransportationCardTitle(articleTitle = schedulingContent.description)
            CollapsedCardContent(
                schedulingOption = schedulingContent.sections.schedulingOptions, isTexasStar = isTexasStar
            )
        },
        expandedContent = {
            ExpandedCardContent(
                schedulingOptions = schedulingContent.sections.schedulingOptions,
                needAssistance = schedulingContent.sections.needAssistance,
                isKnownGroupId = isKnownGroupId,
                moreInfo = schedulingContent.sections.moreInformation,
                stateAbbreviation = stateAbbreviation
            )
        }
    )
}

/**
 * Card header with a fixed schedule-a-ride title; only the description resource varies.
 */
@Composable
fun TransportationCardTitle(@StringRes articleTitle: Int) {
    CardTitle(title = stringResource(id = R.string.schedule_a_ride), description = stringResource(id = articleTitle))
}

/**
 * Entry composable for the screen. It fills the width on a white background and draws exactly one
 * of three branches.
 */
@Composable
fun TransportationDetails(
    coverageDTO: TransportationCoverageDTO, transportationState: TransportationCoverageViewModel.ViewState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Error and Loading are compared by equality, while Success is matched by type. Any state
        // that is none of the three leaves the column empty.
        if (transportationState == TransportationCoverageViewModel.ViewState.Error) {
            ErrorScreen(
                image = painterResource(id = R.drawable.ic_coverage_error),
                title = stringResource(id = R.string.error_loading_benefits),
                message = stringResource(id = R.string.error_server_issues)
            )
        } else if (transportationState == TransportationCoverageViewModel.ViewState.Loading) {
            CircularProgressBar()
        } else if (transportationState is TransportationCoverageViewModel.ViewState.Success) {
            // The content is picked by the plan's group number.
            coverageDTO.resolveContent().let { data ->
                TransportationBody(
                    body = data.body, state = coverageDTO.getStateName(corpCode = coverageDTO.corporateEntityCode ?: "IL"), isTexasStar = coverageDTO.getTexasStarType()
                )
                // getTexasStarType is called again here, so the card and the body must receive the
                // same value for their STAR branches to agree.
                TransportationCard(
                    schedulingContent = data.schedulingContent,
                    isTexasStar = coverageDTO.getTexasStarType(),
                    isKnownGroupId = coverageDTO.isKnownGroupNumber(coverageDTO.planInfo?.groupNumber),
                    stateAbbreviation = coverageDTO.corporateEntityCode?.take(2) ?: "IL"
                )
                // The footer uses the same state name as the body, computed by a separate call
                // with the same arguments.
                TransportationFooter(
                    footerText = data.footer,
                    planStateArg = coverageDTO.getStateName(corpCode = coverageDTO.corporateEntityCode ?: "IL")
                )
            }
        }
    }
}

/**
 * Centered disclaimer text whose resource takes the plan state name as its single format argument.
 * It uses 12sp type with a 21sp line height on an alabaster band.
 */
@Composable
fun TransportationFooter(@StringRes footerText: Int, planStateArg: String) {
    Text(
        text = stringResource(id = footerText, planStateArg),
        modifier = Modifier
            .background(color = DepColors.alabaster)
            .padding(horizontal = DepSpacing.spacing16, vertical = DepSpacing.spacing24),
        style = TextStyle(
            color = DepColors.lightGrey2,
            fontSize = 12.sp, fontStyle = FontStyle.Normal,
            textAlign = TextAlign.Center, lineHeight = 21.sp
        )
    )
}

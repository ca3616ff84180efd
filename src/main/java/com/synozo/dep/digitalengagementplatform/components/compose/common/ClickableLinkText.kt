/*
 * Builds Compose text blocks in which marked fragments react to taps: one variant places a phone
 * call and can record an analytics action, the other opens web links. Each composable turns the
 * plain content into an AnnotatedString through StringUtils extension functions, using the current
 * Context, and hands it to ClickableText. On a tap, the character offset goes back to
 * StringUtils.handleUrlSpan together with a lambda that receives the string value found there. The
 * previews render each variant with sample text.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.components.compose.common.utils.StringUtils
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

/**
 * This function will require StyledText Object.
 */
@Composable
fun ClickablePhoneNumberWithInlineStyle(
    modifier: Modifier = Modifier,
    content: String,
    textStyle: TextStyle,
    styledTexts: List<StyledText>,
    action: Analytics.Action? = null
) {

    // The same Context is used to build the annotated text and, later, to start the call from the
    // click handler.
    val context = LocalContext.current
    val annotatedText = with(StringUtils) { content.applyStylesAndLinks(
        styledTexts,
        context
    ) }
    // This is keyed on annotatedText, so the remembered instance changes only when the text
    // rebuilt in this composition differs from the previous one. The value itself is still rebuilt
    // on every recomposition.
    val rememberedText = remember(annotatedText) { annotatedText }
    // When an action is given, it is entered and then immediately left on every tap. This includes
    // taps outside any annotated fragment, because that code sits outside the handleUrlSpan
    // callback.
    ClickableText(
        text = rememberedText,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            with(StringUtils) { annotatedText.handleUrlSpan(
                offset
            ) { phoneNumber: String ->
                val formattedNumber = phoneNumber.removePrefix("tel:")
                // removePrefix leaves a string unchanged when the prefix is absent, so both
                // "tel:1-800-555-0100" and a bare "1-800-555-0100" reach callPhoneNumber as
                // 1-800-555-0100.
                context.callPhoneNumber(formattedNumber)
            } }
            action?.let { act: Analytics.Action ->
                Analytics.leaveAction(
                    Analytics.enterAction(
                        act
                    )
                )
            }
        }
    )
}

/**
 * The single StyledText pairs the phone_embed_text resource with the medium-blue, normal-weight
 * span style.
 */
@Preview(showBackground = true)
@Composable
fun ClickablePhoneNumberWithInlineStylePreview() {
    ClickablePhoneNumberWithInlineStyle(
        content = "Lorem ipsum dolor sit amet, consectetur adipiscing 1-800-555-0100, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam",
        textStyle = DepTypography.bodyStyle1,
        styledTexts = listOf(
            StyledText(
                textId = R.string.phone_embed_text,
                style = SpanStyle(
                    color = DepColors.mediumBlue,
                    fontWeight = FontWeight.Normal
                )
            )
        )
    )
}

/**
 * This function takes an optional list of LinkInfo.
 */
@Composable
fun ClickableWebLinkText(
    modifier: Modifier = Modifier,
    content: String,
    list: List<LinkInfo>? = null,
    textStyle: TextStyle
) {
    val context = LocalContext.current
    // Every link gets the same medium-blue, normal-weight span, and a null list is passed to
    // applyLinks as it is.
    val annotatedText = with(StringUtils) { content.applyLinks(
        list,
        SpanStyle(
            color = DepColors.mediumBlue,
            fontWeight = FontWeight.Normal
        ),
        context
    ) }
    val uriHandler = LocalUriHandler.current
    val rememberedText = remember(annotatedText) { annotatedText }
    // The value found at the tapped offset is opened with the platform URI handler. Unlike the
    // phone variant, no prefix is stripped and no analytics action is recorded.
    ClickableText(
        text = rememberedText,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            with(StringUtils) { annotatedText.handleUrlSpan(offset) { url: String ->
                uriHandler.openUri(url)
            } }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun ClickableWebLinkTextPreview() {
    // The sample text comes from a string resource, with one LinkInfo pairing a PDF URL with the
    // faq_embed_text resource.
    ClickableWebLinkText(
        content = stringResource(R.string.bccc_more_info_p2),
        list = listOf(
            LinkInfo(
                url = "https://www.health-plan.example/docs/transportation-faq.pdf",
                linkTextId = R.string.faq_embed_text
            )
        ),
        textStyle = DepTypography.bodyStyle1
    )
}

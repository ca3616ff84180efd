/*
 * Draws a full-width call-to-action strip: a navy-to-blue horizontal gradient box holding one
 * centred white line of styled text, with a tap on the whole box forwarded to the caller's
 * onClick. Because the text is an AnnotatedString, callers can mix span styles within the message,
 * as the preview does by passing a string built through StringUtils.applyStyles.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.utils.StringUtils

@Composable
fun ClickableBanner(
    text: AnnotatedString,
    onClick: () -> Unit
) {
    // Modifier order matters here: the gradient and the click handler come before padding, so the
    // padded margin is both painted and tappable. Passing indication = null removes the press
    // ripple, and the remembered MutableInteractionSource keeps one source across recompositions.
    Box(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(DepColors.navyBlue, DepColors.trueBlue)
                )
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            )


            .padding(
                start = DepSpacing.spacing20,
                top = DepSpacing.spacing14,
                end = DepSpacing.spacing10,
                bottom = DepSpacing.spacing14
            )
    ) {
        // White 14-unit text on a 22-unit line height leaves room for span styles to change weight
        // without shifting line spacing.
        Text(
            text = text, style = TextStyle(
                color = Color.White,
                fontSize = DepTextUnits.textUnit14,
                textAlign = TextAlign.Center,
                lineHeight = DepTextUnits.textUnit22
            )
        )
    }
}

@Preview
@Composable
fun ClickableBannerPreview() {
    val context = LocalContext.current
    val plainText = stringResource(R.string.banner_text)
    // The preview builds the banner text by calling applyStyles on the plain resource string
    // inside the StringUtils scope, passing the context along with one StyledText entry.
    ClickableBanner(
        text = with(StringUtils) { plainText.applyStyles(listOf(
        StyledText(R.string.banner_text_styled, style = SpanStyle(
            fontWeight = FontWeight.Normal
        ))
    ), context) },
        onClick = {}
    )
}

/*
 * Draws an article block on a full-width alabaster background, with a header above body text, and
 * lays both out top-aligned at the start edge. Article shows the body as plain text and lets the
 * caller set the padding. ArticleWithInlineStyles uses the same default padding but fixes it, and
 * hands the body and a list of StyledText entries to ClickablePhoneNumberWithInlineStyle. In both,
 * the caller picks the header style, while the body style is always DepTypography.bodyStyle1.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

/**
 * The default padding is spacing16 at start and end, spacing18 at top and 0.dp at the bottom, so
 * the block adds no space below its body text.
 */
@Composable
fun Article(
    header: String,
    headerStyle: TextStyle,
    content: String,
    padding: PaddingValues = PaddingValues(
        start = DepSpacing.spacing16,
        top = DepSpacing.spacing18,
        end = DepSpacing.spacing16,
        bottom = 0.dp
    )
) {
    // Background comes before padding in the modifier chain, so the alabaster fill also covers the
    // padded margin; with the order swapped, the padding area would be left unpainted.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DepColors.alabaster)
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacing8 bottom padding on the header is the only gap between header and body,
        // because the Column uses Arrangement.Top with no spacing.
        Text(
            modifier = Modifier.padding(bottom = DepSpacing.spacing8),
            text = header,
            style = headerStyle
        )
        Text(
            text = content,
            style = DepTypography.bodyStyle1
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ArticlePreview() {
    Article(
        header = "Some Header",
        headerStyle = DepTypography.titleStyle3,
        content = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do " +
                "eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut " +
                "enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi " +
                "ut aliquip ex ea commodo consequat. " +
                "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum " +
                "dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non " +
                "proident, sunt in culpa qui officia deserunt mollit anim id est laborum."
    )
}

/**
 * The padding values are fixed here rather than taken as a parameter. With the default empty list,
 * the body is passed on with no StyledText entries.
 */
@Composable
fun ArticleWithInlineStyles(
    header: String,
    headerStyle: TextStyle,
    content: String,
    list: List<StyledText> = listOf()
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DepColors.alabaster)
            .padding(
                start = DepSpacing.spacing16,
                top = DepSpacing.spacing18,
                end = DepSpacing.spacing16,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = DepSpacing.spacing8),
            text = header,
            style = headerStyle
        )
        // bodyStyle1 is passed as the base text style, and the caller's list goes in as
        // styledTexts.
        ClickablePhoneNumberWithInlineStyle(
            content = content,
            textStyle = DepTypography.bodyStyle1,
            styledTexts = list
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ArticleWithInlineStylesPreview() {
    // The sample body contains a phone-number-shaped string, and the list holds one StyledText
    // that points at R.string.phone_embed_text, drawn in mediumBlue with normal weight.
    ArticleWithInlineStyles(
        header = "Some Header",
        headerStyle = DepTypography.titleStyle3,
        content = "Lorem ipsum dolor sit amet, consectetur adipiscing 1-800-555-0100, " +
                "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut " +
                "enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi " +
                "ut aliquip ex ea commodo consequat. " +
                "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum " +
                "dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non " +
                "proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
        list = listOf(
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

/*
 * Draws the coverage benefit highlights disclaimer as a full-width, left-aligned sans-serif
 * paragraph, with a design-time preview.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R

@Composable
fun DisclaimerText() {
    // Filling the width makes the left-aligned text start at the 30dp inset and wrap within the
    // padded width instead of shrinking to the string's length.
    Text(
        text = stringResource(R.string.coverage_benefit_highlights_disclaimer),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 20.dp),
        fontSize = 14.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Left
    )
}

@Preview(showBackground = true)
@Composable
fun DisclaimerTextPreview() {
    // The composable takes no parameters and reads its text from resources.
    DisclaimerText()
}

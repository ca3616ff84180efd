/*
 * Renders the providers heading from a string resource, upper-cased and in medium weight, with its
 * color and text size taken from the shared style objects. The caller supplies the modifier, so
 * placement and padding are decided outside this function.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits

@Composable
fun renderProvidersTitle(modifier: Modifier) {
    // Kotlin's uppercase() ignores the device locale, so the casing is the same everywhere.
    Text(text = stringResource(R.string.providers_title).uppercase(),
        modifier = modifier,
        style = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.Medium
        )
    )
}

/*
 * Draws a section header as a vertical stack: a 10 dp top gap, a full-width title taken from a
 * string resource, then a divider line. The column places these three pieces in call order, so the
 * divider always sits below the title.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

@Composable
fun renderCopayHighlightsCard() {
    Column(
        modifier = Modifier
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // The title fills the row width with 16 dp side padding, so long translations wrap inside
        // the card edges.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.copay_highlights),
            color = DepColors.mineShaft,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default
        )
        // A 5 dp gap separates the title from the divider.
        Spacer(modifier = Modifier.height(5.dp))
        Divider(color = DepColors.lineRule)
    }
}

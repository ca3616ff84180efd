/*
 * Draws a small badge as a Row filled with a background color, using 4.dp rounded corners,
 * spacing8 horizontal and spacing2 vertical padding, and centered content. The content color is
 * supplied through LocalContentColor, so children that read that local pick it up without setting
 * a color themselves.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable
fun Badge(
    modifier: Modifier = Modifier,
    color: Color = DepColors.mediumBlue,
    contentColor: Color = Color.White,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier comes first in the chain, so any size or padding it adds sits outside
    // the colored fill. The background is applied before the inner padding so the fill covers it.
    Row(
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                horizontal = DepSpacing.spacing8,
                vertical = DepSpacing.spacing2
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content color is provided only inside the content lambda, and any child that sets
        // its own color ignores it.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}

@Preview
@Composable
fun BadgePreview() {
    Badge {
        // This explicit mineShaft overrides contentColor, so the preview does not show the default
        // content color.
        Text(
            text = "Badge",
            style = DepTypography.labelStyle1,
            color = DepColors.mineShaft
        )
    }
}

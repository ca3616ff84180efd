/*
 * Wraps content in a Material Card with 8 dp rounded corners and 4 dp elevation. It defaults to 16
 * dp of horizontal outer padding and the theme's surface color. The preview shows an empty 300 by
 * 200 dp box inside one card.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun CardPreview() {
    DepCard {
        Box(
            modifier = Modifier
                .width(300.dp)
                .height(200.dp))
    }
}

@Composable
fun DepCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp),
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier.padding(padding),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = backgroundColor,
        elevation = 4.dp,
        content = content
    )
}

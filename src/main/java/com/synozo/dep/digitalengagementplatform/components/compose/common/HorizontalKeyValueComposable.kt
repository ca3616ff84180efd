/*
 * Places two caller-supplied composable slots side by side in a Row, with the key first, then a
 * Spacer of the given width, then the value. Arrangement, alignment and modifier are passed
 * straight to the Row.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Horizontal group of a key and a value passed as composable params
 */
@Composable
fun HorizontalKeyValueComposable(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    key: @Composable () -> Unit,
    value: @Composable () -> Unit,
    width: Dp = 0.dp

) {
    // The modifier applies to the Row only, not to the key or value slots.
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        key()
        // The default width of 0.dp leaves no gap. The Spacer also counts as a Row child, so an
        // Arrangement.spacedBy(s) adds s on each side of it, making the gap 2s plus width.
        Spacer(modifier = Modifier.width(width))
        value()
    }
}

@Preview
@Composable
fun HorizontalKeyValueComposablePreview() {
    // The preview shows a 16.dp gap between the two plain Text slots.
    HorizontalKeyValueComposable(
        key = { Text(text = "Key") },
        value = { Text(text = "Value") },
        width = 16.dp
    )
}

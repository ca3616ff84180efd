/*
 * Stacks two composable slots in a Column, with the key above the value and a Spacer of fixed
 * height between them. The caller's modifier, vertical arrangement and horizontal alignment are
 * passed unchanged to the Column.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalKeyValueComposable(
    modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top, horizontalAlignment: Alignment.Horizontal = Alignment.Start, key: @Composable () -> Unit, value: @Composable () -> Unit, spacing: Dp = 0.dp
) {
    Column(modifier = modifier, verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
        key()
        // With the default spacing of 0.dp, the Spacer has no height and the key and value touch.
        Spacer(Modifier.height(spacing))
        value()
    }
}

@Preview
@Composable
fun VerticalKeyValueComposablePreview() {
    // The preview puts a 16.dp gap between "Key" and "Value".
    VerticalKeyValueComposable(key = { Text("Key") }, value = { Text("Value") }, spacing = 16.dp
    )
}

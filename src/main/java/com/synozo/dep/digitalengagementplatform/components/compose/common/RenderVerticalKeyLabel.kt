/*
 * Shows the fixed literal KEY as a single Text element.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun renderVerticalKeyLabel() {
    Text(text = "KEY")
}

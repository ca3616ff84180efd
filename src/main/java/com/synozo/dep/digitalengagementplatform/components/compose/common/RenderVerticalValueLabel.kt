/*
 * Shows the fixed literal VALUE as a single Text element.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun renderVerticalValueLabel() {
    Text(text = "VALUE")
}

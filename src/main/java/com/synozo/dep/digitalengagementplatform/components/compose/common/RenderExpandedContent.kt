/*
 * Composable that shows one fixed placeholder text line for expanded content.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun renderExpandedContent() {
    Text(text = "This is expanded content")
}

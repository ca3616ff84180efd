/*
 * Lays out ten identical placeholder coverage-term text lines in a vertical column.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun renderCoverageTerms() {
    val coverageTerms = "Coverage Term"
    Column(modifier =
        Modifier
    ) {
        // The count is fixed at ten, and each iteration emits one Text.
        repeat(10) {
            Text(text = coverageTerms)
        }
    }
}

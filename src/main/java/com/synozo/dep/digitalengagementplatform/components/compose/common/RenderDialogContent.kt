/*
 * Lazy-list item extension that hands its whole body to fullScreenDialogBody.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.renderDialogContent() {
    fullScreenDialogBody()
}

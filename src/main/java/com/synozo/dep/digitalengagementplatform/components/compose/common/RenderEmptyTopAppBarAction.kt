/*
 * Row-scoped composable whose empty body adds nothing to the row.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.renderEmptyTopAppBarAction() {
}

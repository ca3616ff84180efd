/*
 * Wraps the shared top app bar with the spending section's fixed dark blue background and white
 * content color, and passes the title, the optional navigation icon and the actions through
 * unchanged.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

@Composable
fun SpendingTopToolbar(
    title: Int,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit) = {}
) {
    DepTopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = DepColors.darkBlue,
        contentColor = Color.White
    )
}

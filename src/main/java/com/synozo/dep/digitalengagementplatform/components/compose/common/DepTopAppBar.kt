/*
 * Wraps the Material TopAppBar. The title is taken as a string resource under either of two
 * parameter names, and an extra action icon can be added after the actions. When both names are
 * given, title wins. When neither is given, the title slot stays empty. The content colour
 * defaults to whatever contentColorFor picks for the background.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * The app's top bar: a title from a string resource, an optional navigation icon and actions.
 * Callers name the title either title or titleResId.
 */
@Composable
fun DepTopAppBar(
    @StringRes title: Int? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    @StringRes titleResId: Int? = null,
    actionIcon: (@Composable () -> Unit)? = null,
) {
    // actions run before actionIcon, so the extra icon always sits at the end of the actions row.
    TopAppBar(
        title = { (title ?: titleResId)?.let { Text(stringResource(it)) } },
        navigationIcon = navigationIcon,
        actions = {
            actions()
            actionIcon?.invoke()
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    )
}

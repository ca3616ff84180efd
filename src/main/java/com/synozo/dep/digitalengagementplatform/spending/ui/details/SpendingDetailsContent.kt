package com.synozo.dep.digitalengagementplatform.spending.ui.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import com.synozo.dep.digitalengagementplatform.components.compose.common.InformationalDialogContent
import com.synozo.dep.digitalengagementplatform.utils.dentalTerminologies

/**
 * The spending terms list, held in a box of the given width and height in pixels.
 */
@Composable
fun StaticScrollingContent(modifier: Modifier = Modifier, size: Pair<Int, Int>) {
    val (width, height) = with(LocalDensity.current) { size.first.toDp() to size.second.toDp() }
    Box(modifier = modifier.size(width, height)) {
        InformationalDialogContent(dentalTerminologies())
    }
}

/**
 * Back arrow of the spending details top bar.
 */
@Composable
fun IconBack() {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "")
}

/**
 * Info icon of the spending details top bar; it opens the spending terms.
 */
@Composable
fun IconInfo() {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = "Info",
        modifier = Modifier.testTag("info_icon"),
        tint = Color.White
    )
}

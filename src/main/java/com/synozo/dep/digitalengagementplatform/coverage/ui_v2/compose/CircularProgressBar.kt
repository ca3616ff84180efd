/*
 * Provides two Compose loading indicators: a full-size box that centers a spinning progress ring
 * over a solid background, and a modal dialog that pairs a spinner with a message from the caller.
 * Both default to the app's primary blue and carry test tags so UI tests can find them. The two
 * previews render each one, and the dialog preview takes its message from a string resource.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits

/**
 * The box fills all the space it is given, so the background colour covers the whole parent area
 * and not just the ring. The size parameter sets only the ring's diameter; the stroke stays fixed
 * at 6 dp.
 */
@Composable
fun CircularProgressBar(
    size: Dp = 68.dp,
    color: Color = DepColors.primaryBlue,
    backgroundColor: Color = Color.White
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The "progress_bar" tag lets UI tests find this indicator, so renaming it breaks any
        // lookup that uses the old tag.
        CircularProgressIndicator(
            modifier = Modifier
                .size(size)
                .testTag("progress_bar"),
            color = color,
            strokeWidth = 6.dp
        )
    }
}

@Preview
@Composable
fun CircularProgressBarPreview() {
    CircularProgressBar()
}

@SuppressLint("ResourceType")
@Composable
fun LoadingDialog(message: String) {
    // The dialog cannot be dismissed by the user; it stays until the caller removes it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Surface(
            modifier = Modifier.testTag("loading_dialog_tag"),
            shape = RoundedCornerShape(DepSpacing.spacing4),
        ) {
            // Padding and the gap between spinner and text come from the shared DepSpacing tokens,
            // so changing those tokens also changes this dialog's layout.
            Row(
                modifier = Modifier.padding(
                    PaddingValues(
                        start = DepSpacing.spacing22,
                        top = DepSpacing.spacing8,
                        end = DepSpacing.spacing96,
                        bottom = DepSpacing.spacing8
                    )
                ),
                horizontalArrangement = Arrangement.spacedBy(DepSpacing.spacing18),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No progress value is passed, so this indicator spins without end instead of
                // showing a fraction.
                CircularProgressIndicator(color = DepColors.primaryBlue)
                Text(text = message, fontSize = DepTextUnits.textUnit16)
            }
        }
    }
}

@Preview
@Composable
fun LoadingDialogPreview() {
    // LoadingDialog takes a plain String, so callers resolve string resources before passing the
    // message, as this preview does.
    LoadingDialog(stringResource(R.string.enrolling_now))
}

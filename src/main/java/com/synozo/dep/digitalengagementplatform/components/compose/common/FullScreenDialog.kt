package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.utils.Terminologies

/**
 * This function is to display dialog on full screen.
 * @param titleRes Resource id to display as the header title.
 * @param visible A flag to check if the dialog is visible or not
 * @param onDismissDialog A lambda function which is invoked when close button is clicked
 * @param imageVector Icon shown on the close button.
 * @param dialogContent Content shown below the header.
 */
@Composable
fun FullScreenDialog(
    @StringRes titleRes: Int,
    visible: Boolean,
    onDismissDialog: () -> Unit,
    imageVector: ImageVector = Icons.Default.Close,
    dialogContent: @Composable () -> Unit
) {
    // The offsets equal the content's full height, so the dialog slides up from below the screen
    // and leaves downward. While visible is false, the content is not composed.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // The opaque background and fillMaxSize cover the screen underneath while the dialog is
        // shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DepColors.alabaster),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                DepTopAppBar(
                    title = titleRes,
                    navigationIcon = {
                        IconButton(onClick = onDismissDialog) {
                            Icon(
                                imageVector = imageVector,
                                contentDescription = "Close"
                            )
                        }
                    }
                )
                // The content sits below the top app bar. Because the bar is measured first, the
                // content gets only the height left under it.
                dialogContent()
            }
        }
    }
}

@Preview
@Composable
fun FullScreenDialogPreview() {
    FullScreenDialog(
        titleRes = R.string.coverage_terms,
        visible = true,
        onDismissDialog = {},
        dialogContent = { InformationalDialogContent(Terminologies()) }
    )
}

/**
 * Dialog content listing each term with its description, followed by the terms disclaimer.
 * @param terminologies Terms to display, mapped to their descriptions.
 */
@Composable
fun InformationalDialogContent(terminologies: Terminologies) {
    // Padding is horizontal only. The vertical spacing comes from each item's own padding.
    LazyColumn(
        modifier = Modifier
            .background(DepColors.alabaster)
            .fillMaxSize()
            .testTag("info_dialog_test_tag"),
        contentPadding = PaddingValues(horizontal = DepSpacing.spacing24)
    ) {
        // Items follow the map's key iteration order. getValue cannot throw here, because every
        // key comes from that same map.
        items(terminologies.terminologies.keys.toList()) {
            DialogItem(titleRes = it, textRes = terminologies.terminologies.getValue(it))
        }
        // The disclaimer is always added as one trailing item after all the terms, so it still
        // shows when the map is empty.
        item {
            TermsDisclaimer()
        }
    }
}

/**
 * Dialog Item. It specifies the label and text to display in each item.
 * @param titleRes Resource id to display as label.
 * @param textRes Resource id to display as text.
 */
@Composable
fun DialogItem(@StringRes titleRes: Int, @StringRes textRes: Int) {
    // Each term ends with a divider under its description, and the tag lets tests find every item.
    VerticalKeyValueComposable(
        modifier = Modifier.testTag("info_dialog_item"),
        key = {
            Text(
                modifier = Modifier.padding(top = DepSpacing.spacing20, bottom = DepSpacing.spacing10),
                text = stringResource(id = titleRes),
                style = DepTypography.mineShaft18
            )
        },
        value = {
            Text(
                modifier = Modifier.padding(bottom = DepSpacing.spacing20),
                text = stringResource(id = textRes),
                style = DepTypography.bodyStyle1
            )
            Divider(color = DepColors.dividerGrey2)
        }
    )
}

/**
 * Terms and Disclaimer text item at the bottom of the content in dialog.
 */
@Composable
fun TermsDisclaimer() {
    // Unlike DialogItem, this has no test tag and no divider, so nothing is drawn after the last
    // text.
    VerticalKeyValueComposable(
        key = {
            Text(text = stringResource(id = R.string.terms_and_disclaimer))
        },
        value = {
            Text(
                text = stringResource(id = R.string.terms_disclaimer_desc),
                style = DepTypography.bodyStyle1
            )
        }
    )
}

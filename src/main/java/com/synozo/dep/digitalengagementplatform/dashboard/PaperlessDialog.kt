/*
 * Builds the Compose screens that ask a user to switch to paperless billing, plus a smaller
 * confirmation alert. Neither dialog holds any state of its own: each one composes only while the
 * caller passes visible = true, so the caller must hide it again from inside the callbacks.
 * PaperlessDialog places PaperlessDialogContent in a full-width Dialog. That content is a top-down
 * column that ends with PaperlessPromptButtons. In the full dialog, system dismissal, the close
 * icon and the not-now button all call onNotNowClick, and only the go-paperless button calls
 * onGoPaperlessClick.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepTopAppBar
import com.synozo.dep.digitalengagementplatform.components.compose.common.buttons.TransparentButton
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

/**
 * Back press, a tap outside the alert and the cancel button all call onCancelClick, so the caller
 * cannot tell them apart. Only the preferences button calls onConfirmClick.
 */
@Composable
fun PaperlessConfirmation(
    visible: Boolean,
    onConfirmClick: (() -> Unit),
    onCancelClick: (() -> Unit),
) {
    // When visible is false nothing is composed, and the AlertDialog's own dismissal does not
    // change visible.
    if (visible) {
        AlertDialog(
            onDismissRequest = onCancelClick,
            modifier = Modifier.testTag("paperless_confirmation_tag"),
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = DepSpacing.spacing8),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel is emitted first, so with Arrangement.End it sits to the left of the
                    // confirm action at the right edge.
                    TransparentButton(
                        text = stringResource(id = R.string.cancel).uppercase(),
                        onClick = onCancelClick,
                    )
                    // Both labels are uppercased in code, so the string resources keep their
                    // normal case.
                    TransparentButton(
                        text = stringResource(id = R.string.preferences).uppercase(),
                        onClick = onConfirmClick,
                    )
                }
            },
            title = { Text(stringResource(id = R.string.copy)) },
            text = { Text(stringResource(id = R.string.navigate_paperless_preferences)) },
        )
    }
}

/**
 * Callers pass visible last; PreviewPaperlessDialog passes it by position after the named
 * callbacks.
 */
@Composable
fun PaperlessDialog(
    userEmail: String,
    onGoPaperlessClick: () -> Unit,
    onNotNowClick: () -> Unit,
    visible: Boolean,
) {
    if (visible) {
        // Because onDismissRequest is onNotNowClick, pressing back or tapping outside counts as
        // choosing "not now".
        Dialog(
            onDismissRequest = onNotNowClick,
            // Full-screen dialog instead of the platform's default width
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The alabaster background is set on this Box, and the tag here differs from the
            // confirmation alert's tag, so UI tests can find each dialog separately.
            Box(
                modifier = Modifier
                    .background(color = DepColors.alabaster)
                    .testTag("paperless_dialog_tag")
            ) {
                PaperlessDialogContent(userEmail, onGoPaperlessClick, onNotNowClick)
            }
        }
    }
}

/**
 * The column fills the dialog with top arrangement. Fixed-height Spacers, not weights, set the
 * gaps between sections.
 */
@Composable
fun PaperlessDialogContent(userEmail: String, onGoPaperlessClick: () -> Unit, onNotNowClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close icon calls onNotNowClick, the same callback as the bottom not-now button.
        DepTopAppBar(
            R.string.paperless_billing,
            navigationIcon = {
                IconButton(onClick = onNotNowClick) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        )
        // The padding arguments are start, top, end, bottom, so there are 22-step spacing above
        // the image and 32-step spacing below it.
        Image(
            painter = painterResource(id = R.drawable.go_paperless),
            contentDescription = null,
            modifier = Modifier
                .padding(0.dp, DepSpacing.spacing22, 0.dp, DepSpacing.spacing32),
        )
        // Merging onto TextStyle.Default means any field that buttonStyleBlue2 sets overrides the
        // default, and unset fields keep their defaults.
        Text(
            stringResource(id = R.string.go_paperless),
            textAlign = TextAlign.Center,
            style = TextStyle.Default.merge(DepTypography.buttonStyleBlue2),
        )
        Text(
            text = stringResource(id = R.string.optin_paperless),
            style = TextStyle(fontSize = DepTextUnits.textUnit14),
            modifier = Modifier.padding(0.dp, DepSpacing.spacing10, 0.dp, 0.dp)
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing30))
        Text(
            text = stringResource(id = R.string.paperless_receive_info),
            fontSize = DepTextUnits.textUnit16,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(DepSpacing.spacing16, 0.dp)
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing28))
        Text(
            text = stringResource(id = R.string.renewal_packages),
            fontSize = DepTextUnits.textUnit16,
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, DepSpacing.spacing6),
        )
        Text(
            text = stringResource(id = R.string.benefit_info),
            fontSize = DepTextUnits.textUnit16
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing40))
        Text(
            text = stringResource(id = R.string.your_current_email),
            fontSize = DepTextUnits.textUnit16,
        )
        Text(
            text = userEmail.lowercase(),
            fontSize = DepTextUnits.textUnit20,
            fontWeight = FontWeight.Bold,
        )
        // The largest gap sits between the email and the action buttons.
        Spacer(modifier = Modifier.height(DepSpacing.spacing62))
        PaperlessPromptButtons(onGoPaperlessClick, onNotNowClick)
    }
}

/**
 * Both buttons are emitted with no container of their own, so the caller's layout places them; in
 * PaperlessDialogContent the centred Column stacks them vertically.
 */
@Composable
fun PaperlessPromptButtons(onGoPaperlessClick: () -> Unit, onNotNowClick: () -> Unit) {
    // The padding comes before height in the modifier chain, so it acts as an outer margin around
    // a surface that is 44dp tall.
    Button(
        onClick = onGoPaperlessClick,
        modifier = Modifier
            .padding(
                horizontal = DepSpacing.spacing36,
                vertical = DepSpacing.spacing12,
            )
            .height(44.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = DepColors.mediumBlue,
            contentColor = Color.White,
        ),
    ) {
        Text(text = stringResource(id = R.string.go_paperless))
    }
    // Flat, text-style button without elevation
    Button(
        onClick = onNotNowClick,
        elevation = ButtonDefaults.elevation(
            defaultElevation = DepSpacing.spacing0,
            pressedElevation = DepSpacing.spacing0,
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = DepColors.mediumBlue,
        )
    ) {
        // This button calls onNotNowClick, the same callback as the close icon and system
        // dismissal.
        Text(text = stringResource(id = R.string.not_now))
    }
}

/**
 * With visible true and no-op callbacks, the preview shows the alert, and the alert never closes
 * when clicked.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPaperlessConfirmation() {
    PaperlessConfirmation(
        true,
        onConfirmClick = {},
        onCancelClick = {},
    )
}

/**
 * Renders the full dialog with a sample email. Its buttons do nothing, because both callbacks are
 * empty.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPaperlessDialog() {
    PaperlessDialog(
        "test@test.com",
        onGoPaperlessClick = {},
        onNotNowClick = {},
        true,
    )
}

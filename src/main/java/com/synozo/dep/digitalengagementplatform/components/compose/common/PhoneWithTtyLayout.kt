/*
 * Shows a phone icon beside a clickable phone number in a ConstraintLayout. When showTty is true
 * it adds a TTY element: a text label naming the 711 relay if ttyNumber is empty, otherwise a
 * second clickable number for the TTY line.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable
fun PhoneWithTtyLayout(phoneNumber: String, showTty: Boolean, ttyNumber: String = "") {
    ConstraintLayout(modifier = Modifier) {
        // The third reference is only attached to a composable when showTty is true.
        val (phoneIcon, phoneText, accessibilityTag) = createRefs()
        Icon(
            painter = painterResource(id = R.drawable.ic_phone_16),
            contentDescription = "Phone",
            tint = DepColors.mediumBlue,
            modifier = Modifier.constrainAs(phoneIcon) {
                start.linkTo(parent.start)
                // Linking both the top and the bottom to the number text centres the icon
                // vertically on that text, whatever the icon's own height.
                top.linkTo(phoneText.top)
                bottom.linkTo(phoneText.bottom)
            }
        )
        ClickablePhoneNumber(
            phoneNumber = phoneNumber, modifier = Modifier.constrainAs(phoneText) {
                top.linkTo(parent.top)
                // The icon is pinned to the parent's start, so this reference resolves without a
                // cycle: the number begins spacing10 after the icon's end.
                start.linkTo(phoneIcon.end, DepSpacing.spacing10)
            }
        )
        if (showTty) {
            // Without a dedicated TTY number, the generic 711 relay label is shown
            if (ttyNumber.isEmpty()) {
                Text(
                    text = stringResource(R.string.label_tty, "711"),
                    style = DepTypography.labelStyle1,
                    modifier = Modifier.constrainAs(accessibilityTag) {
                        // The label has no vertical constraint, so it sits at the layout's top
                        // edge, on the same row as the number.
                        start.linkTo(phoneText.end, DepSpacing.spacing10)
                    })
            } else {
                ClickablePhoneNumber(
                    phoneNumber = ttyNumber, modifier = Modifier.constrainAs(accessibilityTag) {
                        // A dedicated TTY number goes below the main number and is aligned with
                        // the main number's start, so it is indented past the icon.
                        top.linkTo(phoneText.bottom)
                        start.linkTo(phoneText.start)
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PhoneWithTtyLayoutPreview() {
    // With showTty false, only the icon and the number are drawn.
    PhoneWithTtyLayout("1-800-588-2300", false)
}

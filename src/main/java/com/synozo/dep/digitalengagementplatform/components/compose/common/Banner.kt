/*
 * Shows a full-width confirmation banner with a check-mark image and a change message, and opens
 * and closes it vertically as `visible` changes. The caller owns the visibility state. The dismiss
 * button only calls onClickDismiss, so the banner stays on screen until the caller sets `visible`
 * to false. The content sits in a surface with a hairline border. The column's end alignment
 * places the dismiss button at the right, under the message row.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.buttons.DialogTextButton
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import java.util.Locale

@Composable
fun Banner(
    visible: Boolean,
    onClickDismiss: () -> Unit,
) {
    // On enter, the content expands downward from zero height. On exit, it shrinks back. This
    // slides the banner in and out instead of switching it on and off at once.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(Dp.Hairline, DepColors.dividerGrey)
        ) {
            // Alignment.End moves children that are narrower than the column to its right edge,
            // which is where the dismiss button ends up.
            Column(
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    modifier = Modifier.padding(DepSpacing.spacing16),
                    horizontalArrangement = Arrangement.spacedBy(DepSpacing.spacing14)
                ) {
                    // A null content description marks the check mark as decorative. Accessibility
                    // services then skip it and read only the message text.
                    Image(
                        painterResource(R.drawable.check_mark_complete),
                        null
                    )
                    Text(
                        text = stringResource(R.string.about_you_change_label),
                        fontSize = DepTextUnits.textUnit16,
                        lineHeight = DepTextUnits.textUnit20
                    )
                }
                // The label is upper-cased with Locale.ROOT, so the casing does not depend on the
                // device locale.
                DialogTextButton(
                    text = stringResource(R.string.label_dismiss).uppercase(Locale.ROOT),
                    onClick = { onClickDismiss() }
                )
            }
        }
    }
}

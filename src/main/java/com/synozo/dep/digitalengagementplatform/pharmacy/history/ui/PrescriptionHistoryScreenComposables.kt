/*
 * Supplies ready-made composable content for the prescription history screen as lambda values,
 * never as functions, so callers can pass them straight into slots. The receiver type decides
 * where each one fits: RowScope lambdas go into a row-based slot such as button content, the
 * LazyItemScope spacer goes into a lazy list item, and the plain lambda goes anywhere. All of them
 * share spacing, colour and text sizes from the Dep style objects. Strings are read from resources
 * only when a lambda runs inside composition, so they follow the current configuration.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits

/**
 * Because this is an object, each lambda is built once and the same instance is handed to every
 * caller, and internal keeps it inside this module.
 */
internal object PrescriptionHistoryScreenComposables {

    // Button content: members label followed by a dropdown icon
    val FilterRow: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.members),
            style = TextStyle(
                fontSize = DepTextUnits.textUnit14,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(Modifier.width(DepSpacing.spacing16))
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier.height(DepSpacing.spacing18)
        )
    }

    // List item spacer
    val FilterSpacer: (@Composable LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(DepSpacing.spacing16))
    }

    // Cancel text button content
    val CancelButtonRow: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.cancel).uppercase(),
            style = TextStyle(
                color = DepColors.primaryBlue,
                fontSize = DepTextUnits.textUnit14,
                fontWeight = FontWeight.Normal
            )
        )
    }

    /**
     * The nested Row has no size modifier, so it wraps its children and keeps the icon and label
     * next to each other, with only the spacer between them.
     */
    val CloseIconButtonRow: (@Composable RowScope.()->Unit) = {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            // The content description is a fixed literal rather than a string resource, so
            // accessibility services read the same word in every locale.
            Icon(painter = painterResource(id = R.drawable.close),
                contentDescription = "close",
                tint = Color.Red,
                modifier = Modifier
                    .height(24.dp)
            )
            // This 8dp gap is half the 16dp gap that FilterRow puts between its label and icon.
            Spacer(Modifier.width(DepSpacing.spacing8))
            // The close label comes from another module's R class. Kotlin's uppercase() is
            // locale-invariant, so the localized text is uppercased the same way on every device.
            Text(
                text = stringResource(id = com.zalbetia.digital.mobilesdk.R.string.close).uppercase(),
                style = TextStyle(
                    color = DepColors.primaryBlue,

                    fontSize = DepTextUnits.textUnit16,
                    fontWeight = FontWeight.Normal
                )
            )

        }
    }
    // Close text button content
   val CloseButtonRow: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = com.zalbetia.digital.mobilesdk.R.string.close).uppercase(),
            style = TextStyle(
                color = DepColors.primaryBlue,
                fontSize = DepTextUnits.textUnit16,
                fontWeight = FontWeight.Normal
            )
        )
    }
   // Label for the amount the member may owe
   val NegotiatedRateRow: (@Composable () -> Unit) = {
        Text(text = stringResource(id = R.string.amount_you_may_owe) + ":")
    }
}

/*
 * Holds reusable composable lambdas for the dashboard screen and the paperless dialog, each kept
 * in a property of a nested object so every caller gets the same lambda instance. The text lambdas
 * resolve string resources when they compose, so they follow the current configuration. Because
 * the properties are var, any code in the module can replace a lambda, and later compositions use
 * the replacement.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.LoadingDialog

object DashboardComposableSingletons {
  // Shared composable lambdas used by the dashboard screen
  internal object DashboardActivityKt {
    /**
     * Draws nothing, for slots that need a composable but no content.
     */
    internal var emptyContent: @Composable () -> Unit = {
    }

    internal var enrollingLoadingDialog: @Composable () -> Unit = {
        LoadingDialog(message = stringResource(R.string.enrolling_now))
    }
  }

  // Shared composable lambdas used by the paperless dialog
  internal object PaperlessDialogKt {
    internal var backArrowIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Arrow Back")
    }

    /**
     * The RowScope receiver lets this fill a Row-based slot. uppercase() runs on the resolved
     * string without a locale argument, and fillMaxWidth with center alignment centres the text
     * across the whole row.
     */
    internal var goPaperlessLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.go_paperless).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            fontSize = DepTextUnits.textUnit16,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Unlike the go-paperless label, this keeps the resource's own casing and only takes the width
     * its text needs.
     */
    internal var notNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.not_now),
            fontSize = DepTextUnits.textUnit16,
        )
    }

    internal var accountNowPaperlessTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.account_now_paperless),
            fontSize = DepTextUnits.textUnit20,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Set in grey with a 24-unit line height against a 16-unit font size.
     */
    internal var paperlessConfirmMessage: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.paperless_confirm_message),
            color = DepColors.messageGrey,
            fontSize = DepTextUnits.textUnit16,
            lineHeight = DepTextUnits.textUnit24,
        )
    }
  }
}

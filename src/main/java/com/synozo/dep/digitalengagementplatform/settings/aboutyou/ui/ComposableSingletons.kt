/*
 * Holds four composable lambdas, each rendering one string resource as Text in a DepTypography
 * style: a title and description for preferences that failed to save, and a title and description
 * for unsaved changes. Each private val is built once, when the nested object is initialised, and
 * each lambda_N getter returns that same stored instance instead of building a new lambda on each
 * read.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

// Composable text lambdas used by AboutYouEditFragment (named apart from the ComposableSingletons$AboutYouEditFragmentKt class the Compose compiler generates).
object AboutYouComposableSingletons {
    internal object AboutYouEditFragmentKt {
        private val preferencesNotSavedTitle: @Composable () -> Unit =
            { Text(stringResource(R.string.preferences_not_saved_successfully), style = DepTypography.titleStyle4) }
        private val preferencesNotSavedDescription: @Composable () -> Unit =
            { Text(stringResource(R.string.preferences_not_saved_successfully_description), style = DepTypography.bodyStyle2) }
        private val unsavedChangesTitle: @Composable () -> Unit =
            { Text(stringResource(R.string.unsaved_changes), style = DepTypography.titleStyle4) }
        private val unsavedChangesDescription: @Composable () -> Unit =
            { Text(stringResource(R.string.unsaved_changes_description), style = DepTypography.bodyStyle2) }

        /**
         * The order is fixed: lambda_1 and lambda_2 are the failed-save title and description, and
         * lambda_3 and lambda_4 are the unsaved-changes title and description.
         */
        internal val lambda_1 get() = preferencesNotSavedTitle
        internal val lambda_2 get() = preferencesNotSavedDescription
        internal val lambda_3 get() = unsavedChangesTitle
        internal val lambda_4 get() = unsavedChangesDescription
    }
}

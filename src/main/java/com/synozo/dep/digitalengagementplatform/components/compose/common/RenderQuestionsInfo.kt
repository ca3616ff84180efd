/*
 * Shows the questions help paragraph from a string resource in the shared body style. Only bottom
 * padding from the spacing scale is applied, which separates it from what follows, and the
 * enclosing layout handles the other sides.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable
fun renderQuestionsInfo() {
    Text(
        text = stringResource(R.string.questions_info),
        modifier = Modifier
            .padding(bottom = DepSpacing.spacing32),
        style = DepTypography.bodyStyle1
    )
}

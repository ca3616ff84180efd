/*
 * Shows the questions heading from a string resource in the subtitle style. Top and bottom padding
 * from the spacing scale separate it from neighbouring content, and side insets are left to the
 * enclosing layout.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import androidx.compose.foundation.layout.padding

@Composable
fun renderQuestionsTitle() {
    Text(
        text = stringResource(R.string.questions),
        modifier = Modifier
            .padding(top = DepSpacing.spacing20, bottom = DepSpacing.spacing10),
        style = DepTypography.subTitle2
    )
}

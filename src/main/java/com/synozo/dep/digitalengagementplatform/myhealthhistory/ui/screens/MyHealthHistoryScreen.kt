package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import androidx.compose.material.icons.filled.ArrowDropDown

/**
 * Typed with a RowScope receiver so it fits row-content slots, such as button content. uppercase()
 * uses the invariant locale, so the label does not change with the device language.
 */
private val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel".uppercase(),
        style = TextStyle(
            color = DepColors.primaryBlue,
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.SemiBold
        )
    )
}
/**
 * Styled the same as cancelButtonLambda; change both together so the two buttons match.
 */
private val okButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Ok".uppercase(),
        style = TextStyle(
            color = DepColors.primaryBlue,
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.SemiBold
        )
    )
}
/**
 * Label, then a spacing16 gap, then an icon capped to spacing18 height. The icon has a null
 * content description, so screen readers announce only the label.
 */
private val membersButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.members),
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
/**
 * Title and body of the read-more text, both taken from string resources.
 */
private val readMoreTitleLambda: @Composable () -> Unit = {
    androidx.compose.material.Text(
        text = stringResource(id = R.string.hh_read_more_title),
        style = DepTypography.titleStyle4
    )
}
private val readMoreTextLambda: @Composable () -> Unit = {
    androidx.compose.material.Text(
        text = stringResource(id = R.string.hh_read_more_text),
        style = DepTypography.bodyStyle2
    )
}

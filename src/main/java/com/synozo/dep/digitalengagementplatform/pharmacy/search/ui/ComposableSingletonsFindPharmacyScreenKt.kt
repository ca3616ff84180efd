/*
 * Stores six composable lambdas as fields of one object, each drawing fixed text, an icon, or
 * both, using the shared DepColors and DepTypography styles. Text comes from string resources or
 * literals, and icons come from the Material set or a drawable resource. Two of the lambdas take a
 * RowScope receiver, so they can only be invoked inside a row scope, where their children are laid
 * out horizontally.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

/**
 * Composable lambdas shared by the find-pharmacy screen.
 */
public object `ComposableSingletons$FindPharmacyScreenKt` {
  /**
   * Shows the prompt string resource in body style 2 with no colour given, so the colour comes
   * from the Text default.
   */
  internal val lambda_1: @Composable () -> Unit = {
                Text(
                    style = DepTypography.bodyStyle2,
                    text = stringResource(id = R.string.enter_citystate_or_zip)
                )
  }

  /**
   * Grey search icon with a null content description, so accessibility services skip it.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = Color.Gray)
  }

  /**
   * The RowScope receiver places the location icon and its label side by side, both in medium
   * blue, with the 4 dp start padding separating the label from the icon.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
                    Icon(
                        painter = painterResource(id = R.drawable.location_icon),
                        contentDescription = "search icon",
                        tint = DepColors.mediumBlue
                    )
                    Text(
                        text = stringResource(id = R.string.pcp_search_use_my_current_location),
                        modifier = Modifier
                            .padding(start = 4.dp),
                        color = DepColors.mediumBlue,
                        style = DepTypography.bodyStyle1,
                        fontWeight = FontWeight.Bold
                    )
  }

  /**
   * Uses a hard-coded English literal rather than a string resource, so this label is not
   * localized like the others.
   */
  internal val lambda_4: @Composable () -> Unit = {
                Text(
                    color = Color.White,
                    style = DepTypography.labelStyle1,
                    text = "Show only 24-hour pharmacy"
                )
  }

  /**
   * White title-style text for the retry label, drawn inside the row scope supplied by its
   * receiver.
   */
  internal val lambda_5: @Composable RowScope.() -> Unit = {
    Text(
                    text = stringResource(id = R.string.try_again),
                    color = Color.White,
                    style = DepTypography.titleStyle4
                )
  }

  /**
   * Body-style text drawn in the hint colour.
   */
  internal val lambda_6: @Composable () -> Unit = {
                Text(
                    text = "",
                    style = DepTypography.bodyStyle1,
                    color = DepColors.hintText
                )
  }
}

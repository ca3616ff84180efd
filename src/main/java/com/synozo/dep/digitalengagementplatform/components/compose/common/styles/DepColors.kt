/*
 * Exposes the app's named color resources to Jetpack Compose code as properties of one object.
 * Each getter calls colorResource on every read instead of caching, so the color follows the
 * current Context's resources, including configuration-qualified variants such as night-mode
 * colors.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.synozo.android.providerfinderil.R

/**
 * Every getter is marked Composable, so these colors can only be read inside a composable
 * function; outside composition the R.color ids have to be resolved through a Context.
 */
object DepColors {
    /**
     * R is imported from the com.synozo.android.providerfinderil package, so these ids refer to
     * that namespace's color resources.
     */
    val alabaster @Composable get() = colorResource(R.color.alabaster)
    val ateneoBlue @Composable get() = colorResource(R.color.ateneoBlue)
    val backgroundGrey @Composable get() = colorResource(R.color.backgroundGrey)
    val darkBlue @Composable get() = colorResource(R.color.darkBlue)
    val dividerGrey @Composable get() = colorResource(R.color.dividerGrey)
    val dividerGrey2 @Composable get() = colorResource(R.color.dividerGrey2)
    val defaultGrey @Composable get() = colorResource(R.color.defaultGrey)
    val defaultGrey2 @Composable get() = colorResource(R.color.defaultGrey2)
    /**
     * Resolves the listItemPressed resource rather than one matching its own name, so editing
     * listItemPressed also changes this color.
     */
    val disabledButtonGray @Composable get() = colorResource(R.color.listItemPressed)
    val green @Composable get() = colorResource(R.color.green)
    val hintText @Composable get() = colorResource(R.color.hintText)
    val lightGrey2 @Composable get() = colorResource(R.color.lightGrey2)
    val lineRule @Composable get() = colorResource(R.color.lineRule)
    val mediumBlue @Composable get() = colorResource(R.color.mediumBlue)
    val mediumPurple @Composable get() = colorResource(R.color.mediumPurple)
    val messageGrey @Composable get() = colorResource(R.color.messageGrey)
    val mineShaft @Composable get() = colorResource(R.color.mineShaft)
    val navyBlue @Composable get() = colorResource(R.color.navyBlue)
    val primaryBlue @Composable get() = colorResource(R.color.primaryBlue)
    val primaryButtonDark @Composable get() = colorResource(R.color.primaryButtonDark)
    val secondaryBlack @Composable get() = colorResource(R.color.secondaryBlack)
    val taupeGrey @Composable get() = colorResource(R.color.taupeGrey)
    val teal @Composable get() = colorResource(R.color.teal)
    val theQueensGrey @Composable get() = colorResource(R.color.theQueensGrey)
    val trueBlue @Composable get() = colorResource(R.color.trueBlue)
    val warmGrey @Composable get() = colorResource(R.color.warmGrey)
}

/*
 * Supplies the app's shared Compose text styles as properties of one singleton object, built from
 * colors in DepColors and sizes in DepTextUnits. Each property has a composable getter and no
 * backing field, so it can be read only during composition and builds a new TextStyle or SpanStyle
 * on every read. TextStyle entries style whole text elements, while SpanStyle entries apply to
 * ranges inside an AnnotatedString.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object DepTypography {

    /**
     * Matches titleStyle4 in color and size (textUnit20) but uses Normal weight where titleStyle4
     * uses Bold.
     */
    val titleStyle1
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit20,
            fontWeight = FontWeight.Normal
        )

    val titleStyle2
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit18,
            fontWeight = FontWeight.Normal
        )

    val titleStyle3
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.Normal
        )

    val titleStyle4
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit20,
            fontWeight = FontWeight.Bold
        )

    val titleStyle5
        @Composable
        get() = TextStyle(
            color = DepColors.defaultGrey,
            fontSize = DepTextUnits.textUnit18,
            fontWeight = FontWeight.Normal
        )

    /**
     * Sets FontFamily.Default explicitly, so merging it onto another style replaces that style's
     * family, whereas entries without a family keep the other style's one.
     */
    val titleStyle6
        @Composable
        get() = TextStyle(
            color = DepColors.defaultGrey,
            fontSize = DepTextUnits.textUnit24,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )


    /**
     * Has bodyStyle1's color and size but no line height, because SpanStyle holds only
     * character-level attributes and line height is paragraph-level.
     */
    val bodySpanStyle1
        @Composable
        get() = SpanStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit14
        )

    val bodyStyle1
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit14,
            lineHeight = DepTextUnits.textUnit22
        )

    val bodyStyle2
        @Composable
        get() = TextStyle(
            color = DepColors.lightGrey2,
            fontSize = DepTextUnits.textUnit16,
            lineHeight = DepTextUnits.textUnit22
        )

    val subTitle1
        @Composable
        get() = TextStyle(
            color = DepColors.theQueensGrey,
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.Normal
        )

    val subTitle2
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.Normal
        )

    /**
     * Uses Medium weight rather than Normal, with a fixed textUnit20 line height for a textUnit14
     * font.
     */
    val title14Normal
        @Composable
        get() = TextStyle(
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            lineHeight = DepTextUnits.textUnit20
        )

    val title16Normal
        @Composable
        get() = TextStyle(
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            lineHeight = DepTextUnits.textUnit24
        )
    /**
     * Sets no color, which leaves it Color.Unspecified, so the color comes from the style it is
     * merged with or from the composable that draws the text.
     */
    val semiBold10 @Composable
    get() = TextStyle(fontSize = DepTextUnits.textUnit10, fontWeight = FontWeight.SemiBold)

    val labelStyle1
        @Composable
        get() = TextStyle(
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.Normal
        )

    /**
     * A SpanStyle, so it can color a single range within an AnnotatedString. buttonStyleBlue3 is
     * the TextStyle counterpart and uses Bold instead of Normal.
     */
    val buttonStyleBlue2
        @Composable
        get() = SpanStyle(
            color = DepColors.mediumBlue,
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.Normal
        )

    val buttonStyleBlue3
        @Composable
        get() = TextStyle(
            color = DepColors.mediumBlue,
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.Bold
        )

    val labelStyle2
        @Composable
        get() = TextStyle(
            color = DepColors.taupeGrey,
            fontSize = DepTextUnits.textUnit16
        )

    /**
     * subTitle3 and subTitle4 are the only italic entries, and they differ in color and size.
     */
    val subTitle3
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit12,
            fontStyle = FontStyle.Italic
        )

    val subTitle4
        @Composable
        get() = TextStyle(
            color = DepColors.taupeGrey,
            fontSize = DepTextUnits.textUnit10,
            fontStyle = FontStyle.Italic
        )

    /**
     * Has the same size and weight as labelStyle1, but as a SpanStyle for ranges inside an
     * AnnotatedString.
     */
    val labelSpanStyle1
        @Composable
        get() = SpanStyle(
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.Normal
        )

    val semiBold16
        @Composable
        get() = TextStyle(
            fontSize = DepTextUnits.textUnit16,
            fontWeight = FontWeight.SemiBold
        )

    /**
     * Matches titleStyle2 in color and size but uses Bold weight instead of Normal.
     */
    val mineShaft18
        @Composable
        get() = TextStyle(
            color = DepColors.mineShaft,
            fontSize = DepTextUnits.textUnit18,
            fontWeight = FontWeight.Bold
        )
}

/*
 * Draws a filled Material button whose content is an optional leading icon, an optional bold label
 * and an optional trailing icon, laid out in a row. PrimaryButton sets fixed enabled and disabled
 * colors from DepColors and hands its text and icons to ButtonContent. ButtonContent draws the
 * label through Body1, a thin wrapper over Text. Because enabled defaults to false, callers must
 * pass enabled = true before clicks reach onClick.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

/**
 * Passes every argument straight to Text and only changes the defaults, such as 14sp and normal
 * weight; with Color.Unspecified, Text takes its color from the surrounding content color, which
 * is the button's content color when drawn inside Button.
 */
@Composable
fun Body1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = FontWeight.Normal,
    fontStyle: FontStyle? = null,
    fontSize: TextUnit = 14.sp,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    return Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

@Composable
fun ButtonContent(buttonText: String, leadingIcon: Painter? = null, trailingIcon: Painter? = null, iconTint: Color? = null) {
    // The 8dp gap only falls between children that are actually drawn, so an icon with empty text
    // gets no gap at all.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon?.let {
            // Without iconTint, the tint falls back to the current content color at the current
            // content alpha, so the icon matches the label.
            Icon(
                painter = it,
                contentDescription = "",
                tint = iconTint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            )
        }
        // Empty text skips the label and its 7dp vertical padding, so an icon-only button takes
        // its height from the icon and the button's minimum size.
        if (buttonText.isNotEmpty()) {
            Body1(
                text = buttonText,
                modifier = Modifier.padding(vertical = 7.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp
            )
        }
        trailingIcon?.let {
            Icon(
                painter = it,
                contentDescription = "",
                tint = iconTint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            )
        }
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    text: String = "",
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null
) {
    // Remembered so that press and ripple state survive recomposition instead of starting from a
    // new source on each pass.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    val disabledBgColor = DepColors.disabledButtonGray
    val buttonColor = DepColors.mediumBlue

    // Content color is white in both states, so only the background changes, to gray, when
    // disabled.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = Color.White,
            disabledBackgroundColor = disabledBgColor,
            disabledContentColor = Color.White
        ),
    ) {
        // No iconTint is passed, so both icons always take the button's white content color.
        ButtonContent(text, leadingIcon, trailingIcon)
    }
}

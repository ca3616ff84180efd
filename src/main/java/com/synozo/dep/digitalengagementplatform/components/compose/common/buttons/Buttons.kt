/*
 * Defines two Material button composables that each show one text label and pass clicks straight
 * to the caller's onClick.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common.buttons

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography

@Composable
fun DialogTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = DepTypography.buttonStyleBlue3,
    onClick: () -> Unit
) {
    // The caller's modifier goes to the TextButton itself, so sizing and padding apply to the
    // whole button, not only the label.
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text = text, style = textStyle)
    }
}

@Composable
fun TransparentButton(text: String, onClick: () -> Unit) {
    // Zero default elevation and a transparent background mean this filled Button shows no shadow
    // or fill at rest.
    Button(
        onClick = onClick,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {
        // Unlike DialogTextButton, the label style is fixed here.
        Text(text = text, style = DepTypography.buttonStyleBlue3)
    }
}

/*
 * Shows a phone number as tappable text that dials it through callPhoneNumber, optionally wrapped
 * in a TTY/TDD label.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber

/**
 * This function will dial the phone number pass in the arguments.
 */
@Composable
fun ClickablePhoneNumber(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    showTty: Boolean = false
) {
    val context = LocalContext.current
    // With showTty true and "1-800-588-2300", the text reads "(TTY/TDD: 1-800-588-2300)", with the
    // label parts in labelSpanStyle1 and the number in buttonStyleBlue2.
    val annotatedText = buildAnnotatedString {
        if (showTty) {
            withStyle(style = DepTypography.labelSpanStyle1) {
                append("(TTY/TDD: ")
            }
        }
        // The PHONE annotation covers only the number, and the pop after it keeps the closing
        // parenthesis outside that annotation.
        pushStringAnnotation("PHONE", phoneNumber)
        withStyle(style = DepTypography.buttonStyleBlue2) {
            append(phoneNumber)
        }
        pop()
        if (showTty) {
            withStyle(style = DepTypography.labelSpanStyle1) {
                append(")")
            }
        }
    }

    // The click handler ignores both the offset and the annotation, so a tap anywhere in the text,
    // label included, dials the number exactly as passed in.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        onClick = {
            context.callPhoneNumber(phoneNumber)
        }
    )
}

@Preview(showBackground = true)
@Composable
fun ClickablePhoneNumberPreview() {
    ClickablePhoneNumber(
        phoneNumber = "1-800-588-2300",
        showTty = true
    )
}

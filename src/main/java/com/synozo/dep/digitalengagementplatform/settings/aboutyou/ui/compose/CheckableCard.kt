/*
 * Draws a full-width card that holds no state of its own. A tap only calls onClick, so the caller
 * must pass the new checked value for the check mark to change.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.synozo.dep.digitalengagementplatform.components.compose.common.DepCard

/** One answer of the about-you screens: a tappable card with its text and a check mark when chosen. */
@Composable
fun checkableCard(text: String, fontStyle: FontStyle = FontStyle.Normal, checked: Boolean, onClick: () -> Unit) {
    // Modifier order matters here: padding comes before clickable, so the 4dp vertical gap around
    // the card lies outside the tap area.
    DepCard(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width left over by the icon, so a long answer
            // wraps instead of pushing the check mark out.
            Text(text = text, modifier = Modifier.weight(1f), fontStyle = fontStyle)
            // The check mark has a null content description, so screen readers do not announce it.
            if (checked) Icon(Icons.Filled.Check, contentDescription = null)
        }
    }
}

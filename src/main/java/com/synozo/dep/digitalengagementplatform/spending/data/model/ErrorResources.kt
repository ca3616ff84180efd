/*
 * Groups an optional painter and two optional texts for error content.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import androidx.compose.ui.graphics.painter.Painter

data class ErrorResources(val imagePainter: Painter?, val mainText: String?, val subText: String?)

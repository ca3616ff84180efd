/*
 * Lays out a phone-contact block in order: an optional title, a styled description, the phone and
 * TTY row drawn by PhoneWithTtyLayout, and then any extra paragraphs whose text is looked up from
 * string resource ids. The function emits its children without its own container, so the caller's
 * layout decides how they stack; the preview wraps them in a Column. Leaving the title empty or
 * the paragraph list empty drops those parts entirely.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.PhoneWithTtyLayout
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.Paragraph

/**
 * The description is an AnnotatedString, so callers can pass styled spans. The TTY row shows by
 * default, so callers that have no TTY number should set showTty to false.
 */
@Composable
fun TransportationPhoneLayout(
    title: String = "",
    description: AnnotatedString,
    phoneNumber: String,
    showTty: Boolean = true,
    ttyNumber: String = "",
    paragraphs: List<Paragraph> = emptyList()
) {
    // When the title is empty, both it and the spacer after it are skipped, so the description's
    // own top padding becomes the first gap.
    if (title.isNotEmpty()) {
        Text(
            text = title,
            style = DepTypography.titleStyle3,
            modifier = Modifier
                .padding(top = DepSpacing.spacing4),
        )
        // The gap between the title and the description is this spacer plus the description's top
        // padding, which is two spacing4 steps in total.
        Spacer(modifier = Modifier.height(DepSpacing.spacing4))
    }
    Text(
        text = description,
        style = DepTypography.bodyStyle1,
        modifier = Modifier
            .padding(top = DepSpacing.spacing4),
    )
    Spacer(modifier = Modifier.height(16.dp))
    PhoneWithTtyLayout(
        phoneNumber = phoneNumber,
        showTty = showTty,
        ttyNumber = ttyNumber
    )
    // Each paragraph's content is a string resource id that is resolved here. Every paragraph gets
    // spacing12 of top padding, so two paragraphs give two equal gaps.
    paragraphs.takeIf { it.isNotEmpty() }?.forEach {
            Text(
                text = stringResource(id = it.content),
                style = DepTypography.bodyStyle1,
                modifier = Modifier
                    .padding(top = DepSpacing.spacing12),
            )
    }
}

@Preview(showBackground = false)
@Composable
fun TransportationPhoneLayoutPreview() {
    // The Column is needed because the layout emits several sibling elements with no container of
    // its own.
    Column {
        TransportationPhoneLayout(
            title = stringResource(id = R.string.modivcare_phone_title),
            description = AnnotatedString(stringResource(id = R.string.mmai_modivcare_phone_desc)),
            phoneNumber = "1-877-831-3148",
            ttyNumber = "1-866-288-3133",
            paragraphs = listOf(Paragraph(R.string.star_modivcare_phone_add_desc1)) )
    }
}

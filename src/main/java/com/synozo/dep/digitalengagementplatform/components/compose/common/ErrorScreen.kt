/*
 * Renders a full-screen error state in Jetpack Compose: an optional illustration, title and
 * message centred in a column, then an optional full-width button beneath them. ErrorScreen owns
 * the outer column, background and caller padding, and hands the three content values to
 * ErrorScreenContent, which skips each null value together with the spacer that follows it. The
 * button and its bottom spacer appear only when buttonText is non-null.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits

/**
 * Defaults are resolved from resources during composition, so leaving a parameter out shows the
 * stock bandage image and texts, while passing null explicitly hides that element.
 */
@Composable
fun ErrorScreen(
  image: Painter? = painterResource(R.drawable.illustration_bandage),
  title: String? = stringResource(R.string.we_re_having_trouble_finding_your_information),
  message: String? = stringResource(R.string.come_back_later_or_try_again),
  buttonText: String? = null,
  padding: PaddingValues = PaddingValues(0.dp),
  onButtonClick: () -> Unit = {}
) {
  Column(
      modifier = Modifier
          .fillMaxSize()
          .background(color = DepColors.alabaster)
          .padding(padding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
        // The weighted child is measured after the button, and fill = false caps it at the
        // remaining height without stretching it, so a long title or message cannot push the
        // button off-screen. Short content keeps its own height, and the Top arrangement then
        // places the button directly below it.
        ErrorScreenContent(
            modifier = Modifier
            .weight(1f, fill = false)
            .fillMaxWidth(),
            image = image,
            title = title,
            message = message
        )
      // With a null buttonText, neither the button nor its trailing spacer is composed, leaving
      // the content alone on screen.
      buttonText?.let {
        Button(
            onClick = { onButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DepSpacing.spacing16),
            colors = ButtonDefaults.buttonColors(backgroundColor = DepColors.darkBlue)
        ) {
          Text(
              text = buttonText.uppercase(),
              modifier = Modifier.padding(DepSpacing.spacing8),
              color = Color.White,
              fontSize = DepTextUnits.textUnit14
          )

        }
        // This spacer sits inside the let block, so the 30-unit gap below the button exists only
        // when the button does.
        Spacer(modifier = Modifier.height(DepSpacing.spacing30))
      }
  }
}

@Composable
private fun ErrorScreenContent(
    modifier: Modifier = Modifier,
    image: Painter?,
    title: String?,
    message: String?
) {
    Column(
        modifier = modifier
            .padding(start = DepSpacing.spacing30, end = DepSpacing.spacing30)
            .testTag("error_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        image?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .size(150.dp)
                    .testTag("error_image")
            )
            // Each element's following spacer sits in the same null check, so a missing element
            // leaves no stray gap.
            Spacer(modifier = Modifier.height(DepSpacing.spacing30))
        }

        title?.let {
            Text(
                text = it,
                color = DepColors.mineShaft,
                fontSize = DepTextUnits.textUnit20,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(DepSpacing.spacing16))
        }

        message?.let {
            Text(
                text = it,
                color = DepColors.secondaryBlack,
                fontSize = DepTextUnits.textUnit16,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Supplying only buttonText lets the preview show the default image and texts together with the
 * button.
 */
@Composable
@Preview(showBackground = true)
fun ErrorScreenPreview() {
  ErrorScreen(
      buttonText = stringResource(
          R.string.try_again
      )
  )
}

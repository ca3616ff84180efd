/*
 * Builds a card that always shows its main content and opens or closes an extra section with
 * animation. One remembered boolean drives three things: the action text's label, the arrow's
 * rotation through a transition, and ExpandableContent, which animates the extra section's height
 * and opacity. The action text and the arrow both flip that same boolean, so either one toggles
 * the card. Every animation here uses a 450 ms tween, so the arrow and the section move together.
 */
package com.synozo.dep.digitalengagementplatform.components.compose.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors

/**
 * An expandable card component that can show and hide additional content.
 *
 * The expandable card consists of a collapsed content view and an expanded content view.
 * When expanded, the card smoothly animates the additional content with vertical expansion.
 * A clickable call-to-action and an animated arrow indicate the expansion state.
 *
 * @param content collapsed content shown as the basic card body
 * @param expandedContent content shown below the main content when expanded
 * @param padding padding passed to the card
 */
@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    expandActionText: String,
    collapseActionText: String,
    content: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
    padding: PaddingValues = PaddingValues(start = 8.dp, end = 8.dp, bottom = 10.dp)
) {
    // This is the card's only state: false means collapsed. It is kept in remember, so it survives
    // recomposition but resets if the card leaves the composition.
    var expandedState by remember {
        mutableStateOf(false)
    }

    val transitionState =
        remember {
            MutableTransitionState(expandedState).apply {
                targetState = !expandedState
            }
        }
    // Runs on every recomposition. It overwrites the target set in apply above with the latest
    // expandedState, so the transition starts whenever the flag changes.
    transitionState.targetState = expandedState

    val transition = updateTransition(transitionState, label = "transition")
    // Maps the boolean to an angle over 450 ms. Expanded gives 0 degrees and collapsed gives 180,
    // so each toggle swings the arrow half a turn.
    val rotationDegreeTransition =
        transition.animateFloat(
            transitionSpec = { tween(durationMillis = 450) },
            label = "rotationDegreeTransition"
        ) {
            if (it) {
                0f
            } else {
                180f
            }
        }

    // The arrow is a later child of this Box, so it is drawn over the card rather than stacked
    // below it.
    Box(
        modifier =
            Modifier
                .background(DepColors.alabaster)
                .padding(top = 30.dp)
    ) {
        DepCard(padding = padding) {
            Column(
                modifier = Modifier.padding(bottom = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
                // Sits between the main content and the divider, so the section grows out beneath
                // the content and pushes the divider and action text down.
                ExpandableContent(
                    isExpanded = expandedState,
                    expandedContent = expandedContent
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = DepColors.lineRule,
                    thickness = 1.dp
                )
                // The label follows expandedState: it shows the collapse text while open and the
                // expand text while closed.
                Text(
                    text = if (expandedState) collapseActionText else expandActionText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            expandedState = !expandedState
                        }
                        .padding(top = 10.dp, bottom = 12.dp),
                    color = DepColors.mediumBlue,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Gets the animated angle, which is read as the transition runs, so the arrow redraws
        // during the animation. Its click toggles the same state as the text does.
        CardArrow(
            degrees = rotationDegreeTransition.value,
            onClick = {
                expandedState = !expandedState
            }
        )
    }
}

/**
 * Draws the ic_collapse drawable rotated by the given angle. It holds no state and leaves toggling
 * to the caller's onClick.
 */
@Composable
fun CardArrow(
    degrees: Float,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(id = R.drawable.ic_collapse),
        contentDescription = "Expandable Arrow",
        modifier = Modifier
            .rotate(degrees = degrees)
            .clickable { onClick() }
    )
}

@Composable
@Preview(showBackground = true, name = "Expandable Card")
fun ExpandableCardPreview() {
    // Reads the labels from string resources, because the card itself takes only plain strings.
    val showMore = stringResource(id = R.string.show_more_details)
    val showLess = stringResource(id = R.string.show_less_details)
    ExpandableCard(
        expandActionText = showMore,
        collapseActionText = showLess,
        content = {
            Text(
                text = "Content",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            )
        },
        expandedContent = {
            Text(
                text = "Expanded Content",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
    )
}

@Composable
fun ExpandableContent(
    isExpanded: Boolean,
    expandedContent: @Composable () -> Unit
) {
    // Both transitions are remembered, so the same objects are reused on each recomposition. The
    // enter transition grows the height while fading from 0.3 alpha to full, and both take 450 ms
    // to match the arrow's rotation.
    val enterTransition = remember {
        expandVertically(animationSpec = tween(450)) +
            fadeIn(
                animationSpec = tween(450),
                initialAlpha = 0.3f
            )
    }
    val exitTransition = remember {
        shrinkVertically(animationSpec = tween(450)) +
            fadeOut(
                animationSpec = tween(450)
            )
    }
    // When visible turns false, the content stays composed while it shrinks and fades out, and is
    // removed only once the exit animation ends.
    AnimatedVisibility(
        visible = isExpanded,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            expandedContent()
        }
    }
}

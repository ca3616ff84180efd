/*
 * Builds the health-history home screen: an info banner, an optional member switcher and two cells
 * that hand navigation back to the caller. MyHealthHistoryScreen owns one Boolean state that
 * controls the member dialog. MemberInfo's button sets it to true, and MemberDialog reads it and
 * sets it back to false. Inside the dialog, MemberItems tracks the highlighted row by index, while
 * MemberDialog keeps the pending HealthHistory. The caller's onMemberSelected receives that
 * pending member only when OK is pressed. MyHealthBanner keeps its own flag for a separate info
 * dialog.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.synozo.dep.digitalengagementplatform.components.compose.common.ClickableBanner
import com.synozo.dep.digitalengagementplatform.components.compose.common.ClickableCell
import com.synozo.dep.digitalengagementplatform.components.compose.common.StyledText
import com.synozo.dep.digitalengagementplatform.components.compose.common.buttons.DialogTextButton
import com.synozo.dep.digitalengagementplatform.components.compose.common.utils.StringUtils
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.HealthHistory
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Button content for Cancel and Ok: an uppercased word in semibold primary blue, typed as a
 * RowScope lambda so it can be placed directly inside a button row.
 */
private val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel".uppercase(),
        style = TextStyle(
            color = DepColors.primaryBlue,
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.SemiBold
        )
    )
}
private val okButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Ok".uppercase(),
        style = TextStyle(
            color = DepColors.primaryBlue,
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.SemiBold
        )
    )
}
/**
 * Members label followed by a dropdown arrow, spaced for a RowScope button.
 */
private val membersButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.members),
        style = TextStyle(
            fontSize = DepTextUnits.textUnit14,
            fontWeight = FontWeight.Bold
        )
    )
    Spacer(Modifier.width(DepSpacing.spacing16))
    Icon(
        imageVector = Icons.Filled.ArrowDropDown,
        contentDescription = null,
        modifier = Modifier.height(DepSpacing.spacing18)
    )
}
/**
 * Title and body text for the read-more content, taken from string resources.
 */
private val readMoreTitleLambda: @Composable () -> Unit = {
    androidx.compose.material.Text(
        text = stringResource(id = R.string.hh_read_more_title),
        style = DepTypography.titleStyle4
    )
}
private val readMoreTextLambda: @Composable () -> Unit = {
    androidx.compose.material.Text(
        text = stringResource(id = R.string.hh_read_more_text),
        style = DepTypography.bodyStyle2
    )
}

@Composable
fun MyHealthHistoryScreen(
    modifier: Modifier = Modifier,
    onProvidersClick: () -> Unit = {},
    onTestResultsClick: () -> Unit = {},
    onMemberSelected: (HealthHistory) -> Unit = { _ -> },
    history: HealthHistory?,
    list: List<HealthHistory> = emptyList(),
) {
    // Whether the member dialog is open. remember keeps it across recompositions but not across
    // configuration changes.
    val screen = remember { mutableStateOf(false) }
    // The dialog is composed whenever a current member exists, but only MemberInfo's button opens
    // it, and that button appears only when there is more than one member.
    if (history != null) {
        MemberDialog(showDialog = screen, list = list, history = history, onMemberClick = onMemberSelected)
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = DepColors.alabaster),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MyHealthBanner()
        // A single member, or none, hides the switcher, because there is nobody else to switch to.
        if (list.size > 1) {
            if (history != null) {
                // Passes the full name as firstName and the formatted date of birth as lastName.
                // For example, 2012-12-12 becomes "12/12/2012", and a null date of birth passes
                // null, so MemberInfo shows a taller spacer instead.
                MemberInfo(
                    firstName = history.fullName,
                    lastName = history.dateOfBirth?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
                    selected = screen
                )
            }
        }
        Spacer(modifier = Modifier.size(DepSpacing.spacing24))
        ClickableCell(
            {
                // uppercase() with no argument uses the device's default locale. weight(1f) lets
                // the title take the row width the icon leaves free.
                Text(
                    text = stringResource(
                        R.string.doctor_visits_reported_services_title,
                    ).uppercase(),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = DepColors.secondaryBlack,
                        fontSize = DepTextUnits.textUnit16,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            },
            icon = R.drawable.providers,
            onClick = { onProvidersClick() },
        )
        ClickableCell(
            {
                // Uppercased with Locale.ROOT, so the result does not change with the device
                // language.
                Text(
                    text = stringResource(R.string.test_results_title).uppercase(Locale.ROOT),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = DepColors.secondaryBlack,
                        fontSize = DepTextUnits.textUnit16,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            },
            icon = R.drawable.test_result,
            onClick = { onTestResultsClick() },
        )
    }
}

@Composable
private fun MemberDialog(
    showDialog: MutableState<Boolean>,
    list: List<HealthHistory>,
    history: HealthHistory,
    onMemberClick: (HealthHistory) -> Unit = { _ -> },
) {
    // Pending choice, kept apart from the caller's state; onMemberClick only receives it when OK
    // is pressed. It is keyed on showDialog and history, so each opening starts again from the
    // current member.
    var selectedOption by remember(showDialog.value, history) { mutableStateOf(history) }
    // The Dialog is composed only while the flag is true. Back or an outside tap closes it without
    // calling onMemberClick.
    if (showDialog.value) {
        Dialog(
            onDismissRequest = {
                showDialog.value = false
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = DepColors.darkBlue),
                ) {
                    Text(
                        text = stringResource(R.string.select_a_member),
                        modifier = Modifier
                            .padding(
                                start = DepSpacing.spacing20,
                                top = DepSpacing.spacing30,
                                bottom = DepSpacing.spacing24,
                            ),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = DepTextUnits.textUnit20,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
                // indexOf uses equals and returns the first match, or -1 when history is not in
                // the list, in which case no radio starts selected. The Dialog content leaves
                // composition when closed, so MemberItems' remembered index starts again from here
                // each time it opens.
                MemberItems(
                    members = list,
                    selectedIndex = list.indexOf(history),
                    contentPadding = PaddingValues(
                        top = DepSpacing.spacing16,
                        bottom = DepSpacing.spacing16,
                    ),
                    onOptionSelected = { selected ->
                        selectedOption = selected
                    },
                )
                Spacer(modifier = Modifier.height(DepSpacing.spacing16))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Cancel only closes the dialog. The pending choice is thrown away because
                    // selectedOption is keyed on the flag and resets when it flips.
                    TextButton(
                        onClick = { showDialog.value = false },
                    ) {
                        Text(text = stringResource(R.string.cancel))
                    }
                    // OK hands over the pending member even when it is unchanged, so onMemberClick
                    // can receive the current member again.
                    TextButton(onClick = {
                        onMemberClick(selectedOption)
                        showDialog.value = false
                    }) {
                        Text(text = stringResource(R.string.ok))
                    }
                }
            }
        }
    }
}

/**
 * The caller passes the full name as firstName and the formatted date of birth, or null, as
 * lastName.
 */
@Composable
private fun MemberInfo(
    firstName: String,
    lastName: String?,
    selected: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        Spacer(modifier = Modifier.height(DepSpacing.spacing16))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = DepSpacing.spacing24, end = DepSpacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.viewing_as),
                style = TextStyle(
                    color = DepColors.taupeGrey,
                    fontSize = DepTextUnits.textUnit16,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // Opens the member dialog by setting the flag shared with MemberDialog; elevation is
            // zero when resting and when pressed.
            Button(
                modifier = Modifier.testTag("members_button_tag"),
                contentPadding = PaddingValues(
                    start = DepSpacing.spacing24,
                    top = DepSpacing.spacing8,
                    end = DepSpacing.spacing14,
                    bottom = DepSpacing.spacing8,
                ),
                shape = RoundedCornerShape(DepSpacing.spacing16),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DepColors.primaryBlue,
                    contentColor = Color.Black,
                ),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = DepSpacing.spacing0,
                    pressedElevation = DepSpacing.spacing0,
                ),
                onClick = { selected.value = true },
            ) {
                Text(text = stringResource(R.string.members))
            }
        }
        Spacer(modifier = Modifier.height(DepSpacing.spacing4))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = DepSpacing.spacing20, end = DepSpacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Small arrow drawn before the member's name, offset by a spacer.
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.size(DepSpacing.spacing16),
                tint = Color.Black,
            )
            Spacer(modifier = Modifier.width(DepSpacing.spacing10))
            Text(
                text = firstName,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = DepTextUnits.textUnit22,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
        Spacer(modifier = Modifier.height(DepSpacing.spacing4))
        // let returns the Spacer's Unit, which is not null, so the elvis branch runs only when
        // lastName is null. A date gives the text plus an 8 spacer; no date gives a single 20
        // spacer.
        lastName?.let {
            Text(
                text = lastName, modifier = Modifier.padding(start = 50.dp),
                style = TextStyle(
                    color = DepColors.hintText,
                    fontSize = DepTextUnits.textUnit14,
                    fontWeight = FontWeight.Normal,
                ),
            )
            Spacer(modifier = Modifier.height(DepSpacing.spacing8))
        } ?: Spacer(modifier = Modifier.height(DepSpacing.spacing20))
    }
}

/**
 * Sample data: one entry with a very long first name, then 50 more, so 51 members. The list is
 * larger than one, so the switcher shows, with list[0] as the current member.
 */
@Composable
fun MyHealthHistoryScreenPreview() {
    val list = ArrayList<HealthHistory>()
    list.add(
        HealthHistory(
            "0",
            firstName = "dstyfuvvsdibfsadjbfdbshfijosdfhaudsfivdshfvugdsifvidbfjbsfhidsfs",
            lastName = "Doe",
            dateOfBirth = LocalDate.of(2012, 12, 12),
        ),
    )
    for (i in 1..50) {
        list.add(
            HealthHistory(
                i.toString(),
                firstName = "Jane$i",
                lastName = "Doe$i",
                dateOfBirth = LocalDate.of(2012, 12, 12),
            ),
        )
    }
    MyHealthHistoryScreen(history = list[0], list = list)
}

/**
 * index defaults to -2, so even with MemberItems' default selectedIndex of -1, a row without an
 * index is never shown as selected.
 */
@Composable
private fun MemberItem(
    modifier: Modifier = Modifier,
    index: Int = -2,
    history: HealthHistory,
    enabled: Boolean = true,
    selectedIndex: MutableState<Int>,
    onOptionSelected: (HealthHistory) -> Unit,
) {
    // Every row reads the same MutableState, so changing it recomposes all rows, and only the row
    // whose index matches shows as selected.
    val isSelect = index == selectedIndex.value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = isSelect,
                onClick = {
                    selectedIndex.value = index
                    onOptionSelected(history)
                },
            ),
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = DepSpacing.spacing16, vertical = DepSpacing.spacing12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the name column all width the radio and spacer leave. maxLines = 2
            // wraps long names, such as the preview's first entry, onto at most two lines.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = history.fullName,
                    maxLines = 2,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = DepTextUnits.textUnit16,
                        fontWeight = FontWeight.Normal,
                    ),
                )

                Spacer(modifier = Modifier.height(DepSpacing.spacing4))
                // The date-of-birth line is left out entirely when the date is null.
                history.dateOfBirth?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
                    ?.let {
                        Text(
                            text = stringResource(R.string.date_of_birth) + ": $it",
                            style = TextStyle(
                                color = DepColors.hintText,
                                fontSize = DepTextUnits.textUnit10,
                                fontWeight = FontWeight.Normal,
                            ),
                        )
                    }
            }
            Spacer(modifier = Modifier.width(DepSpacing.spacing16))
            // enabled affects only the radio; the row's selectable modifier stays clickable either
            // way.
            RadioButton(
                selected = index == selectedIndex.value,
                modifier = Modifier.size(DepSpacing.spacing20),
                colors = RadioButtonDefaults.colors(
                    selectedColor = DepColors.darkBlue,
                    unselectedColor = DepColors.dividerGrey,
                ),
                onClick = {
                    selectedIndex.value = index
                    onOptionSelected(history)
                },
                enabled = enabled,
            )
        }
        Divider(color = DepColors.dividerGrey)
    }
}

/**
 * Shows members in a scrolling list with one radio choice. selectedIndex is the first highlighted
 * row, and onOptionSelected reports each tap.
 */
@Composable
fun MemberItems(
    members: List<HealthHistory>,
    selectedIndex: Int = -1,
    contentPadding: PaddingValues = PaddingValues(DepSpacing.spacing0),
    onOptionSelected: (HealthHistory) -> Unit,
) {
    // Remembered without a key, so a new selectedIndex argument is ignored while this list stays
    // composed.
    val value = remember { mutableStateOf(selectedIndex) }
    val listState = rememberLazyListState()
    // The list grows up to 330dp plus its vertical content padding, then scrolls.
    val maxHeight = 330.dp + contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("members_list_tag")
            .heightIn(max = maxHeight),
        state = listState,
        contentPadding = contentPadding,
    ) {
        // Items are keyed by position; each row gets its index and member, and all rows share the
        // same selection state.
        itemsIndexed(
            items = members,
            itemContent = { index, contree ->
                MemberItem(
                    modifier = Modifier.fillMaxWidth(),
                    index = index,
                    history = contree,
                    selectedIndex = value,
                    onOptionSelected = onOptionSelected,
                )
            },
        )
    }
}

/**
 * An info banner that opens a dialog when tapped. The dialog closes on OK, on back, or on an
 * outside tap, and each of these resets the local flag.
 */
@Composable
fun MyHealthBanner() {
    val showModalBottomSheet = remember { mutableStateOf(false) }
    // Builds the banner string with StringUtils.applyStyles, passing the banner_text_styled
    // resource with a SemiBold span and the current Context.
    val bannerText = with(StringUtils) { stringResource(R.string.banner_text).applyStyles(
        listOf(
            StyledText(
                R.string.banner_text_styled,
                SpanStyle(fontWeight = FontWeight.SemiBold),
            ),
        ),
        LocalContext.current,
    ) }

    ClickableBanner(
        text = bannerText,
        onClick = {
            showModalBottomSheet.value = true
        },
    )

    // The AlertDialog exists only while the flag is true; the banner's click is the only thing
    // that sets it.
    if (showModalBottomSheet.value) {
        AlertDialog(
            shape = MaterialTheme.shapes.medium,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            ),
            onDismissRequest = {
                showModalBottomSheet.value = false
            },
            confirmButton = {
                DialogTextButton(
                    text = stringResource(R.string.ok),
                    onClick = { showModalBottomSheet.value = false },
                )
            },
            title = {
                Text(text = stringResource(R.string.banner_dialog_title))
            },
            text = {
                Text(text = stringResource(R.string.banner_dialog_text))
            },
        )
    }
}

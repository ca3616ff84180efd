/*
 * Renders a member's prescription fill history in Compose: a header naming the member being
 * viewed, then either an empty-state screen or a lazy list of that member's prescriptions.
 * PrescriptionHistoryScreen is the entry point. It takes the chosen member and the full member
 * list, and passes selection changes out through onMemberSelected without storing them. Member
 * switching runs from MemberSelectButton through MemberSelectDialog and MemberItems to MemberItem.
 * A shared MutableState index marks the radio choice, while the dialog holds a pending member
 * until it is confirmed. Cost details are shown by PrescriptionDetailsDialog, whose visibility
 * flag belongs to its caller.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.MemberPrescription
import com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model.PrescriptionInformation

/**
 * One selectable row of the member picker. The row counts as selected when its index equals
 * selectedIndex.value. Tapping the outer Column or the radio button writes this row's index into
 * that shared state, which unselects every sibling that reads the same state, and then reports the
 * member. The index default of -2 differs from the -1 default in MemberItems, so a row built with
 * both defaults never shows as selected.
 */
@Composable
private fun MemberItem(
    modifier: Modifier = Modifier,
    index: Int = -2,
    member: MemberPrescription,
    enabled: Boolean = true,
    selectedIndex: MutableState<Int>,
    onMemberSelected: (MemberPrescription) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .selectable(
            selected = (index == selectedIndex.value),
            onClick = {
                selectedIndex.value = index
                onMemberSelected(member)
            }
        )
) {
    // The caller's modifier is applied to this inner Row, not to the outer selectable Column.
    // Padding passed in therefore shrinks the content but not the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DepSpacing.spacing16, vertical = DepSpacing.spacing12),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all width left after the spacer and the fixed 20dp radio
        // button. Long names wrap to at most two lines instead of pushing the button off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = member.memberName,
                maxLines = 2,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = DepTextUnits.textUnit16,
                    fontWeight = FontWeight.Normal
                )
            )
            Spacer(modifier = Modifier.height(DepSpacing.spacing4))
            // The label comes from a string resource and the birth date is appended exactly as
            // stored; no date formatting happens here.
            Text(
                text = "${stringResource(id = R.string.date_of_birth)}: ${member.memberDateOfBirth}",
                style = TextStyle(
                    color = DepColors.hintText,
                    fontSize = DepTextUnits.textUnit10,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        Spacer(modifier = Modifier.width(DepSpacing.spacing16))
        // enabled affects only this button; the surrounding selectable Column stays clickable
        // whatever its value.
        RadioButton(
            selected = (index == selectedIndex.value),
            onClick = {
                selectedIndex.value = index
                onMemberSelected(member)
            },
            modifier = Modifier.size(size = DepSpacing.spacing20),
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = DepColors.darkBlue,
                unselectedColor = DepColors.dividerGrey
            )
        )
    }
    // The divider is inside the selectable Column, so it belongs to the row's tap area.
    Divider(color = DepColors.dividerGrey)
}

/**
 * Lazy list of MemberItem rows that all share one selection state. selectedIndex seeds that state
 * once, on first composition; later changes to the parameter do not reset it while this composable
 * stays composed. Example: with three members and selectedIndex 1, the second row starts checked;
 * tapping the third sets the state to 2 and calls onMemberSelected with the third member.
 */
@Composable
private fun MemberItems(
    members: List<MemberPrescription>,
    selectedIndex: Int = -1,
    contentPadding: PaddingValues = PaddingValues(all = DepSpacing.spacing0),
    onMemberSelected: (MemberPrescription) -> Unit
) {
    val listState = rememberLazyListState()
    val selected = remember { mutableStateOf(selectedIndex) }
    // The vertical content padding is added on top of 330dp so it never eats into that space. With
    // the dialog's 16dp top and bottom padding, the list is at least 362dp tall.
    val listHeight =
        (330.dp + contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding())
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = listHeight)
            .testTag("members_list_tag"),
        state = listState,
        contentPadding = contentPadding
    ) {
        // List position is the selection key, so it must line up with members.indexOf in
        // MemberSelectDialog. Reordering members between compositions would move the check to a
        // different member.
        itemsIndexed(items = members) { index, item ->
            MemberItem(
                index = index,
                member = item,
                selectedIndex = selected,
                onMemberSelected = onMemberSelected
            )
        }
    }
}

/**
 * Name row led by a person icon. The icon has a null content description, so accessibility
 * services read only the name.
 */
@Composable
private fun MemberName(name: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DepSpacing.spacing20,
                end = DepSpacing.spacing16
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Person,
            contentDescription = null,
            modifier = Modifier.size(DepSpacing.spacing16),
            tint = Color.Black
        )
        Spacer(modifier = Modifier.width(DepSpacing.spacing10))
        Text(
            text = name,
            style = TextStyle(
                color = Color.Black,
                fontSize = DepTextUnits.textUnit22,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Button that opens the member picker. showDialog is local state, so the dialog is composed only
 * while the flag is true. The dialog leaves the composition once it writes the flag back to false.
 */
@Composable
private fun MemberSelectButton(
    members: List<MemberPrescription>,
    selectedMember: MemberPrescription,
    onMemberSelected: (MemberPrescription) -> Unit
) {
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        MemberSelectDialog(
            openDialog = showDialog,
            members = members,
            selectedMember = selectedMember,
            onMemberSelected = onMemberSelected
        )
    }
    Button(
        onClick = { showDialog.value = true },
        modifier = Modifier.testTag("members_button_tag"),
        elevation = ButtonDefaults.elevation(
            defaultElevation = DepSpacing.spacing0,
            pressedElevation = DepSpacing.spacing0
        ),
        shape = RoundedCornerShape(DepSpacing.spacing16),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = DepColors.primaryBlue,
            contentColor = Color.Black
        ),
        contentPadding = PaddingValues(
            start = DepSpacing.spacing24,
            top = DepSpacing.spacing8,
            end = DepSpacing.spacing14,
            bottom = DepSpacing.spacing8
        )
    ) {
        Text(text = "")
    }
}

/**
 * Picker dialog that applies a choice only on confirmation. A tapped row is kept in dialogVisible
 * as a pending member. An outside dismissal or the first button closes without calling
 * onMemberSelected; the second button reports the pending member and then closes. Because
 * MemberSelectButton composes this only while openDialog is true, the remembered pending member is
 * dropped on close and reseeded from selectedMember on the next open.
 */
@Composable
private fun MemberSelectDialog(
    openDialog: MutableState<Boolean>,
    members: List<MemberPrescription>,
    selectedMember: MemberPrescription,
    onMemberSelected: (MemberPrescription) -> Unit = {}
) {
    // Holds the pending MemberPrescription, seeded from selectedMember. Confirming without tapping
    // a row therefore reports the current member again.
    val dialogVisible = remember { mutableStateOf(selectedMember) }

    // Nothing is emitted while the flag is false. The Dialog's dismissal writes false into the
    // same state the caller reads, which removes this composable on the next composition.
    if (openDialog.value) {
        Dialog(onDismissRequest = {
            openDialog.value = false
        }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DepColors.darkBlue)
                ) {
                    Text(
                        text = stringResource(R.string.select_a_member),
                        modifier = Modifier.padding(
                            start = DepSpacing.spacing20,
                            top = DepSpacing.spacing30,
                            bottom = DepSpacing.spacing24
                        ),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = DepTextUnits.textUnit20,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // List.indexOf compares with equals(), so the match depends on
                // MemberPrescription's equality. If selectedMember is not in the list, the result
                // is -1 and no row starts checked.
                val indexOf = members.indexOf(selectedMember)
                // Row taps only update the pending member here. The outer onMemberSelected is not
                // called until the confirm button is pressed.
                MemberItems(
                    members = members,
                    selectedIndex = indexOf,
                    contentPadding = PaddingValues(
                        top = DepSpacing.spacing16,
                        bottom = DepSpacing.spacing16
                    ),
                    onMemberSelected = { member ->
                        dialogVisible.value = member
                    }
                )

                Spacer(modifier = Modifier.height(DepSpacing.spacing16))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Closes without reporting the pending member, discarding any row tapped since
                    // the dialog opened.
                    TextButton(onClick = {
                        openDialog.value = false
                    }) {
                        Text(text = "")
                    }
                    // Reports the pending member, even when it equals selectedMember, then clears
                    // the flag so the dialog leaves the composition.
                    TextButton(onClick = {
                        onMemberSelected(dialogVisible.value)
                        openDialog.value = false
                    }) {
                        Text(text = "")
                    }
                }
            }
        }
    }
}

/**
 * Pharmacy row of a prescription card: the pharmacy name above a fill-date line, with an arrow
 * icon on the right. Weights 1f and 0.25f split the row so the text column gets 1/1.25 = 80% of
 * the width and the icon 20%.
 */
@Composable
private fun PharmacyInfoCell(label: String, value: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 28.dp, bottom = 20.dp)
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            Text(text = label, style = DepTypography.titleStyle2)

            Row {
                Text(
                    text = stringResource(R.string.filled_on),
                    modifier = Modifier.padding(end = DepSpacing.spacing2),
                    style = DepTypography.labelStyle1
                )
                // An empty fill date is replaced by a zeroed date placeholder, so the filled-on
                // label is never followed by blank space.
                Text(
                    text = value.ifEmpty {
                        "00/00/0000"
                    },
                    style = DepTypography.labelStyle1
                )
            }
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_right_arrow_blue),
            contentDescription = "",
            modifier = Modifier
                .weight(0.25f)
                .align(Alignment.CenterVertically)
                .padding(bottom = 6.dp),
            tint = DepColors.secondaryBlack
        )
    }
}

/**
 * Public dialog that shows PrescriptionDetailsItem with a single close button. The caller owns
 * openDialog: setting it true shows the dialog. Both an outside dismissal and the button write
 * false back, so the caller sees the closed state on the next composition.
 */
@Composable
fun PrescriptionDetailsDialog(
    openDialog: MutableState<Boolean>,
    selectedPrescription: PrescriptionInformation
) {
    if (openDialog.value) {
        Dialog(onDismissRequest = {
            openDialog.value = false
        }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(bottom = DepSpacing.spacing20)
            ) {
                PrescriptionDetailsItem(selectedPrescription = selectedPrescription)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = DepSpacing.spacing18),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = {
                        openDialog.value = false
                    }) {
                        Text(text = "")
                    }
                }
            }
        }
    }
}

/**
 * Card body for one prescription: a pharmacy cell, a divider, then the prescription cell. Fields
 * pass through unformatted; the empty-value fallbacks live in the two cell composables.
 */
@Composable
fun PharmacyItem(prescriptionInformation: PrescriptionInformation) {
    Column {
        PharmacyInfoCell(
            label = prescriptionInformation.pharmacy,
            value = prescriptionInformation.filledOn
        )

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = DepColors.lineRule
        )

        // The third argument is positional and fills PrescriptionInfoCell's unit parameter, so
        // quantity appears under the quantity title.
        PrescriptionInfoCell(
            label = prescriptionInformation.prescriptionName,
            value = prescriptionInformation.daysSupply,
            prescriptionInformation.quantity
        )
    }
}

/**
 * Full cost breakdown for one prescription: a dark header, the name and fill date, three dollar
 * line items, then a large amount-you-may-owe line. Each amount is formatted through the
 * R.string.dollar resource with the raw model string. No numeric parsing or rounding happens, so
 * "1.600" shows exactly as given.
 */
@Composable
fun PrescriptionDetailsItem(selectedPrescription: PrescriptionInformation) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(bottom = DepSpacing.spacing28)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DepColors.darkBlue)
        ) {
            Text(
                text = stringResource(R.string.prescription_details),
                modifier = Modifier.padding(
                    start = DepSpacing.spacing20,
                    top = DepSpacing.spacing30,
                    bottom = DepSpacing.spacing24
                ),
                style = TextStyle(
                    color = Color.White,
                    fontSize = DepTextUnits.textUnit20,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Spacer(modifier = Modifier.height(DepSpacing.spacing6))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DepSpacing.spacing16, vertical = DepSpacing.spacing8)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = selectedPrescription.prescriptionName,
                        maxLines = 2,
                        style = TextStyle(
                            color = DepColors.defaultGrey,
                            fontSize = DepTextUnits.textUnit18,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Spacer(modifier = Modifier.height(DepSpacing.spacing8))

                    Text(
                        text = stringResource(R.string.filled_on),
                        style = TextStyle(
                            color = DepColors.hintText,
                            fontSize = DepTextUnits.textUnit10,
                            fontWeight = FontWeight.Normal
                        )
                    )
                    Spacer(modifier = Modifier.height(DepSpacing.spacing4))

                    // Unlike PharmacyInfoCell, an empty filledOn is shown as is here, with no
                    // placeholder.
                    Text(
                        text = selectedPrescription.filledOn,
                        style = TextStyle(
                            color = DepColors.defaultGrey,
                            fontSize = DepTextUnits.textUnit18,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
                Spacer(modifier = Modifier.width(DepSpacing.spacing16))
            }
        }

        Spacer(modifier = Modifier.height(DepSpacing.spacing32))
        Column(modifier = Modifier.padding(bottom = DepSpacing.spacing20)) {
            // The three line items take the model strings directly. PrescriptionDetailsLineItem
            // also accepts null and substitutes a value before formatting.
            PrescriptionDetailsLineItem(
                label = stringResource(R.string.total_allowed),
                value = selectedPrescription.totalAllowed
            )
            PrescriptionDetailsLineItem(
                label = stringResource(R.string.paid_by_plan),
                value = selectedPrescription.paidByPlan
            )
            PrescriptionDetailsLineItem(
                label = stringResource(R.string.member_paid),
                value = selectedPrescription.memberPaid
            )
            Spacer(modifier = Modifier.height(DepSpacing.spacing28))
            // Same key/value layout as the line items, but with no divider after it and a larger
            // bold navy value.
            HorizontalKeyValueComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DepSpacing.spacing16),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                key = {
                    Text(text = "")
                },
                value = {
                    Text(
                        text = stringResource(R.string.dollar, selectedPrescription.amountYouMayOwe),
                        style = TextStyle(
                            color = DepColors.navyBlue,
                            fontSize = DepTextUnits.textUnit28,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            )
        }
    }
}

/**
 * Label/value row whose value is formatted as a dollar amount, followed by a divider. A null value
 * is swapped out so the format call always receives a String rather than null.
 */
@Composable
fun PrescriptionDetailsLineItem(label: String, value: String?) {
    HorizontalKeyValueComposable(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DepSpacing.spacing16,
                vertical = DepSpacing.spacing12
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        key = {
            Text(
                text = label,
                style = TextStyle(
                    color = DepColors.taupeGrey,
                    fontSize = DepTextUnits.textUnit12
                )
            )
        },
        value = {
            Text(
                text = stringResource(R.string.dollar, value ?: ""),
                style = TextStyle(
                    color = DepColors.defaultGrey,
                    fontSize = DepTextUnits.textUnit18
                )
            )
        }
    )
    // The divider is emitted after the row in the caller's layout, so every line item ends with a
    // rule, including the last one.
    Divider(color = DepColors.lineRule)
}

/**
 * Entry point for the screen. It renders whatever selectedMember it is given and forwards picker
 * choices without storing them. The caller must recompose it with the chosen member for the header
 * and list to change.
 */
@Composable
fun PrescriptionHistoryScreen(
    modifier: Modifier,
    selectedMember: MemberPrescription,
    members: List<MemberPrescription>,
    onMemberSelected: (MemberPrescription) -> Unit = {}
) {
    // This Spacer is emitted before the Column, in the caller's layout scope rather than inside
    // the Column, so where the 24dp gap lands depends on the parent layout.
    Spacer(modifier = Modifier.size(24.dp))
    Column(modifier = modifier
        .fillMaxSize()
        .background(DepColors.alabaster), horizontalAlignment = Alignment.CenterHorizontally) {
        ViewingMemberHeader(
            prescription = selectedMember,
            members = members,
            onMemberSelected = onMemberSelected
        )
        // Only the selected member's prescriptions are listed; an empty list switches
        // PrescriptionsList to its empty state.
        PrescriptionsList(list = selectedMember.prescriptionInformation)
    }
}


/**
 * Block showing the prescription name, days supply and quantity. An empty name falls back to the
 * not-available string. An empty supply or quantity shows a dash pair, so both columns keep their
 * large 28sp value line.
 */
@Composable
private fun PrescriptionInfoCell(label: String, value: String, unit: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 28.dp)
    ) {
        Text(
            text = stringResource(R.string.prescription_name),
            style = DepTypography.labelStyle1
        )
        Text(
            text = label.ifEmpty {
                // stringResource can be called inside this lambda because the standard library's
                // ifEmpty is inline, so the call stays in the composable's scope.
                stringResource(R.string.not_available)
            },
            style = DepTypography.bodyStyle1
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing10))
        Row {
            Column {
                Text(
                    text = stringResource(R.string.day_supply),
                    style = DepTypography.labelStyle1
                )
                Text(
                    text = value.ifEmpty { "- -" },
                    color = DepColors.navyBlue,
                    fontSize = DepTextUnits.textUnit28,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(modifier = Modifier.width(DepSpacing.spacing24))
            Column {
                Text(
                    text = stringResource(R.string.quantity_title),
                    style = DepTypography.labelStyle1
                )
                Text(
                    text = unit.ifEmpty { "- -" },
                    color = DepColors.navyBlue,
                    fontSize = DepTextUnits.textUnit28,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Shows ErrorScreen when there are no prescriptions, otherwise a lazy list. Example: three
 * prescriptions give four lazy items, one leading item plus one entry per index. Each entry is
 * produced by PrescriptionsListItemContent(list), invoked with the item scope and that index.
 */
@Composable
private fun PrescriptionsList(
    list: List<PrescriptionInformation>
) {
    if (list.isEmpty()) {
        ErrorScreen(
            image = painterResource(id = R.drawable.ic_rx_bottle),
            title = stringResource(id = R.string.no_prescription_history),
            message = stringResource(R.string.when_a_prescription_is_filled)
        )
    } else {
        // The test tag lets UI tests find the list. It is absent in the empty state, where only
        // ErrorScreen is drawn.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .testTag("prescriptions_test_tag")) {
            item {
                Text(text = "")
            }
            // Each entry is a tappable pharmacy cell that opens its full cost breakdown in a dialog.
            itemsIndexed(list) { index, _ ->
                PrescriptionsListItemContent(list).invoke(this, index)
            }
        }
    }
}

/**
 * Screen header on a white background: a title row, the member's name with an icon, then the birth
 * date, followed by a divider.
 */
@Composable
private fun ViewingMemberHeader(
    prescription: MemberPrescription,
    members: List<MemberPrescription>,
    onMemberSelected: (MemberPrescription) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DepSpacing.spacing24,
                    top = DepSpacing.spacing6,
                    end = DepSpacing.spacing16
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.viewing_as),
                style = TextStyle(
                    color = DepColors.navyBlue,
                    fontSize = DepTextUnits.textUnit16,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The picker button appears only when there is more than one member. With a single
            // member, as in the preview below, no switch is offered.
            if (members.size > 1) {
                MemberSelectButton(
                    members = members,
                    selectedMember = prescription,
                    onMemberSelected = onMemberSelected
                )
            }
        }
        Spacer(modifier = Modifier.height(DepSpacing.spacing4))
        MemberName(name = prescription.memberName)
        Spacer(modifier = Modifier.height(DepSpacing.spacing4))
        Text(
            text = prescription.memberDateOfBirth,
            modifier = Modifier.padding(start = 50.dp),
            style = TextStyle(
                color = DepColors.hintText,
                fontSize = DepTextUnits.textUnit14,
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing8))
    }
    // The divider sits outside the white Column, in the parent's layout, directly below the header
    // area.
    Divider()
}

// Use this method to run on Preview mode of Android Studio
@Preview
@Composable
fun PreviewPrescriptionDetailsItem() {
    // Arguments are positional, so each string lands in whichever PrescriptionInformation
    // parameter holds that position. Reordering the constructor's parameters would shift these
    // values, unlike the named arguments in the next preview.
    PrescriptionDetailsItem(
        PrescriptionInformation(
            "01/07/2023",
            "Motrin",
            "30",
            "30.0",
            "Walgreens",
            "30.00",
            "30.00",
            "30.00",
            "30.00"
        )
    )
}

@Preview
@Composable
fun PreviewPrescriptionHistoryScreen() {
    // A single-member list, so the preview renders without the member picker button.
    val list = arrayListOf<MemberPrescription>()
    list.add(
        MemberPrescription(
            memberName = "Jim Bean",
            memberDateOfBirth = "11/11/2002",
            mid = "1234567",
            adultDependent = false,
            prescriptionInformation = listOf(
                PrescriptionInformation(
                    filledOn = "01/06/2023",
                    prescriptionName = "Motrin",
                    daysSupply = "30",
                    quantity = "30.0",
                    pharmacy = "Walgreens",
                    totalAllowed = "8.00",
                    paidByPlan = "5.00",
                    memberPaid = "7.00",
                    amountYouMayOwe = "1.00"
                ),
                PrescriptionInformation(
                    filledOn = "12/05/2023",
                    prescriptionName = "Lorem Ipsum Dolorum Lallo",
                    daysSupply = "30",
                    quantity = "30.0",
                    pharmacy = "Ipsum Lorem Ipsum Dolorum Lallo",
                    totalAllowed = "18.00",
                    paidByPlan = "15.00",
                    memberPaid = "2.00",
                    amountYouMayOwe = "1.600"
                ),
                PrescriptionInformation(
                    filledOn = "01/06/2023",
                    prescriptionName = "Dolem",
                    daysSupply = "30",
                    quantity = "30.0",
                    pharmacy = "Walgreens",
                    totalAllowed = "20.00",
                    paidByPlan = "5.00",
                    memberPaid = "17.00",
                    amountYouMayOwe = "3.00"
                )
            )

        )
    )
    // selectedMember is list[0], the same instance held by members, so MemberSelectDialog's
    // indexOf would find it at position 0.
    PrescriptionHistoryScreen(
        modifier = Modifier,
        members = list,
        selectedMember = list[0]
    )
}

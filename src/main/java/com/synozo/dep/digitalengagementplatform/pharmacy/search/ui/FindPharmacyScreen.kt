/*
 * Builds the pharmacy search screen in Jetpack Compose by choosing what to draw from the view
 * model's search state. Every branch except Error shows the same header: a search field and a
 * current-location button. The typed query lives in one MutableState that the screen creates and
 * hands down through FindPharmacyHeader to PharmacySearchBar. The search bar checks the query with
 * the caller's validateText and only then fires onKeyboardActionClicked. In the Success state the
 * result map is flattened into one list, optionally filtered by the 24-hour switch, and drawn by
 * SearchResultList as rows with directions and call buttons. The empty, error and
 * location-disabled cases share PharmacySearchSection for an icon, a title, a subtitle and an
 * optional button.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.search.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.LoadingDialog
import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.GeoLocation
import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.HourOfOperation
import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.HoursOfOperation
import com.synozo.dep.digitalengagementplatform.pharmacy.search.model.PharmacyUI
import com.synozo.dep.digitalengagementplatform.utils.callPhoneNumber
import com.synozo.dep.digitalengagementplatform.utils.openMaps

/**
 * Stacks a fixed 44 dp top gap, the search bar and the current-location button. The caller owns
 * textState, so the query survives when the screen switches branches and composes a new header.
 */
@Composable
fun FindPharmacyHeader(
    onKeyboardActionClicked: () -> Unit,
    enableLocationButtonClicked: () -> Unit,
    validateText: (String) -> Int?,
    textState: MutableState<String>
) {
    Spacer(modifier = Modifier.height(44.dp))
    // validateText returns a string resource id for an invalid query or null for a valid one, and
    // the bar turns that id into the shown message.
    PharmacySearchBar(onKeyboardActionClicked, validateText, textState = textState)
    UseCurrentLocation(enableLocationButtonClicked)
}

/**
 * Chooses the content from searchResultState and passes each callback through unchanged, so the
 * caller decides what a keyboard submit, a retry or a location tap does.
 */
@Composable
fun FindPharmacyScreen(
    modifier: Modifier,
    paddingValues: PaddingValues,
    searchResultState: PharmacySearchViewModel.SearchResultsState,
    onKeyboardActionClicked: () -> Unit,
    enableLocationButtonClicked: () -> Unit,
    validateText: (String) -> Int?
) {
    // Created above the when, so the same query text reappears after, for example, Loading gives
    // way to Success, even though each branch composes its own header on this one state.
    val textState = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Tapping anywhere outside the search field dismisses the keyboard
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
            .pointerInput(Unit) {
                // pointerInput keyed on Unit installs the tap detector once for the life of this
                // Column instead of restarting it on each recomposition.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (searchResultState) {
            is PharmacySearchViewModel.SearchResultsState.Success -> {
                FindPharmacyHeader(onKeyboardActionClicked, enableLocationButtonClicked, validateText = validateText, textState = textState)
                // With the switch on, only pharmacies open 24 hours are listed.
                var only24Hours by rememberSaveable { mutableStateOf(false) }
                // The switch keeps its own checked flag and reports each change here. Both flags
                // start false and are saveable, so they begin in agreement.
                ShowTwentyFourHoursSwitchSection(onCheckedChanged = { only24Hours = it })
                // values.flatten joins every list in the map into one list in the map's value
                // order, so {1 to [A, B], 2 to [C]} gives [A, B, C]. With the switch on, a
                // pharmacy stays if any one of its days has open24Hours set, so a single such day
                // is enough.
                SearchResultList(searchResultState.data.values.flatten().filter { !only24Hours || it.hoursOfOperation.any { day -> day.open24Hours } })
            }

            // No header is drawn here, so the query cannot be edited. The section's button calls
            // onKeyboardActionClicked, the same callback a valid keyboard submit fires.
            PharmacySearchViewModel.SearchResultsState.Error -> {
                // stringResource has to be called during composition, so both texts are resolved
                // here and passed on as plain strings.
                val title = stringResource(R.string.pharmacy_search_error_title)
                val message = stringResource(R.string.pharmacy_search_error_message)
                PharmacySearchSection(
                    icon = R.drawable.ic_find_care_landing_error_image,
                    title = title,
                    subtitle = message,
                    showButton = true,
                    buttonClick = onKeyboardActionClicked
                )
            }

            PharmacySearchViewModel.SearchResultsState.Loading -> {
                FindPharmacyHeader(onKeyboardActionClicked, enableLocationButtonClicked, validateText = validateText, textState = textState)
                // The header stays composed under the loading dialog, so the query text is still
                // there when loading ends.
                LoadingDialog(stringResource(R.string.loading_pharmacies_message))
            }

            PharmacySearchViewModel.SearchResultsState.LocationDisabled -> {
                FindPharmacyHeader(onKeyboardActionClicked, enableLocationButtonClicked, validateText = validateText, textState = textState)
                // showButton is false, so the only way to act on this prompt is the header's
                // current-location button above it.
                PharmacySearchSection(
                    icon = R.drawable.ic_pharmacy,
                    title = stringResource(R.string.enable_location_title),
                    subtitle = stringResource(R.string.pharmacy_search_location_permission_message),
                    showButton = false
                )
            }

            PharmacySearchViewModel.SearchResultsState.Initial -> {
                // Before any search only the header is drawn, with no result area below it.
                FindPharmacyHeader(onKeyboardActionClicked, enableLocationButtonClicked, validateText = validateText, textState = textState)
            }
        }
    }
}

/**
 * Outlined pill button with a 24 dp icon and a label, both in medium blue. CornerSize(50) is a
 * percentage, so each corner rounds to half the button's height and the ends come out fully round.
 */
@Composable
fun PharmacyActionButton(title: String, icon: Painter, onClickListener: () -> Unit) {
    OutlinedButton(
        onClick = { onClickListener() },
        shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
        border = BorderStroke(1.dp, DepColors.mediumBlue)
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(DepSpacing.spacing24),
            tint = DepColors.mediumBlue
        )

        Spacer(Modifier.width(width = DepSpacing.spacing8))

        Text(
            text = title,
            color = DepColors.mediumBlue,
            style = DepTypography.subTitle2
        )
    }
}

/**
 * The moon icon with plain hours text appears only when the day is both open and open24Hours.
 * Otherwise a bold OPEN or CLOSED prefix comes before the hours, so a day flagged open24Hours but
 * not open still reads CLOSED.
 */
@Composable
fun PharmacyOpenHours(selectedDay: HourOfOperation) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (selectedDay.open && selectedDay.open24Hours) {
            Icon(
                painter = painterResource(R.drawable.ic_waxing_crescent_moon),
                contentDescription = null,
                modifier = Modifier.size(DepSpacing.spacing14),
                tint = DepColors.darkBlue
            )
            Spacer(Modifier.width(width = DepSpacing.spacing6))
            Text(
                text = selectedDay.hourOfOperationString,
                color = DepColors.darkBlue,
                style = DepTypography.bodyStyle1
            )
        } else {
            val pasText = buildAnnotatedString {
                // Exactly one prefix is appended, chosen by selectedDay.open alone. The base label
                // span style is copied so that only the colour and the weight change.
                if (selectedDay.open) withStyle(DepTypography.labelSpanStyle1.copy(color = Color(0, 105, 92), fontWeight = FontWeight.Bold)) { append("OPEN: ") }
                else withStyle(DepTypography.labelSpanStyle1.copy(color = Color.Red, fontWeight = FontWeight.Bold)) { append("CLOSED: ") }
                // The annotation range opened here is closed by pop below, so it covers just the
                // hours text and not the prefix.
                pushStringAnnotation(tag = "PHONE", annotation = selectedDay.hourOfOperationString)
                withStyle(DepTypography.labelSpanStyle1) { append(selectedDay.hourOfOperationString) }
                pop()
            }
            Text(
                text = pasText
            )
        }
    }
}

/**
 * Single-line field built from BasicTextField with the Material decoration box, which needs the
 * experimental opt-in. This lets the field stay white with square bottom corners while colors
 * drive the underline and the error tint. Editing clears any error, and submitting validates,
 * hides the keyboard and then searches only if the text passed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PharmacySearchBar(
    onKeyboardActionClicked: () -> Unit,
    validateText: (String) -> Int?,
    textState: MutableState<String>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        // Delegating to textState means every write here updates the state owned by
        // FindPharmacyScreen.
        var cityState by textState
        // Saveable, so a shown error message survives configuration changes, while the text itself
        // lives in textState.
        var errorText by rememberSaveable { mutableStateOf<String?>(null) }

        // Maps the validation result to its message, or null when the text is valid
        fun validate(text: String) {
            // The write to errorText can be read back at once, and the keyboard action depends on
            // this when it checks the result right after calling validate.
            errorText = validateText(text)
                ?.let { context.resources.getString(it) }
        }

        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            cursorColor = DepColors.mediumBlue,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )

        // One interaction source is shared by indicatorLine and the decoration box, so both react
        // to the same focus state.
        val interactionSource = remember { MutableInteractionSource() }

        val showError = errorText != null

        BasicTextField(
            value = cityState,
            onValueChange = { value ->
                cityState = value
                // Clear the inline error as soon as the user edits the field
                errorText = null
            },
            modifier = with(TextFieldDefaults) {
                // with(TextFieldDefaults) brings indicatorLine, MinWidth and MinHeight into scope.
                // padding comes before indicatorLine, so the underline is inset 24 dp on each
                // side, the same as the text.
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = colors.backgroundColor(enabled = true).value,
                        shape = MaterialTheme.shapes.small.copy(
                            bottomEnd = ZeroCornerSize,
                            bottomStart = ZeroCornerSize
                        )
                    )
                    .padding(horizontal = 24.dp)
                    .indicatorLine(
                        enabled = true,
                        isError = showError,
                        interactionSource = interactionSource,
                        colors = colors
                    )
                    .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
                    .testTag("SEARCH_PHARMACY")
            },
            textStyle = TextStyle(color = DepColors.secondaryBlack),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onAny = {
                validate(cityState)
                focusManager.clearFocus()
                if (errorText == null) {
                    // Reached only when validate left errorText null. If validateText returns an
                    // id, as the preview's always does, Done shows the message and never calls
                    // back.
                    onKeyboardActionClicked()
                }
            }),
            singleLine = true,
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = cityState,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = showError,
                    placeholder = { Text(text = "") },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Search,
                            contentDescription = null
                        )
                    },
                    colors = colors,
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
                )
            }
        )
        // Either the error text or a 30 dp spacer sits below the field, so there is always a gap
        // before the location button.
        if (errorText != null) {
            Text(
                text = errorText.orEmpty(),
                modifier = Modifier.padding(
                    start = DepSpacing.spacing24,
                    top = DepSpacing.spacing8
                ),
                color = MaterialTheme.colors.error,
                style = DepTypography.labelStyle2
            )
        } else {
            Spacer(modifier = Modifier.height(DepSpacing.spacing30))
        }
    }
}

/**
 * One result row: the name, the formatted address, then directions and call buttons side by side.
 * The buttons pass the pharmacy's coordinates to the context extension openMaps and its phone to
 * callPhoneNumber.
 */
@Composable
fun PharmacySearchResultItem(pharmacy: PharmacyUI) {
    // Read during composition because composition locals can't be read inside the onClick lambdas
    // below, which capture this value instead.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DepSpacing.spacing24,
                top = DepSpacing.spacing14,
                end = DepSpacing.spacing32
            ),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalKeyValueComposable(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            key = {
                Text(
                    text = pharmacy.name,
                    style = DepTypography.titleStyle2
                )
            },
            value = {}
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing8))
        Text(
            text = pharmacy.formatAddress,
            style = DepTypography.bodyStyle1
        )
        // The two spacers stack, giving spacing8 plus spacing18 above the action buttons.
        Spacer(modifier = Modifier.height(DepSpacing.spacing8))
        Spacer(modifier = Modifier.height(DepSpacing.spacing18))
        HorizontalKeyValueComposable(
            key = {
                PharmacyActionButton(
                    title = stringResource(R.string.directions),
                    icon = painterResource(R.drawable.ic_directions_solid),
                    onClickListener = {
                        context.openMaps(
                            pharmacy.geoLocation.lat,
                            pharmacy.geoLocation.lng
                        )
                    }
                )
            },
            value = {
                PharmacyActionButton(
                    title = stringResource(R.string.call),
                    icon = painterResource(R.drawable.ic_phone_16),
                    onClickListener = {
                        context.callPhoneNumber(pharmacy.phone)
                    }
                )
            },
            width = DepSpacing.spacing20
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing16))
    }
}

/**
 * Centred, full-size panel used for the empty, error and location-permission cases, where icon is
 * a drawable resource id. The button, with an 80 dp gap above it, is composed only when showButton
 * is true, so the no-op default for buttonClick matters only if a caller shows the button without
 * passing a handler.
 */
@Composable
fun PharmacySearchSection(
    icon: Int,
    title: String,
    subtitle: String,
    showButton: Boolean,
    buttonClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = DepSpacing.spacing20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(DepSpacing.spacing12))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = DepTypography.titleStyle2
        )
        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            style = DepTypography.subTitle3
        )
        if (showButton) {
            Spacer(modifier = Modifier.height(80.dp))
            Button(
                onClick = buttonClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = DepColors.primaryBlue)
            ) {
                Text(
                    text = ""
                )
            }
        }
    }
}

/**
 * Gives the screen a Success state with one pharmacy and a week of sample hours. Because
 * validateText always returns the city-state error id, submitting in the preview always shows that
 * message.
 */
@Preview
@Composable
fun PreviewFindPharmacyScreen() {
    val city = "NORTHBROOK"
    val state = "IL"
    val zipCode = "60062-2600"

    val sampleHoursOfOperation = listOf(
        HoursOfOperation("Sunday", "10:00 AM", "4:00 PM", false, false),
        HoursOfOperation("Monday", "9:00 AM", "7:00 PM", false, false),
        HoursOfOperation("Tuesday", "9:00 AM", "7:00 PM", false, false),
        HoursOfOperation("Wednesday", "9:00 AM", "7:00 PM", false, false),
        HoursOfOperation("Thursday", "9:00 AM", "7:00 PM", false, true),
        HoursOfOperation("Friday", "9:00 AM", "7:00 PM", false, false),
        HoursOfOperation("Saturday", "9:00 AM", "4:00 PM", false, false),
    )

    FindPharmacyScreen(
        modifier = Modifier,
        paddingValues = PaddingValues(),
        searchResultState = PharmacySearchViewModel.SearchResultsState.Success(
            data = mapOf(
                1 to listOf(
                    PharmacyUI(
                        pharmacyId = "1033155940",
                        ncpdp = "1441740",
                        name = "DUNDEE PHARMACY",
                        streetAddressLine1 = "2750 DUNDEE RD",
                        streetAddressLine2 = null,
                        city = city,
                        state = state,
                        zip = zipCode,
                        phone = "(847)-480-1000",
                        preferredPharmacy = false,
                        walkInClinic = false,
                        immunizationProvided = true,
                        driveUpWindow = false,
                        hoursOfOperation = sampleHoursOfOperation,
                        openNow = true,
                        websiteUrl = "https://www.dundeerx.com",
                        geoLocation = GeoLocation(
                            lat = 42.139016,
                            lng = -87.846956
                        )
                    )
                )
            )
        ),
        onKeyboardActionClicked = {},
        enableLocationButtonClicked = {},
        validateText = { R.string.city_state_error }
    )
}

/**
 * An empty list shows the no-pharmacies section, which also covers the case where the 24-hour
 * filter removes every result. Otherwise the rows go in a lazy list.
 */
@Composable
fun SearchResultList(pharmacies: List<PharmacyUI>) {
    if (pharmacies.isEmpty()) {
        PharmacySearchSection(
            icon = R.drawable.ic_pharmacy,
            title = stringResource(R.string.no_pharmacies_title),
            subtitle = stringResource(R.string.no_pharmacies_message),
            showButton = false
        )
    } else {
        // LazyColumn composes only the rows on screen, so a long result list does not build every
        // item at once.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            itemsIndexed(pharmacies) { index, item ->
                PharmacySearchResultItem(pharmacy = item)
                // Dividers go only between rows. With 3 items, indices 0 and 1 get one, and index
                // 2 does not because 2 < 3 - 1 is false.
                if (index < pharmacies.size - 1) Divider(color = DepColors.lineRule)
            }
        }
    }
}

/**
 * Holds its own saveable checked flag and updates it before reporting, so the callback gets
 * exactly the value the switch now shows.
 */
@Composable
fun ShowTwentyFourHoursSwitchSection(onCheckedChanged: (Boolean) -> Unit) {
    var isChecked by rememberSaveable {
        mutableStateOf(false)
    }

    HorizontalKeyValueComposable(
        modifier = Modifier
            .fillMaxWidth()
            .background(DepColors.backgroundGrey)
            .padding(horizontal = DepSpacing.spacing20),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        key = { Text(text = "") },
        value = {
            Switch(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = it
                    onCheckedChanged(isChecked)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = DepColors.primaryBlue,
                    checkedTrackColor = Color.LightGray,
                    uncheckedTrackColor = Color.LightGray
                )
            )
        }
    )
}

/**
 * Previews the switch row alone, with a callback that ignores changes.
 */
@Preview
@Composable
fun TwentyFourHoursSwitch() {
    ShowTwentyFourHoursSwitchSection(onCheckedChanged = {})
}

/**
 * Text button with zero content padding and 24 dp of outer padding, which lines its label up with
 * the search field's 24 dp inset. The test tag lets UI tests find it.
 */
@Composable
fun UseCurrentLocation(
    onCurrentLocationClicked: () -> Unit
) {
    TextButton(
        onClick = onCurrentLocationClicked,
        modifier = Modifier
            .testTag("search_my_location")
            .padding(horizontal = 24.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = "",
            style = DepTypography.titleStyle2
        )
    }
}

/*
 * Renders a tabbed breakdown of spending against plan limits, with one pager page per spending
 * plan type. SpendingDetailsScreen creates a single pager state and passes it to
 * SpendingDetailsTabs and SpendingTypeTabs, so the tabs and the pager always agree on the current
 * page. Swiping is disabled, so a page changes only when a tab click launches an animated scroll
 * in the remembered coroutine scope. Each page shows an optional family entry and then the
 * individual entries, each drawn by SpendingDetailItem as a name, an optional birth date, spent
 * and remaining amounts and a progress bar tinted with the color from buildSpendingUIData.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.details

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.HorizontalKeyValueComposable
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingDetail
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingDetailsType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingPlanType
import com.synozo.dep.digitalengagementplatform.spending.ui.summary.buildSpendingUIData
import com.synozo.dep.digitalengagementplatform.spending.util.localizeTierName
import com.synozo.dep.digitalengagementplatform.utils.formatCurrency
import com.synozo.dep.digitalengagementplatform.utils.formatCurrencyNoDecimal
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws one spending card: a name, an optional birth date row, a spent/remaining header, their
 * values and a progress bar. Callers tune the bar thickness (spacing), its color, the name font
 * size and the outer padding, which lets the same item serve as the large family entry and the
 * smaller individual entries.
 */
@Composable
fun SpendingDetailItem(
    spendingDetail: SpendingDetail,
    spacing: Dp = DepSpacing.spacing20,
    color: Color = DepColors.teal,
    fontSize: TextUnit = DepTextUnits.textUnit24,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    // The label depends on the detail type, and the family label also serves as a fallback for an
    // individual whose name is missing.
    val name =
        when (spendingDetail.type) {
            SpendingDetailsType.FAMILY -> stringResource(id = R.string.family)
            // Example: an INDIVIDUAL detail with memberName null is shown with the same family
            // label as a FAMILY detail.
            SpendingDetailsType.INDIVIDUAL -> spendingDetail.memberName ?: stringResource(id = R.string.family)
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            color = DepColors.secondaryBlack,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )

        // Without a birth date, an 8dp spacer takes the place of the birth date row. Together with
        // the spacer below, this leaves a 16dp gap before the amounts.
        if (spendingDetail.dateOfBirth == null) {
            Spacer(Modifier.height(DepSpacing.spacing8))
        } else {
            // The ic_cake icon marks the row, and the date is formatted as in "Jan 5, 1990". The
            // !! inside the value lambda relies on this else branch, which is reached only when
            // dateOfBirth is non-null.
            HorizontalKeyValueComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("birthdate_section"),
                key = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_cake),
                        contentDescription = stringResource(id = R.string.planInformation),
                        tint = DepColors.secondaryBlack
                    )
                },
                value = {
                    Text(
                        text = spendingDetail.dateOfBirth!!.format(
                            DateTimeFormatter.ofPattern("MMM d, yyyy")
                        ),
                        color = DepColors.warmGrey,
                        style = DepTypography.title14Normal
                    )
                },
                width = DepSpacing.spacing2
            )
        }
        // This spacer appears whether or not the birth date row is shown.
        Spacer(Modifier.height(DepSpacing.spacing8))

        // The header row puts the spent label at the left edge and the remaining label at the
        // right edge. The value row below uses the same SpaceBetween layout, so each value sits
        // under its label.
        HorizontalKeyValueComposable(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            key = { Text(stringResource(R.string.spent_yearly)) },
            value = { Text(stringResource(R.string.remaining_yearly)) }
        )

        // A null spent, limit or remaining is shown as 0.0 rather than hidden. Spent keeps its
        // decimals while the limit is formatted without them, and both values are inserted into
        // the spent_yearly_value string.
        HorizontalKeyValueComposable(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            key = {
                Text(
                    text = stringResource(
                        R.string.spent_yearly_value,
                        (spendingDetail.spent ?: 0.0).formatCurrency(),
                        (spendingDetail.limit ?: 0.0).formatCurrencyNoDecimal()
                    ),
                    color = DepColors.messageGrey,
                    style = DepTypography.title16Normal
                )
            },
            value = {
                Text(
                    text = (spendingDetail.remaining ?: 0.0).formatCurrency(),
                    color = DepColors.messageGrey,
                    fontWeight = FontWeight.Bold,
                    style = DepTypography.title16Normal
                )
            }
        )

        // The 12dp gap separates the amounts from the progress bar.
        Spacer(Modifier.height(DepSpacing.spacing12))

        // Utilization is passed straight through as the bar's fraction, so it is expected to lie
        // between 0 and 1. The bar's height comes from the spacing parameter, which is 20dp by
        // default for the family entry and 8dp for individuals.
        LinearProgressIndicator(
            progress = spendingDetail.utilization,
            modifier = Modifier
                .fillMaxWidth()
                .height(spacing)
                .testTag("spending_progress"),
            color = color,
            backgroundColor = DepColors.backgroundGrey
        )
    }
}

/**
 * Hosts the tab row and the pager, with one page for each entry of spendingPlanTypes in list
 * order. The page index is used directly as the list index.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SpendingDetailsScreen(
    spendingPlanTypes: List<SpendingPlanType>,
    paddingValues: PaddingValues
) {
    // The scope is remembered across recompositions so that tab clicks can launch
    // animateScrollToPage, which is a suspend function and can't run directly in an onClick.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(DepColors.alabaster)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count is read through a lambda, so the pager follows the current size of
        // spendingPlanTypes. This state is the only record of the selected page.
        val pagerState = rememberPagerState(pageCount = { spendingPlanTypes.size })

        // The tabs receive the same pager state, which lets them both read currentPage and scroll
        // the pager.
        SpendingDetailsTabs(pagerState, spendingPlanTypes, coroutineScope)
        // Pages are switched only through the tabs
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            val spendingPlanType = spendingPlanTypes[page]
            // Our page content
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = DepSpacing.spacing24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The result is computed once per page, and its color tints every progress bar on
                // that page, family and individual alike.
                val spendingData = buildSpendingUIData(
                    spendingPlanType.insuranceType,
                    spendingPlanType.type,
                    spendingPlanType.hasOnlyOneIndividual,
                    spendingPlanType.hasNullFamilyDetail
                )

                // The family card and its divider appear only when the plan type has a family
                // detail.
                spendingPlanType.familyDetail?.let {
                    SpendingDetailItem(
                        spendingDetail = it,
                        color = spendingData.color,
                        paddingValues =
                            PaddingValues(top = DepSpacing.spacing20, bottom = DepSpacing.spacing24)
                    )
                    Divider(modifier = Modifier.background(DepColors.lineRule))
                }

                // This spacer is always present, even when there are no family or individual
                // entries.
                Spacer(Modifier.height(DepSpacing.spacing16))
                // The "individuals" heading appears only when at least one individual entry
                // follows it.
                if (spendingPlanType.individualDetails.isNotEmpty()) {
                    Text(
                        text = stringResource(id = R.string.individuals),
                        color = DepColors.messageGrey,
                        fontSize = DepTextUnits.textUnit18,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default,
                        lineHeight = DepTextUnits.textUnit28
                    )
                }
                // Individuals are drawn in list order with an 8dp bar and 14-unit names, smaller
                // than the family card's 20dp bar and default 24-unit name.
                spendingPlanType.individualDetails.forEach {
                    SpendingDetailItem(
                        spendingDetail = it,
                        spacing = DepSpacing.spacing8,
                        color = spendingData.color,
                        fontSize = DepTextUnits.textUnit14,
                        paddingValues =
                            PaddingValues(top = DepSpacing.spacing16, bottom = DepSpacing.spacing16)
                    )
                }
            }
        }
    }
}

/**
 * Chooses the tab row style from the number of plan types.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SpendingDetailsTabs(
    pagerState: PagerState,
    spendingPlanTypes: List<SpendingPlanType>,
    coroutineScope: CoroutineScope
) {
    // One plan type shows no tabs at all. Two use a fixed TabRow that shares the width between
    // them. Any other count, such as three or more, uses a scrollable row with no edge padding.
    when (spendingPlanTypes.size) {
        // Returning early leaves only the pager, which is enough because there is only one page to
        // show.
        1 -> return
        // The indicator is positioned from tabPositions at pagerState.currentPage, so it moves
        // whenever the pager settles on a new page, including after an animated scroll.
        2 -> TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = DepColors.darkBlue,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 3.dp,
                    color = DepColors.teal
                )
            },
            tabs = { SpendingTypeTabs(pagerState, spendingPlanTypes, coroutineScope) }
        )

        else -> ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = DepColors.darkBlue,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 3.dp,
                    color = DepColors.teal
                )
            },
            tabs = { SpendingTypeTabs(pagerState, spendingPlanTypes, coroutineScope) }
        )
    }
}


/**
 * Emits one Tab per plan type. A tab's index matches its pager page because both iterate the same
 * list in the same order.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SpendingTypeTabs(
    pagerState: PagerState,
    spendingPlanTypes: List<SpendingPlanType>,
    coroutineScope: CoroutineScope
) {
    // A tab counts as selected when the pager's current page equals its index. For example, with
    // three plan types and page 1 showing, only the second tab is marked.
    spendingPlanTypes.forEachIndexed { index, spendingPlanType ->
        val selected = pagerState.currentPage == index
        // The tab text is the localized tier name, upper-cased with Locale.ROOT so the casing does
        // not depend on the device locale.
        Tab(
            selected = selected,
            onClick = { coroutineScope.launch {
                // The animated scroll changes currentPage, which recomposes the tabs' selected
                // flags and the indicator. Because of this, a click needs no other state update.
                pagerState.animateScrollToPage(index)
            } },
            text = {
                Text(
                    text = LocalContext.current.localizeTierName(spendingPlanType.tierName).uppercase(
                        Locale.ROOT),
                    color = Color.White
                )
            }
        )
    }
}

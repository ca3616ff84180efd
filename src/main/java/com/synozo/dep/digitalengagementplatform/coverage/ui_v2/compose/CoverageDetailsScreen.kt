/*
 * Builds the coverage details screen from a GenericCoverageDTO by branching on its runtime type:
 * medical, prescription, dental or transportation. A header and a member tab row or name banner
 * sit above a HorizontalPager that has one page per member. Each page stacks member info, a
 * primary care provider for medical plans, the deductible section and type-specific details. The
 * pager and the tab row share one PagerState, and the tab row gets a coroutine scope from the
 * screen so that tab taps can animate the pager. CPW and AccessHope cells pass their clicks to
 * callbacks, and CpwContent and AccessHopeContent lay out the matching detail bodies.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.ClickableCell
import com.synozo.dep.digitalengagementplatform.components.compose.common.ClickablePhoneNumber
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepColors
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepSpacing
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTextUnits
import com.synozo.dep.digitalengagementplatform.components.compose.common.styles.DepTypography
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageMemberUI
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.DentalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.GenericCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.MedicalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.PrescriptionCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.TransportationCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.TransportationDetails
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.TransportationCoverageViewModel
import com.synozo.dep.digitalengagementplatform.utils.tags.TestTagConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry point for the screen. When coverageDTO is null, only the empty scrolling column is shown.
 * Both click callbacks are passed unchanged down to CoverageDetailsSection on every page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CoverageDetailsScreen(
    coverageDTO: GenericCoverageDTO?,
    transportationState: TransportationCoverageViewModel.ViewState,
    paddingValues: PaddingValues,
    onCpwClicked: () -> Unit,
    onAccessHopeClicked: (String) -> Unit,
) {
    // This scope belongs to the composition and is passed to the tab row, because
    // animateScrollToPage is a suspending call and cannot run inside a tab's onClick directly.
    val coroutineScope = rememberCoroutineScope()

    // Padding is applied before background, so the alabaster color fills only the area inside the
    // padding. verticalScroll makes the header, tabs and current page scroll as one unit.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .background(DepColors.alabaster)
                .verticalScroll(rememberScrollState())
    ) {
        coverageDTO?.let { coverage ->
            CoverageHeaderForType(coverage)
            Divider(color = DepColors.lineRule)

            // pageCount is a lambda, so the pager reads members.size when it needs it rather than
            // keeping a fixed count. A plan with 3 members gives pages 0, 1 and 2.
            val pagerState = rememberPagerState(pageCount = { coverage.members.size })

            // Placed above the pager and given the same pagerState, so the selected tab and the
            // shown page stay in step.
            CoverageTabLayout(coverage, pagerState, coroutineScope)

            // Pages change only through the member tabs
            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false,
            ) { page ->
                Column(modifier = Modifier.testTag(TestTagConstants.getDynamicPagerTag(page))) {
                  // page always falls in 0 until members.size because the page count comes from
                  // that size, so this index lookup stays in range.
                  CoverageMemberInfoForType(coverage.members[page], coverage)
                  Divider(color = DepColors.lineRule)
                  // These sections are stacked top to bottom in this order, and each one reads the
                  // member for this page through the page index.
                  PopulatePrimaryCareProvider(coverage, page)
                  DeductibleSection(coverage, page)
                  CoverageDetailsSection(
                      coverage,
                      transportationState,
                      page,
                      onCpwClicked,
                      onAccessHopeClicked,
                  )
                }
            }
        }
    }
}

@Composable
private fun PopulatePrimaryCareProvider(
    coverageDTO: GenericCoverageDTO,
    page: Int,
) {
    // Only medical plans show a primary care provider, and every other coverage type adds nothing
    // here.
    when (coverageDTO) {
        is MedicalCoverageDTO -> {
            val providers = coverageDTO.members[page].primaryCareProvider
            // Only the first provider in the list is shown. A null or empty list shows neither the
            // section nor its divider. A missing provider number is passed on as an empty string.
            providers?.firstOrNull()?.let { provider ->
                PrimaryCareProviderSection(provider.fullName, provider.providerNumber ?: "")
                Divider(color = DepColors.lineRule)
            }
        }
        else -> {
          // do nothing
        }
    }
}

@Composable
fun CoverageDetailsSection(
  coverageDTO: GenericCoverageDTO,
  transportationState: TransportationCoverageViewModel.ViewState,
  page: Int,
  onCpwClicked: () -> Unit,
  onAccessHopeClicked: (String) -> Unit,
) {
  // Chooses the detail body by runtime type, and any type not listed renders nothing. For dental
  // plans, a null highlights list is treated as empty.
  when (coverageDTO) {
      is DentalCoverageDTO -> DentalBenefits(coverageDTO.benefitHighlightsList ?: emptyList())
      is MedicalCoverageDTO -> {
          val separatorList = coverageDTO.benefitHighlightsList
          MedicalBenefits(separatorList)
          // The disclaimer appears only when at least one benefit highlight was drawn above it.
          if (separatorList.isNotEmpty()) {
              DisclaimerText()
          }
          // The CPW cell depends on a flag on the member for this page, so it can show on one
          // member's page and not on another's.
          if (coverageDTO.members[page].showCpw) {
            Cpw(onCpwClicked)
            Spacer(modifier = Modifier.height(DepSpacing.spacing6))
          }
          // The AccessHope cell depends on a plan-level check. It receives the plan's accessHope
          // string, and that string is returned through onAccessHopeClicked when the cell is
          // tapped.
          if (coverageDTO.isGeneralOrExpandedAccess()) {
            AccessHope(coverageDTO.accessHope, onAccessHopeClicked)
          }
          Spacer(modifier = Modifier.height(DepSpacing.spacing30))
      }
      is PrescriptionCoverageDTO -> {
        // Null copays become an empty list, so the copay list always gets a list, and the
        // disclaimer is shown only when at least one copay exists.
        val copays = coverageDTO.copays ?: emptyList()
        PrescriptionCopays(copays)
        if (copays.isNotEmpty()) {
          DisclaimerText()
        }
      }

      is TransportationCoverageDTO -> TransportationDetails(coverageDTO, transportationState)
      else -> {}
  }
}

@Composable
fun CoverageMemberInfoForType(
    memberInfo: CoverageMemberUI,
    coverageDTO: GenericCoverageDTO,
) {
    // Prescription plans show rxBin and rxPCN with their own label resources in place of the ID
    // and group values the other types use. Any missing value shows the "unavailable" string
    // instead. Unlisted types show no member info.
    when (coverageDTO) {
        is DentalCoverageDTO -> {
            CoverageMemberInfo(
                memberInfo,
                coverageDTO.planInfo?.idNumber ?: stringResource(R.string.unavailable),
                coverageDTO.planInfo?.groupNumber ?: stringResource(R.string.unavailable),
            )
        }

        is MedicalCoverageDTO -> {
            CoverageMemberInfo(
                memberInfo,
                coverageDTO.planInfo?.idNumber ?: stringResource(R.string.unavailable),
                coverageDTO.planInfo?.groupNumber ?: stringResource(R.string.unavailable),
            )
        }

        is PrescriptionCoverageDTO -> {
            CoverageMemberInfo(
                memberInfo,
                coverageDTO.planInfo?.rxBin ?: stringResource(id = R.string.unavailable),
                coverageDTO.planInfo?.rxPCN ?: stringResource(R.string.unavailable),
                R.string.rxbin,
                R.string.rxpcn,
            )
        }

        is TransportationCoverageDTO -> {
            CoverageMemberInfo(
                memberInfo,
                coverageDTO.planInfo?.idNumber ?: stringResource(R.string.unavailable),
                coverageDTO.planInfo?.groupNumber ?: stringResource(R.string.unavailable),
            )
        }

        else -> {}
    }
}

@Composable
fun CoverageHeaderForType(coverageDTO: GenericCoverageDTO) {
    // Picks the title and icon for the coverage type. A null plan type becomes an empty string,
    // and an unlisted type renders no header at all.
    when (coverageDTO) {
        is MedicalCoverageDTO -> {
            CoverageHeader(
                title = stringResource(R.string.coverage_type_medical),
                icon = R.drawable.ic_heart_icon_blue,
                planTypeValue = coverageDTO.planInfo?.planType ?: "",
            )
        }

        is PrescriptionCoverageDTO -> {
            CoverageHeader(
                title = stringResource(R.string.coverage_type_prescription),
                icon = R.drawable.ic_icon_rx,
                planTypeValue = coverageDTO.planInfo?.planType ?: "",
            )
        }

        is DentalCoverageDTO -> {
            CoverageHeader(
                title = stringResource(R.string.coverage_type_dental),
                icon = R.drawable.ic_shape_dental_icon,
                planTypeValue = coverageDTO.planInfo?.planType ?: "",
            )
        }

        is TransportationCoverageDTO -> {
            CoverageHeader(
                title = stringResource(R.string.transportation_services_title),
                icon = R.drawable.ic_car,
                planTypeValue = coverageDTO.planInfo?.planType ?: "",
            )
        }

        else -> {}
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CoverageTabLayout(
    coverageDTO: GenericCoverageDTO,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    // Member tabs appear only when there are at least two members and the plan is not
    // transportation. Exactly 2 members use a fixed TabRow that shares the width between them.
    // With 3 or more, for example 4 members, a ScrollableTabRow with no edge padding is used
    // instead.
    if (coverageDTO.members.size > 1 && coverageDTO !is TransportationCoverageDTO) {
        if (coverageDTO.members.size == 2) {
            // The indicator is placed at the tab for pagerState.currentPage, so it follows page
            // changes started from MemberTab. Both row variants use the same test tag.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.testTag("dynamic-pager-tab-row"),
                backgroundColor = Color.White,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        height = DepSpacing.spacing4,
                        color = DepColors.teal,
                    )
                },
            ) { MemberTab(coverageDTO.members, pagerState, coroutineScope) }
        } else {
            // Same indicator and tab content as the two-member row. Only the row type and
            // edgePadding differ, so that longer member lists can scroll sideways.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.testTag("dynamic-pager-tab-row"),
                backgroundColor = Color.White,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                  TabRowDefaults.Indicator(
                      modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                      height = DepSpacing.spacing4,
                      color = DepColors.teal,
                  )
                },
            ) { MemberTab(coverageDTO.members, pagerState, coroutineScope) }
        }
    } else {
        // With one member, or on a transportation plan, a centred banner shows the first member's
        // name in upper case, and there is nothing to tap to switch pages.
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = coverageDTO.members.first().fullName.uppercase(),
                modifier = Modifier.padding(start = 16.dp, top = 15.dp, end = 16.dp),
                color = DepColors.mineShaft,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
            )
        }
    }
}

/**
 * The coverageType parameter holds the plan's accessHope string, and the click hands it back
 * unchanged so the caller can choose which content to show.
 */
@Composable
private fun AccessHope(
    coverageType: String,
    onAccessHopeClicked: (String) -> Unit,
) {
    ClickableCell(
        title = {
            CellContent(
                stringResource(id = R.string.access_hope),
                stringResource(id = R.string.access_hope_desc),
            )
        },
        modifier =
            Modifier
                .height(80.dp)
                .testTag("access_hope_cell"),
        onClick = {
            onAccessHopeClicked.invoke(coverageType)
        },
    )
}

/**
 * Detail body for AccessHope. The cancer support block is always shown, and the cancer advisor
 * block is added only for the expanded variant.
 */
@Composable
fun AccessHopeContent(accessHope: String) {
  Column(
      modifier =
          Modifier.wrapContentHeight(Alignment.Top)
              .background(Color.White)
              .padding(horizontal = DepSpacing.spacing24, vertical = DepSpacing.spacing16)
              .testTag("access_hope_content")
  ) {
    Text(
        text = stringResource(id = R.string.access_hope),
        color = DepColors.ateneoBlue,
        fontSize = DepTextUnits.textUnit18,
        fontWeight = FontWeight.Medium,
        style = DepTypography.title16Normal,
        modifier = Modifier.padding(top = DepSpacing.spacing20),
    )
    Spacer(Modifier.height(DepSpacing.spacing8))
    Text(
        text = stringResource(id = R.string.access_hope_desc),
        color = DepColors.ateneoBlue,
        fontSize = DepTextUnits.textUnit14,
    )
    Spacer(Modifier.height(DepSpacing.spacing28))
    Text(
        text = stringResource(id = R.string.cancer_support),
        color = DepColors.defaultGrey,
        style = DepTypography.labelStyle1,
    )
    Spacer(Modifier.height(DepSpacing.spacing8))
    Text(
        text = stringResource(id = R.string.cancer_support_desc),
        color = DepColors.defaultGrey,
        fontSize = DepTextUnits.textUnit16,
        lineHeight = DepTextUnits.textUnit26,
    )
    Spacer(Modifier.height(DepSpacing.spacing28))
    // The comparison ignores case, so "expanded" or "Expanded" also adds the cancer advisor block,
    // while any other value such as "GENERAL" skips it.
    if (accessHope.equals("EXPANDED", true)) {
      Text(
          text = stringResource(id = R.string.cancer_advisor),
          color = DepColors.defaultGrey,
          style = DepTypography.labelStyle1,
      )
      Spacer(Modifier.height(DepSpacing.spacing8))
      Text(
          text = stringResource(id = R.string.cancer_advisor_desc),
          color = DepColors.defaultGrey,
          fontSize = DepTextUnits.textUnit16,
          lineHeight = DepTextUnits.textUnit26,
      )
      Spacer(Modifier.height(DepSpacing.spacing28))
    }
    // The more-info line always closes the body, whether or not the advisor block was shown above
    // it.
    Text(
        text = stringResource(id = R.string.access_hope_more_info),
        color = DepColors.mediumBlue,
        fontSize = DepTextUnits.textUnit18,
        fontWeight = FontWeight.SemiBold,
        lineHeight = DepTextUnits.textUnit26,
    )
    Spacer(Modifier.height(DepSpacing.spacing16))
  }
}

@Composable
private fun Cpw(onCpwClicked: () -> Unit) {
  // A cell with a fixed height of 80 dp. The CPW title and description are drawn through
  // CellContent, and a tap calls onCpwClicked with no argument.
  ClickableCell(
      title = {
        CellContent(
            stringResource(id = R.string.cpw_header),
            stringResource(id = R.string.cpw_description),
        )
      },
      modifier = Modifier.height(80.dp).testTag("cpw_cell"),
      onClick = {
        onCpwClicked.invoke()
      },
  )
}

/**
 * Shared two-line layout used by the CPW and AccessHope cells. The column takes 75% of the
 * available width, and the subtitle is cut to one line with an ellipsis, so long descriptions
 * never make the fixed-height cell grow.
 */
@Composable
internal fun CellContent(
    title: String,
    subtitle: String,
) {
  Column(
      modifier = Modifier.fillMaxWidth(0.75f).padding(start = DepSpacing.spacing16),
  ) {
    Text(
        text = title,
        color = DepColors.ateneoBlue,
        fontSize = DepTextUnits.textUnit18,
    )
    Spacer(modifier = Modifier.height(DepSpacing.spacing4))
    Text(
        text = subtitle,
        color = DepColors.theQueensGrey,
        fontSize = DepTextUnits.textUnit12,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
  }
}

@Composable
fun CpwContent() {
  // Local alias for the spacing tokens, used throughout this layout.
  val spacing = DepSpacing
  Column(
      modifier =
        Modifier.wrapContentHeight(Alignment.Top)
              .background(Color.White)
              .padding(horizontal = spacing.spacing24, vertical = spacing.spacing16)
              .testTag("cpw_content"),
  ) {
    Text(
        text = stringResource(id = R.string.cpw_header),
        color = DepColors.ateneoBlue,
        fontSize = DepTextUnits.textUnit18,
        fontWeight = FontWeight.Medium,
        style = DepTypography.title16Normal,
        modifier = Modifier.padding(top = spacing.spacing20, bottom = spacing.spacing16),
    )
    Text(
        text = stringResource(id = R.string.cpw_description),
        fontSize = DepTextUnits.textUnit16,
        lineHeight = DepTextUnits.textUnit26,
    )
    Spacer(modifier = Modifier.height(spacing.spacing24))
    Text(
        text = stringResource(id = R.string.cpw_more_info),
        fontSize = DepTextUnits.textUnit16,
        lineHeight = DepTextUnits.textUnit26,
    )
    Spacer(modifier = Modifier.height(spacing.spacing18))
    // The phone icon and the number sit in one row, spaced apart and centred vertically. The
    // number is a fixed literal given to ClickablePhoneNumber.
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.spacing6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(
          imageVector = Icons.Filled.Phone,
          contentDescription = "phone",
          modifier = Modifier.size(spacing.spacing16),
          tint = DepColors.mediumBlue,
      )
      ClickablePhoneNumber(phoneNumber = "1-555-555-0100")
    }
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MemberTab(
    members: List<CoverageMemberUI>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    // One Tab is made per member, in list order, so each tab's index equals its pager page index.
    // A tab is selected when its index matches currentPage.
    members.forEachIndexed { index, tabItem ->
        val selected = pagerState.currentPage == index
        Tab(
            selected = selected,
            onClick = {
                coroutineScope.launch {
                    // Because the pager has userScrollEnabled set to false, this animated scroll
                    // is the only way a page change is started on this screen.
                    pagerState.animateScrollToPage(index)
                }
            },
            text = {
                Text(text = tabItem.fullName)
            },
        )
    }
}

/**
 * Design-time preview of the CPW cell with a click handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCpwCell() {
  Cpw(onCpwClicked = {})
}

/**
 * Uses "EXPANDED" as the coverage type, which the cell simply passes back on click.
 */
@Preview(showBackground = true)
@Composable
fun PreviewAccessHopeCell() {
  AccessHope(coverageType = "EXPANDED", onAccessHopeClicked = {})
}

/**
 * Design-time preview of the full CPW detail body, including the phone row.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCpw() {
  CpwContent()
}

/**
 * "EXPANDED" makes the preview include the cancer advisor block, and the fixed 360 dp width shows
 * how the text wraps at that width.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
fun PreviewAccessHope() {
  AccessHopeContent(accessHope = "EXPANDED")
}

/**
 * Any Modifier passed in is not forwarded, so only the two strings reach CellContent.
 */
internal val accessHopeCellContent: @Composable (Modifier) -> Unit = {
    CellContent(
        stringResource(R.string.access_hope),
        stringResource(R.string.access_hope_desc)
    )
}

/**
 * The Modifier argument is not forwarded, so CellContent lays out this header and description
 * itself.
 */
internal val cpwCellContent: @Composable (Modifier) -> Unit = {
    CellContent(
        stringResource(R.string.cpw_header),
        stringResource(R.string.cpw_description)
    )
}

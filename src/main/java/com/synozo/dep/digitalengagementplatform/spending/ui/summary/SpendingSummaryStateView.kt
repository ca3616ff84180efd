package com.synozo.dep.digitalengagementplatform.spending.ui.summary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.components.compose.common.ErrorScreen
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.compose.CircularProgressBar
import com.synozo.dep.digitalengagementplatform.spending.data.model.ErrorResources
import com.synozo.dep.digitalengagementplatform.spending.data.model.InsuranceType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel
import java.time.LocalDate

// This function displays a detailed error screen based on the current error state.
@Composable
private fun ShowError(state: ErrorState, padding: PaddingValues) {
    // generateErrorResources must run during composition because painterResource and
    // stringResource read from the composition, so ShowError is composable too.
    val resources = generateErrorResources(state = state)
    ErrorScreen(
        image = resources.imagePainter,
        title = resources.mainText,
        message = resources.subText,
        buttonText = null,
        padding = padding
    )
}

// The SpendingSummaryStateView function displays the spending summary based on the provided view model state.
// If the state is loading, it shows a circular progress bar.
// If the state is success, it displays the spending summary using the SpendingSummaryScreen function.
// If the state is error, it displays the error screen using the ShowError function.
@Composable
fun SpendingSummaryStateView(
    content: SpendingViewModel.SpendingViewModelState,
    date: LocalDate?,
    padding: PaddingValues = PaddingValues(0.dp),
    onItemClick: (title: String?, insuranceType: InsuranceType, spendingType: SpendingType) -> Unit = { _, _, _ -> }
) {
    // Loading is compared by equality while Success and Error are type checks. A state that
    // matches none of the three draws nothing.
    if (content == SpendingViewModel.SpendingViewModelState.Loading) {
        CircularProgressBar()
    } else if (content is SpendingViewModel.SpendingViewModelState.Success) {
        SpendingSummaryScreen(
            content.data.spendingSummary.summary.filterNotNull(),
            date,
            padding,
            onItemClick
        )
    } else if (content is SpendingViewModel.SpendingViewModelState.Error) {
        // Error types are matched as exact, case-sensitive strings. Any unlisted type, including
        // null, falls to the generic ERROR screen.
        when (content.error.type) {
            "NO_SPENDING" -> ShowError(ErrorState.ERROR_EMPTY, padding)
            "BETSY_BAD_REQUEST" -> ShowError(ErrorState.ERROR_BAD_REQUEST, padding)
            "BETSY_GROUP_LOCKED" -> ShowError(ErrorState.ERROR_GROUP_LOCKED, padding)
            else -> ShowError(ErrorState.ERROR, padding)
        }
    }

}

// The generateErrorResources function is a composable function that generates error resources based on the error state.
// It takes an ErrorState as input and returns an ErrorResources object.
// The ErrorResources object contains the image painter, main text, and sub text for the error state.
// The image painter is a painter loaded from a drawable resource and used to display an image.
// The main text is the resolved string used to display the main text.
// The sub text is the resolved string used to display the sub text.
//
// The function uses the following error states:
// - ERROR_GROUP_LOCKED: This error state represents the case where the group is locked.
// It returns an ErrorResources object with the image painter set to ic_spending_account_error drawable,
// the main text set to your_spending_is_being_updated, and the sub text set to if_you_need_more_information.
// - ERROR_EMPTY: This error state represents the case where the spending response is empty.
// It returns an ErrorResources object with the image painter set to ic_spending_account_error drawable,
// the main text set to empty_spending_response_title, and the sub text set to your_plan_does_not_use_this_feature.
// - All other error states (including ERROR) fall into the else case.
// It returns an ErrorResources object with the image painter set to ic_spending_account_error drawable,
// the main text set to we_re_having_trouble_finding_your_information_spending,
// and the sub text set to connectivity_error_spending.
@Composable
private fun generateErrorResources(state: ErrorState): ErrorResources {
    // Every state uses the same drawable, so only the two texts differ. ERROR_BAD_REQUEST has no
    // branch here, so it shows the same texts as ERROR.
    return when (state) {
        // GROUP_LOCKED tells the user their spending is being updated rather than reporting a
        // failure.
        ErrorState.ERROR_GROUP_LOCKED -> ErrorResources(
            painterResource(R.drawable.ic_spending_account_error),
            stringResource(R.string.your_spending_is_being_updated),
            stringResource(R.string.if_you_need_more_information)
        )
        // EMPTY says the plan does not use this feature instead of showing the connectivity
        // message.
        ErrorState.ERROR_EMPTY -> ErrorResources(
            painterResource(R.drawable.ic_spending_account_error),
            stringResource(R.string.empty_spending_response_title),
            stringResource(R.string.your_plan_does_not_use_this_feature)
        )
        else -> ErrorResources(
            painterResource(R.drawable.ic_spending_account_error),
            stringResource(R.string.we_re_having_trouble_finding_your_information_spending),
            stringResource(R.string.connectivity_error_spending)
        )
    }
}

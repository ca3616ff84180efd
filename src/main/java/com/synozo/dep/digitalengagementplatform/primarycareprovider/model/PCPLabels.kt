/*
 * Supplies the primary care provider screens with string resource IDs by subclassing Labels. Each
 * constructor parameter overrides a Labels property and is also forwarded to the Labels
 * constructor. Every parameter has a default resource, so a caller can replace one label by naming
 * just that argument and keep the rest. The values are plain Int resource IDs, and turning them
 * into text is left to whatever reads the Labels properties.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import androidx.annotation.StringRes
import com.synozo.android.providerfinderil.R

/**
 * The suppression silences the lint rule against long parameter lists, because the constructor
 * takes thirty parameters. They are handed to Labels by position, so the order in the superclass
 * call has to match the order of the Labels parameters, or IDs land under the wrong properties.
 * Some defaults are shared: labelCurrent and labelCurrentAndFuture both point to
 * label_current_primary_care, and newConfirmationLabelToolbar and newConfirmationTitle both point
 * to pcp_confirmation_title. Changing the default of one of these leaves its twin unchanged.
 */
@Suppress("LongParameterList")
class PCPLabels(
    @StringRes override val labelToolbar: Int = R.string.fragment_label_pcp,
    @StringRes override val labelButton: Int = R.string.label_choose_a_new_pcp,
    @StringRes override val labelFor: Int = R.string.label_pcp_for,
    @StringRes override val labelFuture: Int = R.string.label_future_pcp,
    @StringRes override val labelCurrent: Int = R.string.label_current_primary_care,
    @StringRes override val labelCurrentAndFuture: Int = R.string.label_current_primary_care,
    @StringRes override val defaultItemLabel: Int = R.string.label_default_item_medical_group,
    @StringRes override val labelEmptyTitle: Int = R.string.label_title_no_pcp_found,
    @StringRes override val labelEmptyBody: Int = R.string.label_body_no_pcp_found,
    @StringRes override val labelInfoTitle: Int = R.string.pcp_info_title,
    @StringRes override val labelInfoDesc: Int = R.string.description_pcp_details,
    @StringRes override val labelInfoTerms: Int = R.string.description_pcp_term,
    @StringRes override val searchLabelToolbar: Int = R.string.label_choose_new_pcp,
    @StringRes override val searchLabelFor: Int = R.string.pcp_search_form_label,
    @StringRes override val labelError: Int = R.string.pcp_error_title_lbl,
    @StringRes override val newConfirmationLabelToolbar: Int = R.string.pcp_confirmation_title,
    @StringRes override val newConfirmationTitle: Int = R.string.pcp_confirmation_title,
    @StringRes override val newConfirmationDescriptionLabel: Int = R.string.pcp_confirm_new_pcp_description,
    @StringRes override val newConfirmationSelectionFor: Int = R.string.pcp_new_confirmation_selection_for,
    @StringRes override val chooseThisLabel: Int = R.string.label_choose_this_pcp,
    @StringRes override val labelConfirmationUpdate: Int = R.string.pcp_label_confirmation_update,
    @StringRes override val confirmationAddressSubtitle: Int = R.string.pcp_confirmation_subtitle,
    @StringRes override val confirmationAddressBody: Int = R.string.pcp_confirmation_body,
    @StringRes override val labelSelectionReason: Int = R.string.label_reason_pcp,
    @StringRes override val labelSelectionReasonDescription: Int = R.string.pcp_reason_selection_description,
    @StringRes override val headerNoResultsFound: Int = R.string.pcp_header_no_results_found,
    @StringRes override val pcpMgUpdatedConfirmationLabel: Int = R.string.pcp_confirmation_lbl,
    @StringRes override val pcpMgUpdateErrorTitle: Int = R.string.pcp_trouble_updating,
    @StringRes override val pcpMgUpdateErrorDescription: Int = R.string.pcp_update_try_again,
    @StringRes override val pcpMgConfirmationSuccessMessage: Int = R.string.pcp_confirmation_success_msg
) : Labels(
    labelToolbar, labelButton, labelFor, labelFuture, labelCurrent,
    labelCurrentAndFuture, defaultItemLabel, labelEmptyTitle, labelEmptyBody,
    labelInfoTitle, labelInfoDesc, labelInfoTerms, searchLabelToolbar, searchLabelFor,
    labelError, newConfirmationLabelToolbar, newConfirmationTitle, newConfirmationDescriptionLabel,
    newConfirmationSelectionFor, chooseThisLabel, labelConfirmationUpdate,
    confirmationAddressSubtitle, confirmationAddressBody, labelSelectionReason,
    labelSelectionReasonDescription, headerNoResultsFound, pcpMgUpdatedConfirmationLabel,
    pcpMgUpdateErrorTitle, pcpMgUpdateErrorDescription, pcpMgConfirmationSuccessMessage
)

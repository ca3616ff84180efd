/*
 * Supplies the set of Android string resource IDs used as display text for the MG flow and hands
 * every one to the Labels base constructor. Each parameter has a default, so MGLabels() yields the
 * complete set, while a caller can replace any single ID by naming that parameter.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.synozo.android.providerfinderil.R

/**
 * Values are R.string resource IDs, not text, so they must be resolved against resources before
 * display. They are passed to Labels by position, so this order must match the Labels constructor
 * exactly; because every argument is an Int, swapping two would compile and show the wrong text.
 * Both labelCurrentAndFuture and defaultItemLabel default to label_current_future_mg.
 */
class MGLabels(
    override val labelToolbar: Int = R.string.fragment_label_mg,
    override val labelButton: Int = R.string.label_choose_a_new_mg,
    override val labelFor: Int = R.string.label_mg_for,
    override val labelFuture: Int = R.string.label_future_mg,
    override val labelCurrent: Int = R.string.label_current_mg,
    override val labelCurrentAndFuture: Int = R.string.label_current_future_mg,
    override val defaultItemLabel: Int = R.string.label_current_future_mg,
    override val labelEmptyTitle: Int = R.string.label_title_no_mg_found,
    override val labelEmptyBody: Int = R.string.label_body_no_mg_found,
    override val labelInfoTitle: Int = R.string.mg_info_title,
    override val labelInfoDesc: Int = R.string.description_mg_details,
    override val labelInfoTerms: Int = R.string.description_mg_term,
    override val searchLabelToolbar: Int = R.string.label_select_medical_group,
    override val searchLabelFor: Int = R.string.mg_search_form_label,
    override val labelError: Int = R.string.mg_error_title_lbl,
    override val newConfirmationLabelToolbar: Int = R.string.mg_confirmation_toolbar_title,
    override val newConfirmationTitle: Int = R.string.mg_confirmation_title,
    override val newConfirmationDescriptionLabel: Int = R.string.mg_confirm_new_mg_description,
    override val newConfirmationSelectionFor: Int = R.string.mg_new_confirmation_selection_for,
    override val chooseThisLabel: Int = R.string.label_choose_this_mg,
    override val labelConfirmationUpdate: Int = R.string.mg_label_confirmation_update,
    override val confirmationAddressSubtitle: Int = R.string.mg_confirmation_subtitle,
    override val confirmationAddressBody: Int = R.string.mg_confirmation_body,
    override val labelSelectionReason: Int = R.string.label_reason_mg,
    override val labelSelectionReasonDescription: Int = R.string.mg_reason_selection_description,
    override val headerNoResultsFound: Int = R.string.mg_header_no_results_found,
    override val pcpMgUpdatedConfirmationLabel: Int = R.string.mg_confirmation_lbl,
    override val pcpMgUpdateErrorTitle: Int = R.string.mg_trouble_updating,
    override val pcpMgUpdateErrorDescription: Int = R.string.mg_update_try_again,
    override val pcpMgConfirmationSuccessMessage: Int = R.string.mg_confirmation_success_msg
) : Labels(
    labelToolbar,
    labelButton,
    labelFor,
    labelFuture,
    labelCurrent,
    labelCurrentAndFuture,
    defaultItemLabel,
    labelEmptyTitle,
    labelEmptyBody,
    labelInfoTitle,
    labelInfoDesc,
    labelInfoTerms,
    searchLabelToolbar,
    searchLabelFor,
    labelError,
    newConfirmationLabelToolbar,
    newConfirmationTitle,
    newConfirmationDescriptionLabel,
    newConfirmationSelectionFor,
    chooseThisLabel,
    labelConfirmationUpdate,
    confirmationAddressSubtitle,
    confirmationAddressBody,
    labelSelectionReason,
    labelSelectionReasonDescription,
    headerNoResultsFound,
    pcpMgUpdatedConfirmationLabel,
    pcpMgUpdateErrorTitle,
    pcpMgUpdateErrorDescription,
    pcpMgConfirmationSuccessMessage
)

/*
 * Groups Android string resource IDs for screen text such as toolbars, buttons, empty, error and
 * confirmation messages. Every property is open, so a subclass can override any single ID.
 * @StringRes lets lint check that each Int is a string resource. It is neither a data class nor
 * Parcelable, so equality is by identity and instances are not parcelled.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import androidx.annotation.StringRes

open class Labels(
    @StringRes
     open val labelToolbar: Int,
    @StringRes
     open val labelButton: Int,
    @StringRes
     open val labelFor: Int,
    @StringRes
     open val labelFuture: Int,
    @StringRes
     open val labelCurrent: Int,
    @StringRes
     open val labelEmptyTitle: Int,
    @StringRes
     open val labelEmptyBody: Int,
    @StringRes
     open val labelInfoTitle: Int,
    @StringRes
     open val labelInfoDesc: Int,
    @StringRes
     open val labelInfoTerms: Int,
    @StringRes
     open val searchLabelToolbar: Int,
    @StringRes
     open val searchLabelFor: Int,
    @StringRes
     open val labelError: Int,
    @StringRes
     open val chooseThisLabel: Int,
    @StringRes
     open val newConfirmationLabelToolbar: Int,
    @StringRes
     open val newConfirmationTitle: Int,
    @StringRes
     open val newConfirmationDescriptionLabel: Int,
    @StringRes
     open val newConfirmationSelectionFor: Int,
    @StringRes
     open val labelConfirmationUpdate: Int,
    @StringRes
     open val confirmationAddressSubtitle: Int,
    @StringRes
     open val confirmationAddressBody: Int,
    @StringRes
     open val labelSelectionReason: Int,
    @StringRes
     open val labelSelectionReasonDescription: Int,
    @StringRes
     open val headerNoResultsFound: Int,
    @StringRes
     open val pcpMgUpdatedConfirmationLabel: Int,
    @StringRes
     open val pcpMgUpdateErrorTitle: Int,
    @StringRes
     open val pcpMgUpdateErrorDescription: Int,
    @StringRes
     open val pcpMgConfirmationSuccessMessage: Int,
    @StringRes
    open val labelCurrentAndFuture: Int,
    @StringRes
    open val defaultItemLabel: Int
)

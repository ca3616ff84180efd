/*
 * Declares the inject entry points, one abstract overload for each class imported above. Each
 * overload takes the one object to be injected and returns nothing. A class passes itself to the
 * overload whose parameter matches its type. The interface keeps no state, and no overload depends
 * on another being called first. Kotlin picks among these overloads at compile time from the
 * argument's declared type. So a call can land on a broader overload, such as the one for
 * DepFragment or DepAppCompatActivity, when the reference is typed that way. A class that needs
 * its own overload must be listed here by its own type.
 */
package com.synozo.dep.digitalengagementplatform.injection

import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.behavioralHealth.BehavioralHealthActivity
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity
import com.synozo.dep.digitalengagementplatform.chat.PostChatSurveyActivity
import com.synozo.dep.digitalengagementplatform.chat.PreChatFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip.ClaimDetailsToolTipFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimSelectCustomFiltersFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimSummariesFilterFragment
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageActivity
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageDetailFragment
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageSummaryFragment
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity
import com.synozo.dep.digitalengagementplatform.dashboard.FingerprintIdEnablementDialogFragment
import com.synozo.dep.digitalengagementplatform.dashboard.ui.PlanTypeDialogFragment
import com.synozo.dep.digitalengagementplatform.eap.ui.EapActivity
import com.synozo.dep.digitalengagementplatform.eap.ui.EapFragment
import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity
import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity
import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouFragment
import com.synozo.dep.digitalengagementplatform.learntolive.ui.LearnToLiveActivity
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity
import com.synozo.dep.digitalengagementplatform.login.otp.ui.SelectOTPMethodFragment
import com.synozo.dep.digitalengagementplatform.login.otp.ui.VerifyOTPFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceCreateNewMessageFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessageDetailFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesSearchFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.MessageBoxTabFragment
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryActivity
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryFragment
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryProviderListFragment
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.TestResultsFragment
import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsFragment
import com.synozo.dep.digitalengagementplatform.pharmacy.history.PrescriptionHistoryFragment
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.FindPharmacyFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.PreAuthReferralTabFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth.PreAuthSummaryFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.rcr.ClinicalReviewSummaryFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.MGEligibilityFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPMemberFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPViewDetailsFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PcpMgInformationPageFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmNewPCPFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmReviewAndSubmitFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmSelectReasonFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmationFragment
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PcpMgAddressConfirmationStep
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordActivity
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordFragment
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordSelectOTPFragment
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordVerifyOTPFragment
import com.synozo.dep.digitalengagementplatform.recovery.ui.ResetPasswordFragment
import com.synozo.dep.digitalengagementplatform.registration.ui.RegisterAccountFragment
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity
import com.synozo.dep.digitalengagementplatform.registration.ui.VerifyMembershipFragment
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsFragment
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouEditFragment
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouFragment
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.ContactInformationFragment
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.EditContactInformationFragment
import com.synozo.dep.digitalengagementplatform.settings.language.ui.LanguagePreferencesFragment
import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment
import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountTabFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.details.SpendingDetailsFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.summary.SpendingSummaryFragment
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity

/**
 * Holds only abstract overloads, so entries can be added or reordered freely. Two overloads with
 * the same parameter type would clash and fail to compile, whatever their parameter names.
 */
interface DepApplicationComponent {

    /**
     * A call on a reference whose declared type is DepFragment binds here at compile time. This
     * holds even if the runtime object's class has its own overload further down, because Kotlin
     * does not re-select overloads at run time.
     */
    fun inject(depFragment: DepFragment)

    /**
     * Parameter names differ across overloads (this one is forgotUsernameActivity, while several
     * below are just fragment or activity). Names are not part of the signature, but renaming one
     * breaks any caller that passes the argument by name.
     */
    fun inject(forgotUsernameActivity: ForgotUsernameActivity)

    fun inject(forgotPasswordActivity: ForgotPasswordActivity)

    fun inject(forgotPasswordFragment: ForgotPasswordFragment)

    fun inject(fragment: ForgotPasswordSelectOTPFragment)

    fun inject(fragment: ForgotPasswordVerifyOTPFragment)

    fun inject(fragment: ResetPasswordFragment)

    /**
     * IdCardActivity and OrderIdCardActivity each get their own overload. A call handles only the
     * object passed in, so every class injected this way needs its own entry.
     */
    fun inject(idCardActivity: IdCardActivity)

    fun inject(orderIdCardActivity: OrderIdCardActivity)

    fun inject(filterFragment: ClaimSummariesFilterFragment)

    fun inject(findCareActivity: FindCareActivity)

    fun inject(ssoActivity: SsoActivity)

    fun inject(pcpActivity: PCPActivity)

    fun inject(loginActivity: LoginActivity)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(settingsActivity: SettingsActivity)

    fun inject(languagePreferencesFragment: LanguagePreferencesFragment)

    fun inject(aboutYouFragment: AboutYouFragment)

    fun inject(aboutYouEditFragment: AboutYouEditFragment)

    fun inject(planNotificationsFragment: PlanNotificationsFragment)

    fun inject(marketingOptOutFragment: MarketingOptOutFragment)

    fun inject(contactInformationFragment: ContactInformationFragment)

    fun inject(editContactInformationFragment: EditContactInformationFragment)

    fun inject(pcpMgInformationPageFragment: PcpMgInformationPageFragment)

    fun inject(pcpMgAddressConfirmationStep: PcpMgAddressConfirmationStep)

    fun inject(claimDetailsToolTipFragment: ClaimDetailsToolTipFragment)

    fun inject(planTypeDialogFragment: PlanTypeDialogFragment)

    /**
     * Follows the same compile-time rule as the DepFragment overload. An activity referenced as
     * DepAppCompatActivity is bound here, not to its own listed overload.
     */
    fun inject(depAppCompatActivity: DepAppCompatActivity)

    fun inject(dashboardActivity: DashboardActivity)

    /**
     * CoverageActivity and its two fragment types are injected one object per call. Each fragment
     * must still call its own overload even after a CoverageActivity instance has been injected.
     */
    fun inject(coverageSummaryFragment: CoverageSummaryFragment)

    fun inject(coverageActivity: CoverageActivity)

    fun inject(coverageDetailFragment: CoverageDetailFragment)

    fun inject(pcpSearchFragment: PCPSearchFragment)

    fun inject(pcpSearchResultsFragment: PCPSearchResultsFragment)

    fun inject(pcpViewDetailsFragment: PCPViewDetailsFragment)

    fun inject(pcpConfirmNewPCPFragment: PCPConfirmNewPCPFragment)

    fun inject(pcpConfirmSelectReasonFragment: PCPConfirmSelectReasonFragment)

    fun inject(pcpConfirmReviewAndSubmitFragment: PCPConfirmReviewAndSubmitFragment)

    fun inject(pcpConfirmationFragment: PCPConfirmationFragment)

    fun inject(enableBiometricActivity: EnableBiometricActivity)

    fun inject(mgEligibilityFragment: MGEligibilityFragment)

    fun inject(prescriptionHistoryFragment: PrescriptionHistoryFragment)

    fun inject(fingerprintIdEnablementDialogFragment: FingerprintIdEnablementDialogFragment)

    fun inject(chatActivity: ChatActivity)

    fun inject(postChatSurveyActivity: PostChatSurveyActivity)

    fun inject(preChatFragment: PreChatFragment)

    fun inject(learnToLiveActivity: LearnToLiveActivity)

    fun inject(wellOnTargetActivity: WellOnTargetActivity)

    fun inject(behavioralHealthActivity: BehavioralHealthActivity)

    fun inject(preAuthSummaryFragment: PreAuthSummaryFragment)

    fun inject(clinicalReviewSummaryFragment: ClinicalReviewSummaryFragment)

    fun inject(pharmacyToolsFragment: PharmacyToolsFragment)

    fun inject(findPharmacyFragment: FindPharmacyFragment)

    fun inject(myHealthHistoryFragment: MyHealthHistoryFragment)

    fun inject(testResultsFragment: TestResultsFragment)

    fun inject(pcpMemberFragment: PCPMemberFragment)

    fun inject(myHealthHistoryActivity: MyHealthHistoryActivity)

    fun inject(claimDetailsFragment: ClaimDetailsFragment)

    fun inject(claimSelectCustomFiltersFragment: ClaimSelectCustomFiltersFragment)

    fun inject(claimSummariesFragment: ClaimSummariesFragment)

    fun inject(fragment: MyHealthHistoryProviderListFragment)

    fun inject(preAuthReferralTabFragment: PreAuthReferralTabFragment)

    fun inject(preAuthReferralDetailCommonFragment: PreAuthReferralDetailCommonFragment)


    fun inject(embeddedWebViewActivity: EmbeddedWebViewActivity)

    fun inject(customerServiceMessagesFragment: CustomerServiceMessagesFragment)

    fun inject(customerServiceMessageDetailFragment: CustomerServiceMessageDetailFragment)

    fun inject(customerServiceMessagesSearchFragment: CustomerServiceMessagesSearchFragment)

    fun inject(messageBoxTabFragment: MessageBoxTabFragment)

    fun inject(fragment: CustomerServiceCreateNewMessageFragment)

    fun inject(eapActivity: EapActivity)

    fun inject(eapFragment: EapFragment)

    fun inject(verifyOTPFragment: VerifyOTPFragment)

    fun inject(selectOTPMethodFragment: SelectOTPMethodFragment)

    /**
     * OTPActivity, SelectOTPMethodFragment and VerifyOTPFragment are separate from the
     * ForgotPassword OTP overloads near the top. Each is a distinct parameter type, so the similar
     * names cause no overload clash.
     */
    fun inject(otpActivity: OTPActivity)

    fun inject(startupActivity: StartupActivity)

    fun inject(termsOfUseActivity: TermsOfUseActivity)

    fun inject(justForYouFragment: JustForYouFragment)

    fun inject(verifyMembershipFragment: VerifyMembershipFragment)

    fun inject(registerAccountFragment: RegisterAccountFragment)

    fun inject(activity: RegistrationConfirmationActivity)

    fun inject(spendingAccountTabFragment: SpendingAccountTabFragment)

    fun inject(spendingAccountFragment: SpendingAccountFragment)

    fun inject(spendingDetailsFragment: SpendingDetailsFragment)

    fun inject(spendingSummaryFragment: SpendingSummaryFragment)

    fun inject(contactUsActivity: ContactUsActivity)

    /**
     * To add a new class, declare its overload here and call it with a reference of that exact
     * type. Without its own overload, the call falls back to any broader overload that applies,
     * such as DepFragment, or fails to compile if none does.
     */
    fun inject(changePasswordActivity: ChangePasswordActivity)
}

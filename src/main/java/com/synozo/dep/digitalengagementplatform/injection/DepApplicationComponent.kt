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
 * Members-injection entry points. Each method fills the injected fields and methods of the
 * instance passed in and returns nothing. Android creates activities and fragments itself, so they
 * cannot take dependencies through a constructor. Each one must call its matching method before
 * any injected field is read, because lateinit injected fields throw on access until then. Calling
 * a method again re-assigns every injected member from the current bindings.
 */
interface DepApplicationComponent {

    /**
     * Dagger injects by the declared parameter type, not the runtime class. A subclass passed here
     * only gets the members declared in DepFragment and its supertypes, and its own injected
     * fields stay unset. A subclass that adds injected members needs its own method typed with its
     * concrete class.
     */
    fun injectDepFragment(depFragment: DepFragment)

    /**
     * To add a screen that uses field injection, add a method here whose parameter is that
     * screen's concrete class. Only the parameter type decides what gets injected; the method and
     * parameter names carry no meaning for Dagger.
     */
    fun injectForgotUsernameActivity(forgotUsernameActivity: ForgotUsernameActivity)

    fun injectForgotPasswordActivity(forgotPasswordActivity: ForgotPasswordActivity)

    fun injectForgotPasswordFragment(forgotPasswordFragment: ForgotPasswordFragment)

    fun injectForgotPasswordSelectOTPFragment(fragment: ForgotPasswordSelectOTPFragment)

    fun injectForgotPasswordVerifyOTPFragment(fragment: ForgotPasswordVerifyOTPFragment)

    fun injectResetPasswordFragment(fragment: ResetPasswordFragment)

    fun injectIdCardActivity(idCardActivity: IdCardActivity)

    fun injectOrderIdCardActivity(orderIdCardActivity: OrderIdCardActivity)

    fun injectClaimSummariesFilterFragment(filterFragment: ClaimSummariesFilterFragment)

    fun injectFindCareActivity(findCareActivity: FindCareActivity)

    fun injectSsoActivity(ssoActivity: SsoActivity)

    /**
     * Injecting an activity does not reach the fragments it hosts. The PCP fragments below are
     * each injected through their own method, and a hosted fragment that skips its own call keeps
     * its injected fields empty even when the activity was injected.
     */
    fun injectPCPActivity(pcpActivity: PCPActivity)

    fun injectLoginActivity(loginActivity: LoginActivity)

    fun injectSettingsFragment(settingsFragment: SettingsFragment)

    fun injectSettingsActivity(settingsActivity: SettingsActivity)

    fun injectLanguagePreferencesFragment(languagePreferencesFragment: LanguagePreferencesFragment)

    fun injectAboutYouFragment(aboutYouFragment: AboutYouFragment)

    fun injectAboutYouEditFragment(aboutYouEditFragment: AboutYouEditFragment)

    fun injectPlanNotificationsFragment(planNotificationsFragment: PlanNotificationsFragment)

    fun injectMarketingOptOutFragment(marketingOptOutFragment: MarketingOptOutFragment)

    fun injectContactInformationFragment(contactInformationFragment: ContactInformationFragment)

    fun injectEditContactInformationFragment(editContactInformationFragment: EditContactInformationFragment)

    fun injectPcpMgInformationPageFragment(pcpMgInformationPageFragment: PcpMgInformationPageFragment)

    fun injectPcpMgAddressConfirmationStep(pcpMgAddressConfirmationStep: PcpMgAddressConfirmationStep)

    fun injectClaimDetailsToolTipFragment(claimDetailsToolTipFragment: ClaimDetailsToolTipFragment)

    fun injectPlanTypeDialogFragment(planTypeDialogFragment: PlanTypeDialogFragment)

    /**
     * Same rule as injectDepFragment: only members declared in DepAppCompatActivity and its
     * supertypes are filled. An activity with injected fields of its own still needs its own
     * method.
     */
    fun injectDepAppCompatActivity(depAppCompatActivity: DepAppCompatActivity)

    fun injectDashboardActivity(dashboardActivity: DashboardActivity)

    fun injectCoverageSummaryFragment(coverageSummaryFragment: CoverageSummaryFragment)

    fun injectCoverageActivity(coverageActivity: CoverageActivity)

    fun injectCoverageDetailFragment(coverageDetailFragment: CoverageDetailFragment)

    fun injectPCPSearchFragment(pcpSearchFragment: PCPSearchFragment)

    fun injectPCPSearchResultsFragment(pcpSearchResultsFragment: PCPSearchResultsFragment)

    fun injectPCPViewDetailsFragment(pcpViewDetailsFragment: PCPViewDetailsFragment)

    fun injectPCPConfirmNewPCPFragment(pcpConfirmNewPCPFragment: PCPConfirmNewPCPFragment)

    fun injectPCPConfirmSelectReasonFragment(pcpConfirmSelectReasonFragment: PCPConfirmSelectReasonFragment)

    fun injectPCPConfirmReviewAndSubmitFragment(pcpConfirmReviewAndSubmitFragment: PCPConfirmReviewAndSubmitFragment)

    fun injectPCPConfirmationFragment(pcpConfirmationFragment: PCPConfirmationFragment)

    fun injectEnableBiometricActivity(enableBiometricActivity: EnableBiometricActivity)

    fun injectMGEligibilityFragment(mgEligibilityFragment: MGEligibilityFragment)

    fun injectPrescriptionHistoryFragment(prescriptionHistoryFragment: PrescriptionHistoryFragment)

    fun injectFingerprintIdEnablementDialogFragment(fingerprintIdEnablementDialogFragment: FingerprintIdEnablementDialogFragment)

    fun injectChatActivity(chatActivity: ChatActivity)

    fun injectPostChatSurveyActivity(postChatSurveyActivity: PostChatSurveyActivity)

    fun injectPreChatFragment(preChatFragment: PreChatFragment)

    fun injectLearnToLiveActivity(learnToLiveActivity: LearnToLiveActivity)

    fun injectWellOnTargetActivity(wellOnTargetActivity: WellOnTargetActivity)

    fun injectBehavioralHealthActivity(behavioralHealthActivity: BehavioralHealthActivity)

    fun injectPreAuthSummaryFragment(preAuthSummaryFragment: PreAuthSummaryFragment)

    fun injectClinicalReviewSummaryFragment(clinicalReviewSummaryFragment: ClinicalReviewSummaryFragment)

    fun injectPharmacyToolsFragment(pharmacyToolsFragment: PharmacyToolsFragment)

    fun injectFindPharmacyFragment(findPharmacyFragment: FindPharmacyFragment)

    fun injectMyHealthHistoryFragment(myHealthHistoryFragment: MyHealthHistoryFragment)

    fun injectTestResultsFragment(testResultsFragment: TestResultsFragment)

    fun injectPCPMemberFragment(pcpMemberFragment: PCPMemberFragment)

    fun injectMyHealthHistoryActivity(myHealthHistoryActivity: MyHealthHistoryActivity)

    fun injectClaimDetailsFragment(claimDetailsFragment: ClaimDetailsFragment)

    fun injectClaimSelectCustomFiltersFragment(claimSelectCustomFiltersFragment: ClaimSelectCustomFiltersFragment)

    fun injectClaimSummariesFragment(claimSummariesFragment: ClaimSummariesFragment)

    fun injectMyHealthHistoryProviderListFragment(fragment: MyHealthHistoryProviderListFragment)

    fun injectPreAuthReferralTabFragment(preAuthReferralTabFragment: PreAuthReferralTabFragment)

    fun injectPreAuthReferralDetailCommonFragment(preAuthReferralDetailCommonFragment: PreAuthReferralDetailCommonFragment)


    fun injectEmbeddedWebViewActivity(embeddedWebViewActivity: EmbeddedWebViewActivity)

    fun injectCustomerServiceMessagesFragment(customerServiceMessagesFragment: CustomerServiceMessagesFragment)

    fun injectCustomerServiceMessageDetailFragment(customerServiceMessageDetailFragment: CustomerServiceMessageDetailFragment)

    fun injectCustomerServiceMessagesSearchFragment(customerServiceMessagesSearchFragment: CustomerServiceMessagesSearchFragment)

    fun injectMessageBoxTabFragment(messageBoxTabFragment: MessageBoxTabFragment)

    fun injectCustomerServiceCreateNewMessageFragment(fragment: CustomerServiceCreateNewMessageFragment)

    fun injectEapActivity(eapActivity: EapActivity)

    fun injectEapFragment(eapFragment: EapFragment)

    fun injectVerifyOTPFragment(verifyOTPFragment: VerifyOTPFragment)

    fun injectSelectOTPMethodFragment(selectOTPMethodFragment: SelectOTPMethodFragment)

    fun injectOTPActivity(otpActivity: OTPActivity)

    fun injectStartupActivity(startupActivity: StartupActivity)

    fun injectTermsOfUseActivity(termsOfUseActivity: TermsOfUseActivity)

    fun injectJustForYouFragment(justForYouFragment: JustForYouFragment)

    fun injectVerifyMembershipFragment(verifyMembershipFragment: VerifyMembershipFragment)

    fun injectRegisterAccountFragment(registerAccountFragment: RegisterAccountFragment)

    fun injectRegistrationConfirmationActivity(activity: RegistrationConfirmationActivity)

    fun injectSpendingAccountTabFragment(spendingAccountTabFragment: SpendingAccountTabFragment)

    fun injectSpendingAccountFragment(spendingAccountFragment: SpendingAccountFragment)

    fun injectSpendingDetailsFragment(spendingDetailsFragment: SpendingDetailsFragment)

    fun injectSpendingSummaryFragment(spendingSummaryFragment: SpendingSummaryFragment)

    fun injectContactUsActivity(contactUsActivity: ContactUsActivity)

    fun injectChangePasswordActivity(changePasswordActivity: ChangePasswordActivity)
}

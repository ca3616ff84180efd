package com.synozo.dep.digitalengagementplatform.injection

import com.synozo.dep.digitalengagementplatform.DepFragment
//PENDING import com.synozo.dep.digitalengagementplatform.behavioralHealth.BehavioralHealthActivity
//PENDING import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity
import com.synozo.dep.digitalengagementplatform.chat.PostChatSurveyActivity
import com.synozo.dep.digitalengagementplatform.chat.PreChatFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip.ClaimDetailsToolTipFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimSelectCustomFiltersFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimSummariesFilterFragment
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
//PENDING import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
//PENDING import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageActivity
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageDetailFragment
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageSummaryFragment
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.FingerprintIdEnablementDialogFragment
import com.synozo.dep.digitalengagementplatform.dashboard.ui.PlanTypeDialogFragment
import com.synozo.dep.digitalengagementplatform.eap.ui.EapActivity
import com.synozo.dep.digitalengagementplatform.eap.ui.EapFragment
//PENDING import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity
//PENDING import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity
//PENDING import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity
//PENDING import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouFragment
//PENDING import com.synozo.dep.digitalengagementplatform.learntolive.ui.LearnToLiveActivity
//PENDING import com.synozo.dep.digitalengagementplatform.login.LoginActivity
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.SelectOTPMethodFragment
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.VerifyOTPFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceCreateNewMessageFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessageDetailFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesSearchFragment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.MessageBoxTabFragment
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryActivity
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryFragment
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryProviderListFragment
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.TestResultsFragment
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsFragment
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.history.PrescriptionHistoryFragment
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.FindPharmacyFragment
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.PreAuthReferralTabFragment
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth.PreAuthSummaryFragment
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.rcr.ClinicalReviewSummaryFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.MGEligibilityFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPMemberFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPViewDetailsFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PcpMgInformationPageFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmNewPCPFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmReviewAndSubmitFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmSelectReasonFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmationFragment
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PcpMgAddressConfirmationStep
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordActivity
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordFragment
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordSelectOTPFragment
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordVerifyOTPFragment
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ResetPasswordFragment
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.RegisterAccountFragment
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.VerifyMembershipFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
//PENDING import com.synozo.dep.digitalengagementplatform.settings.SettingsFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouEditFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.ContactInformationFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.EditContactInformationFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.language.ui.LanguagePreferencesFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment
//PENDING import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountTabFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.details.SpendingDetailsFragment
import com.synozo.dep.digitalengagementplatform.spending.ui.summary.SpendingSummaryFragment
//PENDING import com.synozo.dep.digitalengagementplatform.startup.StartupActivity
//PENDING import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
//PENDING import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity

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
    fun inject(depFragment: DepFragment)

    /**
     * To add a screen that uses field injection, add a method here whose parameter is that
     * screen's concrete class. Only the parameter type decides what gets injected; the method and
     * parameter names carry no meaning for Dagger.
     */
//PENDING     fun inject(forgotUsernameActivity: ForgotUsernameActivity)

    fun inject(forgotPasswordActivity: ForgotPasswordActivity)

//PENDING     fun inject(forgotPasswordFragment: ForgotPasswordFragment)

//PENDING     fun inject(fragment: ForgotPasswordSelectOTPFragment)

//PENDING     fun inject(fragment: ForgotPasswordVerifyOTPFragment)

//PENDING     fun inject(fragment: ResetPasswordFragment)

//PENDING     fun inject(idCardActivity: IdCardActivity)

//PENDING     fun inject(orderIdCardActivity: OrderIdCardActivity)

    fun inject(filterFragment: ClaimSummariesFilterFragment)

//PENDING     fun inject(findCareActivity: FindCareActivity)

//PENDING     fun inject(ssoActivity: SsoActivity)

    /**
     * Injecting an activity does not reach the fragments it hosts. The PCP fragments below are
     * each injected through their own method, and a hosted fragment that skips its own call keeps
     * its injected fields empty even when the activity was injected.
     */
//PENDING     fun inject(pcpActivity: PCPActivity)

//PENDING     fun inject(loginActivity: LoginActivity)

//PENDING     fun inject(settingsFragment: SettingsFragment)

//PENDING     fun inject(settingsActivity: SettingsActivity)

//PENDING     fun inject(languagePreferencesFragment: LanguagePreferencesFragment)

//PENDING     fun inject(aboutYouFragment: AboutYouFragment)

//PENDING     fun inject(aboutYouEditFragment: AboutYouEditFragment)

//PENDING     fun inject(planNotificationsFragment: PlanNotificationsFragment)

//PENDING     fun inject(marketingOptOutFragment: MarketingOptOutFragment)

//PENDING     fun inject(contactInformationFragment: ContactInformationFragment)

//PENDING     fun inject(editContactInformationFragment: EditContactInformationFragment)

//PENDING     fun inject(pcpMgInformationPageFragment: PcpMgInformationPageFragment)

//PENDING     fun inject(pcpMgAddressConfirmationStep: PcpMgAddressConfirmationStep)

    fun inject(claimDetailsToolTipFragment: ClaimDetailsToolTipFragment)

    fun inject(planTypeDialogFragment: PlanTypeDialogFragment)

    /**
     * Same rule as injectDepFragment: only members declared in DepAppCompatActivity and its
     * supertypes are filled. An activity with injected fields of its own still needs its own
     * method.
     */
    fun inject(depAppCompatActivity: DepAppCompatActivity)

//PENDING     fun inject(dashboardActivity: DashboardActivity)

    fun inject(coverageSummaryFragment: CoverageSummaryFragment)

    fun inject(coverageActivity: CoverageActivity)

    fun inject(coverageDetailFragment: CoverageDetailFragment)

//PENDING     fun inject(pcpSearchFragment: PCPSearchFragment)

//PENDING     fun inject(pcpSearchResultsFragment: PCPSearchResultsFragment)

//PENDING     fun inject(pcpViewDetailsFragment: PCPViewDetailsFragment)

//PENDING     fun inject(pcpConfirmNewPCPFragment: PCPConfirmNewPCPFragment)

//PENDING     fun inject(pcpConfirmSelectReasonFragment: PCPConfirmSelectReasonFragment)

//PENDING     fun inject(pcpConfirmReviewAndSubmitFragment: PCPConfirmReviewAndSubmitFragment)

//PENDING     fun inject(pcpConfirmationFragment: PCPConfirmationFragment)

//PENDING     fun inject(enableBiometricActivity: EnableBiometricActivity)

//PENDING     fun inject(mgEligibilityFragment: MGEligibilityFragment)

//PENDING     fun inject(prescriptionHistoryFragment: PrescriptionHistoryFragment)

//PENDING     fun inject(fingerprintIdEnablementDialogFragment: FingerprintIdEnablementDialogFragment)

    fun inject(chatActivity: ChatActivity)

    fun inject(postChatSurveyActivity: PostChatSurveyActivity)

    fun inject(preChatFragment: PreChatFragment)

//PENDING     fun inject(learnToLiveActivity: LearnToLiveActivity)

//PENDING     fun inject(wellOnTargetActivity: WellOnTargetActivity)

//PENDING     fun inject(behavioralHealthActivity: BehavioralHealthActivity)

//PENDING     fun inject(preAuthSummaryFragment: PreAuthSummaryFragment)

//PENDING     fun inject(clinicalReviewSummaryFragment: ClinicalReviewSummaryFragment)

//PENDING     fun inject(pharmacyToolsFragment: PharmacyToolsFragment)

//PENDING     fun inject(findPharmacyFragment: FindPharmacyFragment)

//PENDING     fun inject(myHealthHistoryFragment: MyHealthHistoryFragment)

//PENDING     fun inject(testResultsFragment: TestResultsFragment)

//PENDING     fun inject(pcpMemberFragment: PCPMemberFragment)

//PENDING     fun inject(myHealthHistoryActivity: MyHealthHistoryActivity)

    fun inject(claimDetailsFragment: ClaimDetailsFragment)

    fun inject(claimSelectCustomFiltersFragment: ClaimSelectCustomFiltersFragment)

    fun inject(claimSummariesFragment: ClaimSummariesFragment)

//PENDING     fun inject(fragment: MyHealthHistoryProviderListFragment)

//PENDING     fun inject(preAuthReferralTabFragment: PreAuthReferralTabFragment)

    fun inject(preAuthReferralDetailCommonFragment: PreAuthReferralDetailCommonFragment)


//PENDING     fun inject(embeddedWebViewActivity: EmbeddedWebViewActivity)

    fun inject(customerServiceMessagesFragment: CustomerServiceMessagesFragment)

    fun inject(customerServiceMessageDetailFragment: CustomerServiceMessageDetailFragment)

    fun inject(customerServiceMessagesSearchFragment: CustomerServiceMessagesSearchFragment)

    fun inject(messageBoxTabFragment: MessageBoxTabFragment)

    fun inject(fragment: CustomerServiceCreateNewMessageFragment)

    fun inject(eapActivity: EapActivity)

    fun inject(eapFragment: EapFragment)

//PENDING     fun inject(verifyOTPFragment: VerifyOTPFragment)

//PENDING     fun inject(selectOTPMethodFragment: SelectOTPMethodFragment)

//PENDING     fun inject(otpActivity: OTPActivity)

//PENDING     fun inject(startupActivity: StartupActivity)

//PENDING     fun inject(termsOfUseActivity: TermsOfUseActivity)

    fun inject(justForYouFragment: JustForYouFragment)

//PENDING     fun inject(verifyMembershipFragment: VerifyMembershipFragment)

//PENDING     fun inject(registerAccountFragment: RegisterAccountFragment)

//PENDING     fun inject(activity: RegistrationConfirmationActivity)

    fun inject(spendingAccountTabFragment: SpendingAccountTabFragment)

    fun inject(spendingAccountFragment: SpendingAccountFragment)

    fun inject(spendingDetailsFragment: SpendingDetailsFragment)

    fun inject(spendingSummaryFragment: SpendingSummaryFragment)

//PENDING     fun inject(contactUsActivity: ContactUsActivity)

//PENDING     fun inject(changePasswordActivity: ChangePasswordActivity)
}

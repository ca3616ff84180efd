/*
 * Builds and holds the app's dependency graph with Dagger. A Builder takes the one required
 * DepApplicationModule, creates the other five modules itself, and passes all six to
 * DepApplicationComponentImpl. That class's constructor runs initialize, which assigns every
 * Provider field in dependency order and wraps most of them in DoubleCheck, so Retrofit clients,
 * API interfaces and managers are built on first get() and then shared. Each public inject
 * overload forwards to a private injectX method, which fills one activity or fragment through its
 * MembersInjector from the shared providers. Those methods also call createX methods, which build
 * a fresh ViewModel factory on every call. A map of 15 ViewModel classes to providers backs the
 * single ViewModelProvider.Factory that most screens receive.
 */
package com.synozo.dep.digitalengagementplatform.injection;

import androidx.lifecycle.ViewModelProvider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesCustomerServiceMessageFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesDashboardServiceFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesDeviceRegistrationApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesEapAPIFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesFindCareApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesFindCareNowApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesForgotPasswordApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesForgotUsernameApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesIdCardApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesLiveChatApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesMyHealthHistoryApiFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesOrderIdCardApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesPharmacySearchApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesPreAuthorizationApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesPreAuthorizationDetailApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesPreferencesApiNewFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesPrescriptionHistoryApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesRegistrationApiFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesTermsOfUseServiceFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesTransportationContentApiFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesYouShouldKnowApiFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationLinksModule;
import com.synozo.dep.digitalengagementplatform.DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvideApplicationFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvideContextFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvideZalbetiaSurveyManagerFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesAuthRetrofitFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesBase64UtilsFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesBuildConfigManagerFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesContactListAdapterFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesCoroutineDispatcherFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesFeatureManagerFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesFindCareNowViewModelFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesFingerprintConfigFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesForgeRockObjectMapperFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesForgeRockRetrofitFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesGpsUtilsFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesHandlerFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesIdCardViewModelFactoryFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesLaunchDarklyManagerFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesNewContractRetrofitFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesObjectMapperFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesOkHttpClientFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesRetrofitFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesSecuredPreferencesFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesSilentCryptographerFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesV2ContractRetrofitFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesV3ContractRetrofitFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationServiceModule;
import com.synozo.dep.digitalengagementplatform.DepApplicationServiceModule_ProvidesAuthenticationServiceFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationServiceModule_ProvidesBiometricServiceFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationTokenManagerModule;
import com.synozo.dep.digitalengagementplatform.DepApplicationTokenManagerModule_ProvidesTokenInterceptorFactory;
import com.synozo.dep.digitalengagementplatform.DepApplicationTokenManagerModule_ProvidesTokenManager$app_illinoisProductionFactory;
import com.synozo.dep.digitalengagementplatform.DepFragment;
import com.synozo.dep.digitalengagementplatform.DepFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.behavioralHealth.BehavioralHealthActivity;
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity;
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordApi;
import com.synozo.dep.digitalengagementplatform.changepassword.viewmodel.ChangePasswordViewModelFactory;
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity;
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi;
import com.synozo.dep.digitalengagementplatform.chat.PostChatSurveyActivity;
import com.synozo.dep.digitalengagementplatform.chat.PostChatSurveyActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.chat.PreChatFragment;
import com.synozo.dep.digitalengagementplatform.chat.PreChatFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.ChatViewModelFactory;
import com.synozo.dep.digitalengagementplatform.chat.viewmodel.PostChatSurveyViewModelFactory;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesFragment;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.ClaimSummariesViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsViewModel;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip.ClaimDetailsToolTipFragment;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip.ClaimDetailsToolTipFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimSelectCustomFiltersFragment;
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.filter.ClaimSummariesFilterFragment;
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity;
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity;
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.common.VerifyEmailViewModel;
import com.synozo.dep.digitalengagementplatform.common.VerifyEmailViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.contact.ContactListAdapter;
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryViewModelFactory;
import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity;
import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageActivity;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageDetailFragment;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageDetailFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageSummaryFragment;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.CoverageSummaryFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentApi;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModelFactory;
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.TransportationCoverageViewModelFactory;
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity;
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardApi;
import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity;
import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.dashboard.FingerprintIdEnablementDialogFragment;
import com.synozo.dep.digitalengagementplatform.dashboard.FingerprintIdEnablementDialogFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository_Factory;
import com.synozo.dep.digitalengagementplatform.dashboard.ui.PlanTypeDialogFragment;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModelFactory;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.PaperlessPreferencesViewmodelFactory;
import com.synozo.dep.digitalengagementplatform.deviceRegistration.DeviceRegistrationApi;
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;
import com.synozo.dep.digitalengagementplatform.eap.ui.EapActivity;
import com.synozo.dep.digitalengagementplatform.eap.ui.EapFragment;
import com.synozo.dep.digitalengagementplatform.eap.ui.EapFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.eap.ui.EapViewModelFactory;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;
import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi;
import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity;
import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.findcare.ui.ForgeRockSsoWebViewActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity;
import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare.FindCareViewModelFactory;
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder.SsoViewModelFactory;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.BaseFindCareNowViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowEmergencyCareViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowGeneralCareViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowUrgentCareViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowVirtualCareViewModel;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricConfig;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity;
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity;
import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModelFactory;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouFragment;
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.justForYou.viewmodel.JustForYouViewModelFactory;
import com.synozo.dep.digitalengagementplatform.learntolive.ui.LearnToLiveActivity;
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;
import com.synozo.dep.digitalengagementplatform.login.LoginActivity;
import com.synozo.dep.digitalengagementplatform.login.LoginActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.login.LoginViewModelFactory;
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity;
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.login.otp.ui.SelectOTPMethodFragment;
import com.synozo.dep.digitalengagementplatform.login.otp.ui.SelectOTPMethodFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.login.otp.ui.VerifyOTPFragment;
import com.synozo.dep.digitalengagementplatform.login.otp.ui.VerifyOTPFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OtpViewModelFactory;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceCreateNewMessageFragment;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceCreateNewMessageFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessageDetailFragment;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessageDetailFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesFragment;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesSearchFragment;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.CustomerServiceMessagesSearchFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.MessageBoxTabFragment;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.ui.MessageBoxTabFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.NewMessageViewModel;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.NewMessageViewModelFactory;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.NewMessageViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.MyHealthHistoryApi;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryActivity;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryFragment;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryProviderListFragment;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryProviderListFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryViewModelFactory;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.TestResultsFragment;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.TestResultsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsFragment;
import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.PrescriptionHistoryFragment;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.PrescriptionHistoryFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryApi;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModel;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModelFactory;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.FindPharmacyFragment;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.FindPharmacyFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModelFactory;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModelFactory;
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.PreAuthReferralTabFragment;
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.PreAuthReferralTabFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth.PreAuthSummaryFragment;
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.rcr.ClinicalReviewSummaryFragment;
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel;
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.MGEligibilityFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.MGEligibilityFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPMemberFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPMemberFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPViewDetailsFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPViewDetailsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PcpMgInformationPageFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PcpMgInformationPageFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmNewPCPFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmNewPCPFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmReviewAndSubmitFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmReviewAndSubmitFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmSelectReasonFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmSelectReasonFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmationFragment;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmationFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PcpMgAddressConfirmationStep;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PcpMgAddressConfirmationStep_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordActivity;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameApi;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordFragment;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordSelectOTPFragment;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordSelectOTPFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordVerifyOTPFragment;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordVerifyOTPFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ResetPasswordFragment;
import com.synozo.dep.digitalengagementplatform.recovery.ui.ResetPasswordFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory;
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModelFactory;
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi;
import com.synozo.dep.digitalengagementplatform.registration.ui.RegisterAccountFragment;
import com.synozo.dep.digitalengagementplatform.registration.ui.RegisterAccountFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity;
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.registration.ui.VerifyMembershipFragment;
import com.synozo.dep.digitalengagementplatform.registration.ui.VerifyMembershipFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationConfirmationViewModelFactory;
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModelFactory;
import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi;
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity;
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.SettingsFragment;
import com.synozo.dep.digitalengagementplatform.settings.SettingsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouEditFragment;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouEditFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouFragment;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModelFactory;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.ContactInformationFragment;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.ContactInformationFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.EditContactInformationFragment;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.EditContactInformationFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.language.ui.LanguagePreferencesFragment;
import com.synozo.dep.digitalengagementplatform.settings.language.ui.LanguagePreferencesFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment;
import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment;
import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountFragment;
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountTabFragment;
import com.synozo.dep.digitalengagementplatform.spending.ui.accounts.SpendingAccountTabFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.spending.ui.details.SpendingDetailsFragment;
import com.synozo.dep.digitalengagementplatform.spending.ui.details.SpendingDetailsFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.spending.ui.summary.SpendingSummaryFragment;
import com.synozo.dep.digitalengagementplatform.spending.ui.summary.SpendingSummaryFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel;
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory;
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity;
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager;
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity;
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModelFactory;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;
import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity;
import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

/**
 * Callers reach the component only through builder(): the implementation class is private and so
 * is the Builder constructor, so this is the only public way to get a DepApplicationComponent.
 */
public final class DaggerDepApplicationComponent {
  /**
   * Returns a new, empty Builder on each call. Builders share nothing, so two build() calls on two
   * Builders give two separate graphs, each with its own DoubleCheck singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before build(). Only depApplicationModule can be supplied from outside, and
   * it is mandatory: build() refuses to run while it is still null.
   */
  public static final class Builder {
    /**
     * Null until depApplicationModule(...) is called. Every provider that initialize creates from
     * the app module reads this instance, including context, objectMapper, the Retrofit clients
     * and the managers.
     */
    private DepApplicationModule depApplicationModule;

    /**
     * Passed on to the component, which keeps it, because the createX methods for contact summary,
     * customer service messages, Eap, PCP, pharmacy search and settings hand it back to
     * ViewModelFactoryModule's static provider calls.
     */
    private ViewModelFactoryModule viewModelFactoryModule;

    /**
     * Used only inside initialize, where every API provider factory receives it. The component
     * keeps no field for it afterwards.
     */
    private DepApplicationApiModule depApplicationApiModule;

    /**
     * Read once in initialize to build linksResourceProvider from context. The component does not
     * store it.
     */
    private DepApplicationLinksModule depApplicationLinksModule;

    /**
     * Given to initialize for the tokenManager and tokenInterceptor providers. It is not kept as a
     * field after that.
     */
    private DepApplicationTokenManagerModule depApplicationTokenManagerModule;

    /**
     * Besides building authenticationService in initialize, the component stores this module
     * because createBiometricService calls its static provider method again on every injection
     * that needs a BiometricService.
     */
    private DepApplicationServiceModule serviceModule;

    private Builder() {}

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a missing module
     * fails at this call instead of later in build(). Returns this so the call can be chained
     * before build().
     */
    public Builder depApplicationModule(final DepApplicationModule module) {
      this.depApplicationModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Assembles the component. depApplicationModule goes to Preconditions.a with its class before anything
     * else happens. The remaining modules are created only when null, and since this Builder has
     * no setters for them, that is every time.
     */
    public DepApplicationComponent build() {
      // Throws IllegalStateException naming DepApplicationModule when the setter was never called.
      // Without this check, every app-module provider in initialize would be handed a null module.
      Preconditions.checkBuilderRequirement(depApplicationModule, DepApplicationModule.class);
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      if (depApplicationApiModule == null) {
        this.depApplicationApiModule = new DepApplicationApiModule();
      }
      if (depApplicationLinksModule == null) {
        this.depApplicationLinksModule = new DepApplicationLinksModule();
      }
      if (depApplicationTokenManagerModule == null) {
        this.depApplicationTokenManagerModule = new DepApplicationTokenManagerModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new DepApplicationServiceModule();
      }
      // Passes the modules in the order the Impl constructor declares them. Swapping two arguments
      // of the same type would compile, so the order has to match that parameter list.
      return new DepApplicationComponentImpl(
          depApplicationModule, viewModelFactoryModule, depApplicationApiModule, depApplicationLinksModule, depApplicationTokenManagerModule, serviceModule);
    }
  }

  /**
   * The component itself. Provider fields hold the graph, createX methods build per-use ViewModel
   * factories, and each inject overload sends one screen type to its private injectX method.
   * DoubleCheck-wrapped objects are created on the first get() of their provider, not when the
   * component is built.
   */
  private static final class DepApplicationComponentImpl implements DepApplicationComponent {
    private final DepApplicationComponentImpl component = this;

    /**
     * Kept after initialize because the createX methods get their coroutine dispatcher through it
     * and every activity injection gets its Handler through it. Both call the module's provider
     * method directly each time instead of reading a cached provider field.
     */
    private final DepApplicationModule depApplicationModule;

    /**
     * After construction only createBiometricService reads this. The field keeps the module
     * reachable for that call, which runs on every injection that needs a BiometricService.
     */
    private final DepApplicationServiceModule serviceModule;

    /**
     * Read by the createX methods that delegate to ViewModelFactoryModule static providers rather
     * than calling a factory constructor: contact summary, customer service messages, Eap, PCP,
     * pharmacy search and settings.
     */
    private final ViewModelFactoryModule viewModelFactoryModule;

    /**
     * Every provider field below uses the raw type javax.inject.Provider, so each get() result is cast to the
     * expected type where it is used. A wrong cast still compiles and only fails with a
     * ClassCastException at runtime. All these fields stay null until initialize assigns them.
     */
    private javax.inject.Provider context;

    /**
     * Wrapped in DoubleCheck, so launchDarklyManager and zalbetiaSurveyManager both receive the
     * same application object from it.
     */
    private javax.inject.Provider application;

    private javax.inject.Provider deviceRegistrationApi;

    private javax.inject.Provider verifyMembershipApi;

    private javax.inject.Provider registrationApi;

    private javax.inject.Provider myHealthHistoryApi;

    /**
     * Despite the name, after initialize this holds the built Provider of the map from ViewModel
     * class to provider, not a builder. viewModelFactory is its only reader in this class.
     */
    private javax.inject.Provider viewModelMapBuilder;

    private javax.inject.Provider objectMapper;

    private javax.inject.Provider buildConfigManager;

    private javax.inject.Provider verifyEmailViewModelFactory;

    private javax.inject.Provider zalbetiaSurveyManager;

    private javax.inject.Provider claimsApi;

    /**
     * Left without DoubleCheck. The map's ViewModel providers and the module factories in
     * initialize take this field. The createX methods never read it and call the module's
     * dispatcher method directly.
     */
    private javax.inject.Provider coroutineDispatcher;

    private javax.inject.Provider transportationContentApi;

    private javax.inject.Provider prescriptionHistoryApi;

    private javax.inject.Provider gpsUtils;

    private javax.inject.Provider preAuthorizationApi;

    private javax.inject.Provider findCareApi;

    private javax.inject.Provider orderIdCardApi;

    private javax.inject.Provider tokenInterceptor;

    private javax.inject.Provider dashboardApi;

    private javax.inject.Provider customerServiceMessagesApi;

    private javax.inject.Provider preAuthorizationDetailApi;

    private javax.inject.Provider primaryCareProviderApi;

    private javax.inject.Provider pharmacySearchApi;

    /**
     * Provider of DashboardRepository without DoubleCheck, read only by dashboardViewModelFactory.
     * The createX methods skip it and get their own repositories from createDashboardRepository.
     */
    private javax.inject.Provider dashboardRepository;

    private javax.inject.Provider forgotPasswordApi;

    private javax.inject.Provider eapApi;

    private javax.inject.Provider spendingApi;

    private javax.inject.Provider idCardViewModelFactory;

    private javax.inject.Provider fingerprintConfig;

    private javax.inject.Provider justForYouApi;

    private javax.inject.Provider base64Utils;

    /**
     * Read by most injectX methods and by almost every createX method. Because of DoubleCheck, all
     * of them share one LinksResourceProvider built from context.
     */
    private javax.inject.Provider linksResourceProvider;

    /**
     * One TokenManager for the whole component. authenticationService, tokenInterceptor and every
     * screen that is given a token manager directly all hold this same instance.
     */
    private javax.inject.Provider tokenManager;

    private javax.inject.Provider authenticationService;

    private javax.inject.Provider silentCryptographer;

    private javax.inject.Provider changePasswordApi;

    private javax.inject.Provider forgeRockRetrofit;

    private javax.inject.Provider preAuthDetailViewModelFactory;

    private javax.inject.Provider baseResourceService;

    private javax.inject.Provider claimSummariesViewModelFactory;

    private javax.inject.Provider prescriptionHistoryViewModelFactory;

    private javax.inject.Provider baseFindCareNowViewModelFactory;

    private javax.inject.Provider orderIdCardViewModelFactory;

    private javax.inject.Provider liveChatApi;

    private javax.inject.Provider v2ContractRetrofit;

    private javax.inject.Provider coverageApi;

    private javax.inject.Provider customerServiceMessagesViewModelFactory;

    private javax.inject.Provider okHttpClient;

    private javax.inject.Provider claimDetailsViewModelFactory;

    private javax.inject.Provider termsOfUseViewModelFactory;

    private javax.inject.Provider dashboardViewModelFactory;

    private javax.inject.Provider termsOfUseService;

    private javax.inject.Provider contactListAdapter;

    private javax.inject.Provider v3ContractRetrofit;

    private javax.inject.Provider findCareNowUrgentCareViewModelFactory;

    /**
     * The single ViewModelProvider.Factory given to every activity and fragment that receives the
     * base members. It can resolve only the 15 ViewModel classes put into the map in initialize.
     */
    private javax.inject.Provider viewModelFactory;

    private javax.inject.Provider contactSummaryApi;

    private javax.inject.Provider findCareNowGeneralCareViewModelFactory;

    private javax.inject.Provider newMessageViewModelFactory;

    private javax.inject.Provider forgotUsernameApi;

    private javax.inject.Provider spendingViewModelFactory;

    private javax.inject.Provider findCareNowEmergencyCareViewModelFactory;

    private javax.inject.Provider pcpViewModelFactory;

    /**
     * One SecuredPreferences, built from context and silentCryptographer. It is shared by the
     * biometric services and by the login, terms-of-use, enable-biometric and settings screens.
     */
    private javax.inject.Provider securedPreferences;

    private javax.inject.Provider ssoApi;

    private javax.inject.Provider idCardApi;

    private javax.inject.Provider authRetrofit;

    private javax.inject.Provider findCareNowApi;

    private javax.inject.Provider preAuthReferralSummaryViewModelFactory;

    private javax.inject.Provider findCareNowVirtualCareViewModelFactory;

    private javax.inject.Provider launchDarklyManager;

    private javax.inject.Provider featureManager;

    private javax.inject.Provider retrofit;

    private javax.inject.Provider newContractRetrofit;

    private javax.inject.Provider preferencesApiNew;

    /**
     * A second ObjectMapper, separate from objectMapper. Only createForgetPasswordViewModelFactory
     * reads it, so whatever this mapper is set up with affects the password-recovery screens
     * alone.
     */
    private javax.inject.Provider forgeRockObjectMapper;

    /**
     * Stores the three modules that later methods need, then assigns every provider. No provider
     * field may be read before initialize returns, because each one is null until its line there
     * has run.
     */
    private DepApplicationComponentImpl(final DepApplicationModule depApplicationModuleParam,
        final ViewModelFactoryModule viewModelFactoryModuleParam,
        final DepApplicationApiModule depApplicationApiModuleParam,
        final DepApplicationLinksModule depApplicationLinksModuleParam,
        final DepApplicationTokenManagerModule depApplicationTokenManagerModuleParam,
        final DepApplicationServiceModule serviceModuleParam) {
      this.depApplicationModule = depApplicationModuleParam;
      this.serviceModule = serviceModuleParam;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;

      initialize(depApplicationModuleParam, viewModelFactoryModuleParam, depApplicationApiModuleParam, depApplicationLinksModuleParam, depApplicationTokenManagerModuleParam, serviceModuleParam);
    }

    /**
     * Builds a new AboutYouViewModelFactory on each call from the shared preferencesApiNew and
     * links provider, plus the dispatcher from the module. AboutYouFragment and
     * AboutYouEditFragment therefore each get their own factory object over the same API instance.
     */
    private AboutYouViewModelFactory createAboutYouViewModelFactory() {
      return new AboutYouViewModelFactory(
          (PreferencesApiNew) preferencesApiNew.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Calls the service module's static provider with the shared fingerprintConfig and
     * securedPreferences, so each call can produce a separate BiometricService while the config
     * and preferences underneath stay shared. Used when injecting the enable-biometric,
     * terms-of-use, reset-password, settings, login and change-password screens.
     */
    private BiometricService createBiometricService() {
      return DepApplicationServiceModule_ProvidesBiometricServiceFactory.providesBiometricService(serviceModule, (BiometricConfig) fingerprintConfig.get(), (SecuredPreferences) securedPreferences.get());
    }

    /**
     * Combines changePasswordApi, the general objectMapper (not forgeRockObjectMapper) and the
     * shared authenticationService. ChangePasswordActivity is the only caller.
     */
    private ChangePasswordViewModelFactory createChangePasswordViewModelFactory() {
      return new ChangePasswordViewModelFactory((ChangePasswordApi) changePasswordApi.get(), (ObjectMapper) objectMapper.get(), (AuthenticationService) authenticationService.get());
    }

    /**
     * Called by both ChatActivity and PreChatFragment. Each gets its own factory, but both are
     * bound to the same liveChatApi instance.
     */
    private ChatViewModelFactory createChatViewModelFactory() {
      return new ChatViewModelFactory((LiveChatApi) liveChatApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Goes through ViewModelFactoryModule instead of a constructor, so that module decides the
     * concrete factory. The arguments go in the order contact summary API, dispatcher,
     * launchDarklyManager, and ContactUsActivity is the only caller.
     */
    private ContactSummaryViewModelFactory createContactSummaryViewModelFactory() {
      return ViewModelFactoryModule_ProvidesContactSummaryViewModelFactoryFactory.providesContactSummaryViewModelFactory(
          viewModelFactoryModule,
          (ContactSummaryApi) contactSummaryApi.get(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), 
          (LaunchDarklyManager) launchDarklyManager.get());
    }

    /**
     * coverageApi is built on v2ContractRetrofit and spendingApi on newContractRetrofit, so this
     * factory works through two Retrofit clients. CoverageActivity, CoverageDetailFragment and
     * CoverageSummaryFragment each get a fresh one.
     */
    private CoverageViewModelFactory createCoverageViewModelFactory() {
      return new CoverageViewModelFactory(
          (CoverageApi) coverageApi.get(), 
          (SpendingApi) spendingApi.get(), 
          (LinksResourceProvider) linksResourceProvider.get(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Goes through ViewModelFactoryModule, with base64Utils as an extra input. The message-box
     * tab, messages, message detail, message search and create-new-message fragments call it, and
     * each gets its own factory object.
     */
    private CustomerServiceMessagesViewModelFactory createCustomerServiceMessagesViewModelFactory() {
      return ViewModelFactoryModule_ProvidesCustomerServiceViewModelFactoryFactory.providesCustomerServiceViewModelFactory(viewModelFactoryModule, (CustomerServiceMessagesApi) customerServiceMessagesApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get(), (Base64Utils) base64Utils.get());
    }

    /**
     * Builds a new DashboardRepository through createDashboardRepository on every call instead of
     * reading the dashboardRepository provider. Called for the terms-of-use, login and
     * change-password activities.
     */
    private DashboardGatewayViewModelFactory createDashboardGatewayViewModelFactory() {
      return new DashboardGatewayViewModelFactory(
          (LinksResourceProvider) linksResourceProvider.get(), 
          createDashboardRepository(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), 
          (LaunchDarklyManager) launchDarklyManager.get(), 
          (JustForYouApi) justForYouApi.get());
    }

    /**
     * Each call constructs a new repository. The dashboardApi and links provider passed in are the
     * shared DoubleCheck instances, so only the repository object differs between callers.
     */
    private DashboardRepository createDashboardRepository() {
      return new DashboardRepository(
          (DashboardApi) dashboardApi.get(), 
          (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Takes the same kinds of inputs as the map's dashboardViewModelFactory provider, but gets a
     * new repository and the module-supplied dispatcher. DashboardActivity is the only caller.
     */
    private DashboardViewModelFactory createDashboardViewModelFactory() {
      return new DashboardViewModelFactory(
          createDashboardRepository(), 
          (SpendingApi) spendingApi.get(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), 
          (LinksResourceProvider) linksResourceProvider.get(), 
          (FeatureManager) featureManager.get(),
          (LaunchDarklyManager) launchDarklyManager.get());
    }

    /**
     * Goes through ViewModelFactoryModule with eapApi, the dispatcher and the links provider. Only
     * EapFragment uses it; EapActivity receives no Eap factory of its own.
     */
    private EapViewModelFactory createEapViewModelFactory() {
      return ViewModelFactoryModule_ProvidesEapViewModelFactoryFactory.providesEapViewModelFactory(viewModelFactoryModule, (EapAPI) eapApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Takes findCareApi, which is built on v2ContractRetrofit, together with launchDarklyManager.
     * FindCareActivity is the only caller.
     */
    private FindCareViewModelFactory createFindCareViewModelFactory() {
      return new FindCareViewModelFactory((FindCareApi) findCareApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get(), (LaunchDarklyManager) launchDarklyManager.get());
    }

    /**
     * Passes forgeRockObjectMapper, not objectMapper. Four recovery fragments call it:
     * forgot-password, select OTP, verify OTP and reset-password.
     */
    private ForgetPasswordViewModelFactory createForgetPasswordViewModelFactory() {
      return new ForgetPasswordViewModelFactory((ForgotPasswordApi) forgotPasswordApi.get(), (LinksResourceProvider) linksResourceProvider.get(), (ObjectMapper) forgeRockObjectMapper.get());
    }

    /**
     * Has two callers, ForgotUsernameActivity and RegistrationConfirmationActivity. Each gets a
     * separate factory over the shared forgotUsernameApi.
     */
    private ForgotUsernameViewModelFactory createForgotUsernameViewModelFactory() {
      return new ForgotUsernameViewModelFactory(
          (ForgotUsernameApi) forgotUsernameApi.get(), (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Reads justForYouApi, which initialize builds from the module's YouShouldKnow provider on
     * retrofit. JustForYouFragment is the only caller.
     */
    private JustForYouViewModelFactory createJustForYouViewModelFactory() {
      return new JustForYouViewModelFactory(
          (JustForYouApi) justForYouApi.get(), 
          (LinksResourceProvider) linksResourceProvider.get(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Pulls five shared instances, among them baseResourceService, which sits on the separate
     * authRetrofit client, and deviceRegistrationApi, which sits on retrofit. LoginActivity and
     * FingerprintIdEnablementDialogFragment call it.
     */
    private LoginViewModelFactory createLoginViewModelFactory() {
      return new LoginViewModelFactory(
          (AuthenticationService) authenticationService.get(), 
          (SecuredPreferences) securedPreferences.get(), 
          (LinksResourceProvider) linksResourceProvider.get(), 
          (BaseResourceApi) baseResourceService.get(), 
          (DeviceRegistrationApi) deviceRegistrationApi.get());
    }

    /**
     * Both inputs are shared singletons, so MyHealthHistoryFragment, TestResultsFragment and
     * MyHealthHistoryProviderListFragment get three factory objects over the same API.
     */
    private MyHealthHistoryViewModelFactory createMyHealthHistoryViewModelFactory() {
      return new MyHealthHistoryViewModelFactory(
          (MyHealthHistoryApi) myHealthHistoryApi.get(),
          (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Needs both customerServiceMessagesApi (on retrofit) and coverageApi (on v2ContractRetrofit),
     * so the new-message screen depends on two Retrofit clients at once.
     */
    private NewMessageViewModelFactory createNewMessageViewModelFactory() {
      return new NewMessageViewModelFactory((CustomerServiceMessagesApi) customerServiceMessagesApi.get(), (CoverageApi) coverageApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Called for OTPActivity, SelectOTPMethodFragment and VerifyOTPFragment. It never reads the
     * module's dispatcher, so changing what DepApplicationModule supplies does not reach these
     * three.
     */
    private OtpViewModelFactory createOtpViewModelFactory() {
      // OTPViewModel sets its LiveData from the launched work, so it gets the main dispatcher.
      return new OtpViewModelFactory((AuthenticationService) authenticationService.get(), kotlinx.coroutines.Dispatchers.getMain());
    }

    /**
     * Passes featureManager on top of the inputs of the map's pcpViewModelFactory provider, and
     * goes through ViewModelFactoryModule. PCPActivity and eleven fragment types call it, each
     * receiving its own factory.
     */
    private PCPViewModelFactory createPCPViewModelFactory() {
      return ViewModelFactoryModule_ProvidesPCPViewModelFactoryFactory.providesPCPViewModelFactory(viewModelFactoryModule, (FindCareApi) findCareApi.get(), (PrimaryCareProviderAPI) primaryCareProviderApi.get(), (FeatureManager) featureManager.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * DashboardActivity is the only caller. It shares preferencesApiNew with the about-you and
     * settings factories.
     */
    private PaperlessPreferencesViewmodelFactory createPaperlessPreferencesViewmodelFactory() {
      return new PaperlessPreferencesViewmodelFactory((PreferencesApiNew) preferencesApiNew.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Goes through ViewModelFactoryModule. FindPharmacyFragment and PharmacyToolsFragment each
     * receive their own factory over the shared pharmacySearchApi.
     */
    private PharmacySearchViewModelFactory createPharmacySearchViewModelFactory() {
      return ViewModelFactoryModule_ProvidesPharmacySearchViewModelFactoryFactory.providesPharmacySearchViewModelFactory(viewModelFactoryModule, (PharmacySearchApi) pharmacySearchApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Shares liveChatApi with createChatViewModelFactory, so the chat and post-chat survey screens
     * use one API instance.
     */
    private PostChatSurveyViewModelFactory createPostChatSurveyViewModelFactory() {
      return new PostChatSurveyViewModelFactory((LiveChatApi) liveChatApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Separate from the map's prescriptionHistoryViewModelFactory provider.
     * PrescriptionHistoryFragment receives both the shared ViewModelProvider.Factory and this one,
     * so two routes to that ViewModel reach it.
     */
    private PrescriptionHistoryViewModelFactory createPrescriptionHistoryViewModelFactory() {
      return new PrescriptionHistoryViewModelFactory((PrescriptionHistoryApi) prescriptionHistoryApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Built only for RegistrationConfirmationActivity, on registrationApi, which initialize
     * creates from forgeRockRetrofit.
     */
    private RegistrationConfirmationViewModelFactory createRegistrationConfirmationViewModelFactory() {
      return new RegistrationConfirmationViewModelFactory((RegistrationApi) registrationApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * verifyMembershipApi and registrationApi both sit on forgeRockRetrofit, and the general
     * objectMapper is passed alongside. RegisterAccountFragment and VerifyMembershipFragment call
     * it.
     */
    private RegistrationViewModelFactory createRegistrationViewModelFactory() {
      return new RegistrationViewModelFactory((VerifyMembershipApi) verifyMembershipApi.get(), (RegistrationApi) registrationApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (ObjectMapper) objectMapper.get());
    }

    /**
     * Goes through ViewModelFactoryModule, with securedPreferences as the third input.
     * SettingsActivity and five settings fragments call it; SettingsFragment is not among them.
     */
    private SettingsViewModelFactory createSettingsViewModelFactory() {
      return ViewModelFactoryModule_ProvidesSettingsViewModelFactoryFactory.providesSettingsViewModelFactory(viewModelFactoryModule, (PreferencesApiNew) preferencesApiNew.get(), (LinksResourceProvider) linksResourceProvider.get(), (SecuredPreferences) securedPreferences.get());
    }

    /**
     * The four spending fragments call this, each getting a new factory over the shared
     * spendingApi and links provider.
     */
    private SpendingViewModelFactory createSpendingViewModelFactory() {
      return new SpendingViewModelFactory((SpendingApi) spendingApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * ssoApi comes from the module's SapphireSso provider on v2ContractRetrofit. SsoActivity is
     * the only caller.
     */
    private SsoViewModelFactory createSsoViewModelFactory() {
      return new SsoViewModelFactory((SsoApi) ssoApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Only CoverageDetailFragment calls it, and that fragment also receives a coverage factory
     * from createCoverageViewModelFactory.
     */
    private TransportationCoverageViewModelFactory createTransportationCoverageViewModelFactory() {
      return new TransportationCoverageViewModelFactory((TransportationContentApi) transportationContentApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Assigns every provider field so that a provider's inputs are always assigned before it.
     * Factories receive provider objects as the fields hold them at that moment, so moving a line
     * above one of its inputs would pass a null provider. For example, claimsApi needs
     * v3ContractRetrofit, which needs tokenInterceptor, which needs authenticationService, which
     * needs forgeRockRetrofit, linksResourceProvider, tokenManager and buildConfigManager, and the
     * lines follow that order.
     */
    private void initialize(final DepApplicationModule depApplicationModuleParam,
        final ViewModelFactoryModule viewModelFactoryModuleParam,
        final DepApplicationApiModule depApplicationApiModuleParam,
        final DepApplicationLinksModule depApplicationLinksModuleParam,
        final DepApplicationTokenManagerModule depApplicationTokenManagerModuleParam,
        final DepApplicationServiceModule serviceModuleParam) {
      // Assigned first because linksResourceProvider, silentCryptographer, securedPreferences and
      // fingerprintConfig all take this provider as input.
      this.context = DoubleCheck.provider(DepApplicationModule_ProvideContextFactory.create(depApplicationModuleParam));
      // Takes the context provider, so it must follow the line above. Many providers below receive
      // it, from authenticationService and tokenInterceptor to most of the ViewModel providers.
      this.linksResourceProvider = DoubleCheck.provider(DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory.create(depApplicationLinksModuleParam, context));
      // The general mapper. v3ContractRetrofit, newContractRetrofit, v2ContractRetrofit and
      // retrofit receive it here, and createChangePasswordViewModelFactory and
      // createRegistrationViewModelFactory read it directly.
      this.objectMapper = DoubleCheck.provider(DepApplicationModule_ProvidesObjectMapperFactory.create(depApplicationModuleParam));
      // Built from the token module alone. It has to exist before authenticationService and
      // tokenInterceptor, both of which take it.
      this.tokenManager = DoubleCheck.provider(DepApplicationTokenManagerModule_ProvidesTokenManager$app_illinoisProductionFactory.create(depApplicationTokenManagerModuleParam));
      // Built from the app module alone. It backs authenticationService and the registration,
      // verify-membership, forgot-username and forgot-password APIs.
      this.forgeRockRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesForgeRockRetrofitFactory.create(depApplicationModuleParam));
      // buildConfigManager is read by authenticationService, the v2, v3 and new-contract
      // Retrofits, okHttpClient, featureManager, launchDarklyManager and authRetrofit, so it must
      // come before all of them.
      this.buildConfigManager = DoubleCheck.provider(DepApplicationModule_ProvidesBuildConfigManagerFactory.create(depApplicationModuleParam));
      // Takes four providers that are all DoubleCheck-wrapped, so the first get() here builds
      // forgeRockRetrofit, the links provider, tokenManager and buildConfigManager at most once
      // each and reuses them afterwards.
      this.authenticationService = DoubleCheck.provider(DepApplicationServiceModule_ProvidesAuthenticationServiceFactory.create(serviceModuleParam, forgeRockRetrofit, linksResourceProvider, tokenManager, buildConfigManager));
      // Must follow authenticationService and tokenManager, which it takes. The same interceptor
      // then goes into the v3, v2 and new-contract Retrofits and into okHttpClient.
      this.tokenInterceptor = DoubleCheck.provider(DepApplicationTokenManagerModule_ProvidesTokenInterceptorFactory.create(depApplicationTokenManagerModuleParam, tokenManager, authenticationService, linksResourceProvider));
      // Within this class only claimsApi is built on this client. It takes objectMapper,
      // tokenInterceptor and buildConfigManager.
      this.v3ContractRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesV3ContractRetrofitFactory.create(depApplicationModuleParam, objectMapper, tokenInterceptor, buildConfigManager));
      // The first claimsApi.get() triggers v3ContractRetrofit.get(), which pulls objectMapper,
      // tokenInterceptor and buildConfigManager; tokenInterceptor in turn pulls tokenManager,
      // authenticationService and linksResourceProvider. Each is cached by its DoubleCheck, so a
      // later okHttpClient.get() reuses that same tokenInterceptor.
      this.claimsApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v3ContractRetrofit));
      // Assigned without the DoubleCheck.a wrapping used for most neighbours. The ViewModel map entries
      // built below from ClaimSummaries, ClaimDetails, Dashboard, PCP, Spending,
      // PreAuthReferralSummary, VerifyEmail, CustomerServiceMessages, NewMessage and
      // PrescriptionHistory factories, and dashboardRepository, follow the same unwrapped pattern.
      this.coroutineDispatcher = DepApplicationModule_ProvidesCoroutineDispatcherFactory.create(depApplicationModuleParam);
      // Has no DoubleCheck, and the component adds no caching of its own, so each get() on this
      // provider goes back to ClaimSummariesViewModel_Factory with claimsApi and the dispatcher
      // field.
      this.claimSummariesViewModelFactory = ClaimSummariesViewModel_Factory.create(claimsApi, coroutineDispatcher);
      // Takes only claimsApi and is likewise left without DoubleCheck; ClaimDetailsFragment
      // reaches it through the ViewModel map.
      this.claimDetailsViewModelFactory = ClaimDetailsViewModel_Factory.create(claimsApi);
      // Shares tokenInterceptor with the contract Retrofits. Only retrofit, on the next line,
      // takes this client.
      this.okHttpClient = DoubleCheck.provider(DepApplicationModule_ProvidesOkHttpClientFactory.create(depApplicationModuleParam, tokenInterceptor, buildConfigManager));
      // Built from okHttpClient and objectMapper. Most API providers below sit on this client, for
      // example dashboardApi, preferencesApiNew and liveChatApi.
      this.retrofit = DoubleCheck.provider(DepApplicationModule_ProvidesRetrofitFactory.create(depApplicationModuleParam, okHttpClient, objectMapper));
      // Feeds all five FindCareNow ViewModel providers that follow, so they share one API
      // instance.
      this.findCareNowApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesFindCareNowApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Unlike the other map entries, the FindCareNow providers are DoubleCheck-wrapped, so each
      // get() through the map returns one cached instance for the component's lifetime instead of
      // a new one.
      this.baseFindCareNowViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      // Same inputs as the line above, findCareNowApi and the dispatcher field, but a different
      // module provider.
      this.findCareNowGeneralCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      // Same two inputs, through the virtual-care provider method.
      this.findCareNowVirtualCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      // Same two inputs, through the urgent-care provider method.
      this.findCareNowUrgentCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      // Stored in findCareNowEmergencyCareViewModelFactory and keyed below as
      // FindCareNowEmergencyCareViewModel, but built through the module's
      // ProvidesFindCareNowViewModelFactory provider.
      this.findCareNowEmergencyCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      // Built on retrofit. Both the dashboardRepository provider and createDashboardRepository
      // read it.
      this.dashboardApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesDashboardServiceFactory.create(depApplicationApiModuleParam, retrofit));
      // Has no DoubleCheck. It takes dashboardApi and linksResourceProvider, both assigned above,
      // and is read only by dashboardViewModelFactory.
      this.dashboardRepository = DashboardRepository_Factory.create(dashboardApi, linksResourceProvider);
      // Within this class only spendingApi is built on this client; it takes the same three inputs
      // as v3ContractRetrofit.
      this.newContractRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesNewContractRetrofitFactory.create(depApplicationModuleParam, objectMapper, tokenInterceptor, buildConfigManager));
      // Shared by dashboardViewModelFactory, spendingViewModelFactory and the createCoverage,
      // createDashboard and createSpending methods.
      this.spendingApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, newContractRetrofit));
      // Needs only buildConfigManager, but must precede dashboardViewModelFactory, which takes it.
      this.featureManager = DoubleCheck.provider(DepApplicationModule_ProvidesFeatureManagerFactory.create(depApplicationModuleParam, buildConfigManager));
      // Must precede launchDarklyManager on the next line and zalbetiaSurveyManager further down,
      // both of which take it.
      this.application = DoubleCheck.provider(DepApplicationModule_ProvideApplicationFactory.create(depApplicationModuleParam));
      // Built from application and buildConfigManager. It must exist before
      // dashboardViewModelFactory and preAuthReferralSummaryViewModelFactory, which take it.
      this.launchDarklyManager = DoubleCheck.provider(DepApplicationModule_ProvidesLaunchDarklyManagerFactory.create(depApplicationModuleParam, application, buildConfigManager));
      // Six inputs, all assigned above: dashboardRepository, spendingApi, the dispatcher, links
      // provider, featureManager and launchDarklyManager. It has no DoubleCheck, like the other
      // map entries apart from FindCareNow.
      this.dashboardViewModelFactory = DashboardViewModel_Factory.create(dashboardRepository, spendingApi, coroutineDispatcher, linksResourceProvider, featureManager, launchDarklyManager);
      // Backs findCareApi, coverageApi, contactSummaryApi and ssoApi. It takes the same three
      // inputs as the other contract Retrofits.
      this.v2ContractRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesV2ContractRetrofitFactory.create(depApplicationModuleParam, objectMapper, tokenInterceptor, buildConfigManager));
      this.findCareApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesFindCareApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
      // Built on retrofit. Both the map's PCP provider and createPCPViewModelFactory take it.
      this.primaryCareProviderApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory.create(depApplicationApiModuleParam, retrofit));
      // Four inputs: findCareApi, primaryCareProviderApi, the dispatcher field and the links
      // provider. createPCPViewModelFactory adds featureManager, which this provider does not
      // receive.
      this.pcpViewModelFactory = PCPViewModel_Factory.create(findCareApi, primaryCareProviderApi, coroutineDispatcher, linksResourceProvider);
      // Note the argument order here: spendingApi, links provider, dispatcher. The next line's
      // factory takes its inputs in a different order.
      this.spendingViewModelFactory = SpendingViewModel_Factory.create(spendingApi, linksResourceProvider, coroutineDispatcher);
      // Read only by the PreAuthReferralSummary provider on the next line.
      this.preAuthorizationApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPreAuthorizationApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Takes launchDarklyManager as well as the API and the dispatcher, so that manager must
      // already be assigned above.
      this.preAuthReferralSummaryViewModelFactory = PreAuthReferralSummaryViewModel_Factory.create(preAuthorizationApi, coroutineDispatcher, launchDarklyManager);
      // Built on forgeRockRetrofit, not retrofit. verifyEmailViewModelFactory and both
      // registration createX methods read it.
      this.registrationApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesRegistrationApiFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      // Its only input is registrationApi, which must therefore be assigned first.
      this.verifyEmailViewModelFactory = VerifyEmailViewModel_Factory.create(registrationApi);
      // Shared by the messages and new-message providers below and by their createX counterparts.
      this.customerServiceMessagesApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesCustomerServiceMessageFactory.create(depApplicationApiModuleParam, retrofit));
      // Needs only the module. It must precede customerServiceMessagesViewModelFactory on the next
      // line.
      this.base64Utils = DoubleCheck.provider(DepApplicationModule_ProvidesBase64UtilsFactory.create(depApplicationModuleParam));
      // Four inputs, in this order: API, dispatcher, links provider, base64Utils.
      this.customerServiceMessagesViewModelFactory = CustomerServiceMessagesViewModel_Factory.create(customerServiceMessagesApi, coroutineDispatcher, linksResourceProvider, base64Utils);
      // Built on v2ContractRetrofit. It is read by newMessageViewModelFactory below and by
      // createCoverageViewModelFactory and createNewMessageViewModelFactory.
      this.coverageApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
      // Combines the customer-service and coverage APIs, so both must be assigned by this point.
      this.newMessageViewModelFactory = NewMessageViewModel_Factory.create(customerServiceMessagesApi, coverageApi, linksResourceProvider, coroutineDispatcher);
      // Built on retrofit. The map's prescription-history provider and
      // createPrescriptionHistoryViewModelFactory both take it.
      this.prescriptionHistoryApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPrescriptionHistoryApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // The last map input assigned before the map is built on the next statement.
      this.prescriptionHistoryViewModelFactory = PrescriptionHistoryViewModel_Factory.create(prescriptionHistoryApi, linksResourceProvider, coroutineDispatcher);
      // ViewModel classes mapped to the providers that create them
      this.viewModelMapBuilder = MapProviderFactory.builder(15).put(ClaimSummariesViewModel.class, claimSummariesViewModelFactory)
          .put(ClaimDetailsViewModel.class, claimDetailsViewModelFactory).put(BaseFindCareNowViewModel.class, baseFindCareNowViewModelFactory)
          .put(FindCareNowGeneralCareViewModel.class, findCareNowGeneralCareViewModelFactory).put(FindCareNowVirtualCareViewModel.class, findCareNowVirtualCareViewModelFactory)
          .put(FindCareNowUrgentCareViewModel.class, findCareNowUrgentCareViewModelFactory).put(FindCareNowEmergencyCareViewModel.class, findCareNowEmergencyCareViewModelFactory)
          .put(DashboardViewModel.class, dashboardViewModelFactory).put(PCPViewModel.class, pcpViewModelFactory).put(SpendingViewModel.class, spendingViewModelFactory)
          .put(PreAuthReferralSummaryViewModel.class, preAuthReferralSummaryViewModelFactory).put(VerifyEmailViewModel.class, verifyEmailViewModelFactory)
          .put(CustomerServiceMessagesViewModel.class, customerServiceMessagesViewModelFactory).put(NewMessageViewModel.class, newMessageViewModelFactory)
          .put(PrescriptionHistoryViewModel.class, prescriptionHistoryViewModelFactory).build();
      // Wrapped in DoubleCheck, so every screen's viewModelFactory.get() returns one shared
      // factory object backed by the map above.
      this.viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapBuilder));
      // Takes application and the dispatcher field, both assigned earlier. It is read by every
      // activity that receives the base members and by SettingsFragment.
      this.zalbetiaSurveyManager = DoubleCheck.provider(DepApplicationModule_ProvideZalbetiaSurveyManagerFactory.create(depApplicationModuleParam, application, coroutineDispatcher));
      // Must precede securedPreferences and fingerprintConfig, both of which are built from
      // context and this cryptographer.
      this.silentCryptographer = DoubleCheck.provider(DepApplicationModule_ProvidesSilentCryptographerFactory.create(depApplicationModuleParam, context));
      // Shared by every biometric service, by the login, terms-of-use and enable-biometric
      // activities, and by createLoginViewModelFactory and createSettingsViewModelFactory.
      this.securedPreferences = DoubleCheck.provider(DepApplicationModule_ProvidesSecuredPreferencesFactory.create(depApplicationModuleParam, context, silentCryptographer));
      // Takes only buildConfigManager; it gets neither tokenInterceptor nor objectMapper. Within
      // this class only baseResourceService is built on it.
      this.authRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesAuthRetrofitFactory.create(depApplicationModuleParam, buildConfigManager));
      // The one API on authRetrofit. It reaches screens only through createLoginViewModelFactory.
      this.baseResourceService = DoubleCheck.provider(DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory.create(depApplicationApiModuleParam, authRetrofit));
      // Built on retrofit. It is read only by createLoginViewModelFactory.
      this.deviceRegistrationApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesDeviceRegistrationApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Created by the module's YouShouldKnow provider and stored as justForYouApi. The
      // just-for-you and dashboard gateway factories read it.
      this.justForYouApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesYouShouldKnowApiFactory.create(depApplicationApiModuleParam, retrofit));
      // Built from context and silentCryptographer, so it must follow both. createBiometricService
      // is its only reader.
      this.fingerprintConfig = DoubleCheck.provider(DepApplicationModule_ProvidesFingerprintConfigFactory.create(depApplicationModuleParam, context, silentCryptographer));
      // Read only by idCardViewModelFactory, two lines down.
      this.idCardApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesIdCardApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Built on v2ContractRetrofit. idCardViewModelFactory and
      // createContactSummaryViewModelFactory both read it.
      this.contactSummaryApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
      // Wrapped in DoubleCheck, so IdCardActivity and DashboardActivity receive the same factory
      // object on every injection, unlike the factories from the createX methods.
      this.idCardViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesIdCardViewModelFactoryFactory.create(depApplicationModuleParam, idCardApi, contactSummaryApi, coroutineDispatcher, launchDarklyManager));
      // Shared by the about-you, paperless-preferences and settings createX methods.
      this.preferencesApiNew = DoubleCheck.provider(DepApplicationApiModule_ProvidesPreferencesApiNewFactory.create(depApplicationApiModuleParam, retrofit));
      // Built on forgeRockRetrofit. createRegistrationViewModelFactory is its only reader.
      this.verifyMembershipApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      // Built on forgeRockRetrofit. createForgotUsernameViewModelFactory reads it.
      this.forgotUsernameApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesForgotUsernameApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      // Built on forgeRockRetrofit. It is read only by createForgetPasswordViewModelFactory,
      // together with forgeRockObjectMapper.
      this.forgotPasswordApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesForgotPasswordApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      // Takes no other provider, so its position only has to come before any get() call, all of
      // which happen after initialize.
      this.forgeRockObjectMapper = DoubleCheck.provider(DepApplicationModule_ProvidesForgeRockObjectMapperFactory.create(depApplicationModuleParam));
      // Built on retrofit. It is read only by termsOfUseViewModelFactory on the next line.
      this.termsOfUseService = DoubleCheck.provider(DepApplicationApiModule_ProvidesTermsOfUseServiceFactory.create(depApplicationApiModuleParam, retrofit));
      // Takes termsOfUseService, authenticationService, the dispatcher and the links provider, all
      // assigned above. It is DoubleCheck-wrapped, so one factory serves every TermsOfUseActivity.
      this.termsOfUseViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory.create(depApplicationModuleParam, termsOfUseService, authenticationService, coroutineDispatcher, linksResourceProvider));
      // Built on retrofit. The chat and post-chat survey createX methods share it.
      this.liveChatApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesLiveChatApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Wrapped in DoubleCheck, so every ContactUsActivity injected by this component receives the
      // same adapter object.
      this.contactListAdapter = DoubleCheck.provider(DepApplicationModule_ProvidesContactListAdapterFactory.create(depApplicationModuleParam));
      // Built on retrofit. createChangePasswordViewModelFactory is its only reader.
      this.changePasswordApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Built on retrofit. It is read only by createPharmacySearchViewModelFactory.
      this.pharmacySearchApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPharmacySearchApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Built on retrofit. createTransportationCoverageViewModelFactory is its only reader.
      this.transportationContentApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesTransportationContentApiFactory.create(depApplicationApiModuleParam, retrofit));
      // Must precede orderIdCardViewModelFactory, which takes it.
      this.orderIdCardApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesOrderIdCardApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Wrapped in DoubleCheck, so OrderIdCardActivity receives one shared factory built from
      // orderIdCardApi and the dispatcher field.
      this.orderIdCardViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory.create(depApplicationModuleParam, orderIdCardApi, coroutineDispatcher));
      // Must precede preAuthDetailViewModelFactory, which takes it.
      this.preAuthorizationDetailApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPreAuthorizationDetailApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Wrapped in DoubleCheck, so every PreAuthReferralDetailCommonFragment gets the same factory
      // object.
      this.preAuthDetailViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory.create(depApplicationModuleParam, preAuthorizationDetailApi, coroutineDispatcher));
      // Created by the module's SapphireSso provider on v2ContractRetrofit and stored as ssoApi
      // for createSsoViewModelFactory.
      this.ssoApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
      // Wrapped in DoubleCheck, so PCPSearchFragment and FindPharmacyFragment share one GpsUtils.
      this.gpsUtils = DoubleCheck.provider(DepApplicationModule_ProvidesGpsUtilsFactory.create(depApplicationModuleParam));
      // Built on retrofit. createEapViewModelFactory is its only reader.
      this.eapApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesEapAPIFactory.create(depApplicationApiModuleParam, retrofit));
      // Assigned last. It is safe at the end because no other provider in initialize takes it;
      // only createMyHealthHistoryViewModelFactory reads it.
      this.myHealthHistoryApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesMyHealthHistoryApiFactory.create(depApplicationApiModuleParam, retrofit));
    }

    /**
     * Sets only the two base fragment members, the shared ViewModelProvider.Factory and the links
     * provider.
     */
    @Override
    public void inject(DepFragment fragment) {
      injectDepFragment(fragment);
    }

    @Override
    public void inject(SsoActivity activity) {
      injectSsoActivity(activity);
    }

    @Override
    public void inject(PCPActivity activity) {
      injectPCPActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(MGEligibilityFragment fragment) {
      injectMGEligibilityFragment(fragment);
    }

    /**
     * Sets the four base activity members: Handler, links provider, ViewModelProvider.Factory and
     * survey manager.
     */
    @Override
    public void inject(DepAppCompatActivity activity) {
      injectDepAppCompatActivity(activity);
    }

    @Override
    public void inject(PreAuthSummaryFragment fragment) {
      injectPreAuthSummaryFragment(fragment);
    }

    @Override
    public void inject(ForgotUsernameActivity activity) {
      injectForgotUsernameActivity(activity);
    }

    @Override
    public void inject(CustomerServiceCreateNewMessageFragment fragment) {
      injectCustomerServiceCreateNewMessageFragment(fragment);
    }

    @Override
    public void inject(FindCareActivity activity) {
      injectFindCareActivity(activity);
    }

    @Override
    public void inject(PCPMemberFragment fragment) {
      injectPCPMemberFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(AboutYouFragment fragment) {
      injectAboutYouFragment(fragment);
    }

    @Override
    public void inject(PrescriptionHistoryFragment fragment) {
      injectPrescriptionHistoryFragment(fragment);
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    @Override
    public void inject(MyHealthHistoryFragment fragment) {
      injectMyHealthHistoryFragment(fragment);
    }

    @Override
    public void inject(CoverageSummaryFragment fragment) {
      injectCoverageSummaryFragment(fragment);
    }

    @Override
    public void inject(OrderIdCardActivity activity) {
      injectOrderIdCardActivity(activity);
    }

    @Override
    public void inject(BehavioralHealthActivity activity) {
      injectBehavioralHealthActivity(activity);
    }

    @Override
    public void inject(ClaimSummariesFilterFragment fragment) {
      injectClaimSummariesFilterFragment(fragment);
    }

    @Override
    public void inject(IdCardActivity activity) {
      injectIdCardActivity(activity);
    }

    @Override
    public void inject(PlanNotificationsFragment fragment) {
      injectPlanNotificationsFragment(fragment);
    }

    @Override
    public void inject(PcpMgInformationPageFragment fragment) {
      injectPcpMgInformationPageFragment(fragment);
    }

    @Override
    public void inject(PCPConfirmationFragment fragment) {
      injectPCPConfirmationFragment(fragment);
    }

    @Override
    public void inject(ClaimDetailsToolTipFragment fragment) {
      injectClaimDetailsToolTipFragment(fragment);
    }

    @Override
    public void inject(EmbeddedWebViewActivity activity) {
      injectEmbeddedWebViewActivity(activity);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(PCPConfirmSelectReasonFragment fragment) {
      injectPCPConfirmSelectReasonFragment(fragment);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(PreAuthReferralTabFragment fragment) {
      injectPreAuthReferralTabFragment(fragment);
    }

    @Override
    public void inject(MessageBoxTabFragment fragment) {
      injectMessageBoxTabFragment(fragment);
    }

    @Override
    public void inject(CustomerServiceMessagesFragment fragment) {
      injectCustomerServiceMessagesFragment(fragment);
    }

    @Override
    public void inject(MyHealthHistoryActivity activity) {
      injectMyHealthHistoryActivity(activity);
    }

    @Override
    public void inject(ClaimSelectCustomFiltersFragment fragment) {
      injectClaimSelectCustomFiltersFragment(fragment);
    }

    @Override
    public void inject(PCPViewDetailsFragment fragment) {
      injectPCPViewDetailsFragment(fragment);
    }

    @Override
    public void inject(PostChatSurveyActivity activity) {
      injectPostChatSurveyActivity(activity);
    }

    @Override
    public void inject(ForgotPasswordVerifyOTPFragment fragment) {
      injectForgotPasswordVerifyOTPFragment(fragment);
    }

    @Override
    public void inject(LanguagePreferencesFragment fragment) {
      injectLanguagePreferencesFragment(fragment);
    }

    @Override
    public void inject(FingerprintIdEnablementDialogFragment fragment) {
      injectFingerprintIdEnablementDialogFragment(fragment);
    }

    @Override
    public void inject(CoverageActivity activity) {
      injectCoverageActivity(activity);
    }

    @Override
    public void inject(TestResultsFragment fragment) {
      injectTestResultsFragment(fragment);
    }

    @Override
    public void inject(PCPSearchFragment fragment) {
      injectPCPSearchFragment(fragment);
    }

    @Override
    public void inject(CoverageDetailFragment fragment) {
      injectCoverageDetailFragment(fragment);
    }

    @Override
    public void inject(PCPConfirmNewPCPFragment fragment) {
      injectPCPConfirmNewPCPFragment(fragment);
    }

    @Override
    public void inject(LearnToLiveActivity activity) {
      injectLearnToLiveActivity(activity);
    }

    @Override
    public void inject(TermsOfUseActivity activity) {
      injectTermsOfUseActivity(activity);
    }

    @Override
    public void inject(ContactUsActivity activity) {
      injectContactUsActivity(activity);
    }

    @Override
    public void inject(SpendingDetailsFragment fragment) {
      injectSpendingDetailsFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    @Override
    public void inject(MarketingOptOutFragment fragment) {
      injectMarketingOptOutFragment(fragment);
    }

    /**
     * The body is empty, so calling this assigns nothing on the fragment.
     */
    @Override
    public void inject(PlanTypeDialogFragment fragment) {
    }

    @Override
    public void inject(CustomerServiceMessageDetailFragment fragment) {
      injectCustomerServiceMessageDetailFragment(fragment);
    }

    @Override
    public void inject(VerifyOTPFragment fragment) {
      injectVerifyOTPFragment(fragment);
    }

    @Override
    public void inject(PreChatFragment fragment) {
      injectPreChatFragment(fragment);
    }

    @Override
    public void inject(ClaimDetailsFragment fragment) {
      injectClaimDetailsFragment(fragment);
    }

    @Override
    public void inject(PcpMgAddressConfirmationStep step) {
      injectPcpMgAddressConfirmationStep(step);
    }

    @Override
    public void inject(MyHealthHistoryProviderListFragment fragment) {
      injectMyHealthHistoryProviderListFragment(fragment);
    }

    @Override
    public void inject(PCPConfirmReviewAndSubmitFragment fragment) {
      injectPCPConfirmReviewAndSubmitFragment(fragment);
    }

    @Override
    public void inject(AboutYouEditFragment fragment) {
      injectAboutYouEditFragment(fragment);
    }

    @Override
    public void inject(ClaimSummariesFragment fragment) {
      injectClaimSummariesFragment(fragment);
    }

    @Override
    public void inject(EapFragment fragment) {
      injectEapFragment(fragment);
    }

    @Override
    public void inject(EditContactInformationFragment fragment) {
      injectEditContactInformationFragment(fragment);
    }

    @Override
    public void inject(OTPActivity activity) {
      injectOTPActivity(activity);
    }

    @Override
    public void inject(PCPSearchResultsFragment fragment) {
      injectPCPSearchResultsFragment(fragment);
    }

    @Override
    public void inject(SelectOTPMethodFragment fragment) {
      injectSelectOTPMethodFragment(fragment);
    }

    @Override
    public void inject(JustForYouFragment fragment) {
      injectJustForYouFragment(fragment);
    }

    @Override
    public void inject(StartupActivity activity) {
      injectStartupActivity(activity);
    }

    @Override
    public void inject(CustomerServiceMessagesSearchFragment fragment) {
      injectCustomerServiceMessagesSearchFragment(fragment);
    }

    @Override
    public void inject(WellOnTargetActivity activity) {
      injectWellOnTargetActivity(activity);
    }

    @Override
    public void inject(RegistrationConfirmationActivity activity) {
      injectRegistrationConfirmationActivity(activity);
    }

    @Override
    public void inject(ForgotPasswordSelectOTPFragment fragment) {
      injectForgotPasswordSelectOTPFragment(fragment);
    }

    @Override
    public void inject(PharmacyToolsFragment fragment) {
      injectPharmacyToolsFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragment(fragment);
    }

    @Override
    public void inject(ClinicalReviewSummaryFragment fragment) {
      injectClinicalReviewSummaryFragment(fragment);
    }

    @Override
    public void inject(VerifyMembershipFragment fragment) {
      injectVerifyMembershipFragment(fragment);
    }

    @Override
    public void inject(SpendingAccountTabFragment fragment) {
      injectSpendingAccountTabFragment(fragment);
    }

    @Override
    public void inject(RegisterAccountFragment fragment) {
      injectRegisterAccountFragment(fragment);
    }

    @Override
    public void inject(EnableBiometricActivity activity) {
      injectEnableBiometricActivity(activity);
    }

    @Override
    public void inject(FindPharmacyFragment fragment) {
      injectFindPharmacyFragment(fragment);
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    @Override
    public void inject(SpendingAccountFragment fragment) {
      injectSpendingAccountFragment(fragment);
    }

    @Override
    public void inject(ContactInformationFragment fragment) {
      injectContactInformationFragment(fragment);
    }

    @Override
    public void inject(PreAuthReferralDetailCommonFragment fragment) {
      injectPreAuthReferralDetailCommonFragment(fragment);
    }

    @Override
    public void inject(EapActivity activity) {
      injectEapActivity(activity);
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    @Override
    public void inject(SpendingSummaryFragment fragment) {
      injectSpendingSummaryFragment(fragment);
    }

    /**
     * Only the four base activity members are set: a Handler from the module, the shared links
     * provider, the shared ViewModelProvider.Factory and the shared survey manager. No
     * screen-specific factory is assigned.
     */
    private BehavioralHealthActivity injectBehavioralHealthActivity(
        BehavioralHealthActivity behavioralHealthActivity) {
      // The Handler comes from calling the module's provider method on each injection, not from a
      // provider field, so whether activities share one Handler depends on DepApplicationModule.
      DepAppCompatActivity_MembersInjector.injectHandler(behavioralHealthActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(behavioralHealthActivity, (LinksResourceProvider) linksResourceProvider.get());
      // Comes through the DoubleCheck-wrapped viewModelFactory, so this activity and every other
      // screen receive the same factory object.
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(behavioralHealthActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(behavioralHealthActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return behavioralHealthActivity;
    }

    /**
     * The base members, then a coverage factory built fresh by createCoverageViewModelFactory. A
     * recreated activity therefore gets a new factory, while the APIs inside it stay the shared
     * ones.
     */
    private CoverageActivity injectCoverageActivity(CoverageActivity coverageActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(coverageActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(coverageActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(coverageActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(coverageActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      CoverageActivity_MembersInjector.injectCoverageViewModelFactory(coverageActivity, createCoverageViewModelFactory());
      return coverageActivity;
    }

    /**
     * Only the base members are set; nothing specific to this screen is assigned.
     */
    private LearnToLiveActivity injectLearnToLiveActivity(LearnToLiveActivity learnToLiveActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(learnToLiveActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(learnToLiveActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(learnToLiveActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(learnToLiveActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return learnToLiveActivity;
    }

    /**
     * The base members plus launchDarklyManager.
     */
    private StartupActivity injectStartupActivity(StartupActivity startupActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(startupActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(startupActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(startupActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(startupActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      // If no earlier injection has called get(), this call builds launchDarklyManager from
      // application and buildConfigManager; later screens reuse that instance.
      StartupActivity_MembersInjector.injectLaunchDarklyManager(startupActivity, (LaunchDarklyManager) launchDarklyManager.get());
      return startupActivity;
    }

    /**
     * The base members plus launchDarklyManager, set through WellOnTargetActivity's own
     * MembersInjector.
     */
    private WellOnTargetActivity injectWellOnTargetActivity(WellOnTargetActivity wellOnTargetActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(wellOnTargetActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(wellOnTargetActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(wellOnTargetActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(wellOnTargetActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      WellOnTargetActivity_MembersInjector.injectLaunchDarklyManager(wellOnTargetActivity, (LaunchDarklyManager) launchDarklyManager.get());
      return wellOnTargetActivity;
    }

    /**
     * The base members plus tokenManager and featureManager. Both are DoubleCheck singletons
     * shared with the login, claim-details and dashboard screens.
     */
    private EmbeddedWebViewActivity injectEmbeddedWebViewActivity(
        EmbeddedWebViewActivity embeddedWebViewActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(embeddedWebViewActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(embeddedWebViewActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(embeddedWebViewActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(embeddedWebViewActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      EmbeddedWebViewActivity_MembersInjector.injectTokenManager(embeddedWebViewActivity, (TokenManager) tokenManager.get());
      EmbeddedWebViewActivity_MembersInjector.injectFeatureManager(embeddedWebViewActivity, (FeatureManager) featureManager.get());
      return embeddedWebViewActivity;
    }

    /**
     * The base members plus an OTP factory. SelectOTPMethodFragment and VerifyOTPFragment get
     * separate factories from the same createX method, so the activity and its fragments do not
     * share a factory object.
     */
    private OTPActivity injectOTPActivity(OTPActivity otpActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(otpActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(otpActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(otpActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(otpActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      OTPActivity_MembersInjector.injectOtpViewModelFactory(otpActivity, createOtpViewModelFactory());
      return otpActivity;
    }

    /**
     * Sets only the biometric service and secured preferences. No Handler, links provider,
     * ViewModel factory or survey manager is assigned here.
     */
    private EnableBiometricActivity injectEnableBiometricActivity(
        EnableBiometricActivity enableBiometricActivity) {
      EnableBiometricActivity_MembersInjector.injectBiometricService(enableBiometricActivity, createBiometricService());
      EnableBiometricActivity_MembersInjector.injectSecuredPreferences(enableBiometricActivity, (SecuredPreferences) securedPreferences.get());
      return enableBiometricActivity;
    }

    /**
     * The base members, then four screen members: the shared terms factory, a dashboard gateway
     * factory with a new repository, a new biometric service, and the shared secured preferences.
     */
    private TermsOfUseActivity injectTermsOfUseActivity(TermsOfUseActivity termsOfUseActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(termsOfUseActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(termsOfUseActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(termsOfUseActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(termsOfUseActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      // termsOfUseViewModelFactory is DoubleCheck-wrapped, so every TermsOfUseActivity gets the
      // same factory object, unlike the gateway factory on the next line, which is rebuilt on each
      // injection.
      TermsOfUseActivity_MembersInjector.injectTermsOfUseViewModelFactory(termsOfUseActivity, (TermsOfUseViewModelFactory) termsOfUseViewModelFactory.get());
      TermsOfUseActivity_MembersInjector.injectDashboardGatewayViewModelFactory(termsOfUseActivity, createDashboardGatewayViewModelFactory());
      TermsOfUseActivity_MembersInjector.injectBiometricService(termsOfUseActivity, createBiometricService());
      TermsOfUseActivity_MembersInjector.injectSecuredPreferences(termsOfUseActivity, (SecuredPreferences) securedPreferences.get());
      return termsOfUseActivity;
    }

    /**
     * The base members plus a fresh chat factory over the shared liveChatApi.
     */
    private ChatActivity injectChatActivity(ChatActivity chatActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(chatActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(chatActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(chatActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(chatActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      ChatActivity_MembersInjector.injectChatViewModelFactory(chatActivity, createChatViewModelFactory());
      return chatActivity;
    }

    /**
     * The base members plus a new post-chat survey factory, also built on the shared liveChatApi.
     */
    private PostChatSurveyActivity injectPostChatSurveyActivity(
        PostChatSurveyActivity postChatSurveyActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(postChatSurveyActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(postChatSurveyActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(postChatSurveyActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(postChatSurveyActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      PostChatSurveyActivity_MembersInjector.injectPostChatSurveyViewModelFactory(postChatSurveyActivity, createPostChatSurveyViewModelFactory());
      return postChatSurveyActivity;
    }

    /**
     * Only the base members are set; the Eap factory goes to EapFragment instead.
     */
    private EapActivity injectEapActivity(EapActivity eapActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(eapActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(eapActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(eapActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(eapActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return eapActivity;
    }

    /**
     * The base members plus a forgot-username factory. RegistrationConfirmationActivity receives a
     * separate factory of the same kind.
     */
    private ForgotUsernameActivity injectForgotUsernameActivity(
        ForgotUsernameActivity forgotUsernameActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(forgotUsernameActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(forgotUsernameActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(forgotUsernameActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(forgotUsernameActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      ForgotUsernameActivity_MembersInjector.injectForgotUsernameViewModelFactory(forgotUsernameActivity, createForgotUsernameViewModelFactory());
      return forgotUsernameActivity;
    }

    /**
     * The base members, the shared contact adapter, a new contact summary factory and
     * launchDarklyManager, in that order.
     */
    private ContactUsActivity injectContactUsActivity(ContactUsActivity contactUsActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(contactUsActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(contactUsActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(contactUsActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(contactUsActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      ContactUsActivity_MembersInjector.injectContactListAdapter(contactUsActivity, (ContactListAdapter) contactListAdapter.get());
      ContactUsActivity_MembersInjector.injectContactSummaryViewModelFactory(contactUsActivity, createContactSummaryViewModelFactory());
      ContactUsActivity_MembersInjector.injectLaunchDarklyManager(contactUsActivity, (LaunchDarklyManager) launchDarklyManager.get());
      return contactUsActivity;
    }

    /**
     * The base members plus the DoubleCheck-wrapped order factory, so the same factory object is
     * reused whenever this activity is injected again.
     */
    private OrderIdCardActivity injectOrderIdCardActivity(OrderIdCardActivity orderIdCardActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(orderIdCardActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(orderIdCardActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(orderIdCardActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(orderIdCardActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      OrderIdCardActivity_MembersInjector.injectOrderIdCardViewModelFactory(orderIdCardActivity, (OrderIdCardViewModelFactory) orderIdCardViewModelFactory.get());
      return orderIdCardActivity;
    }

    /**
     * The base members, the shared idCardViewModelFactory (the same object DashboardActivity
     * receives) and launchDarklyManager.
     */
    private IdCardActivity injectIdCardActivity(IdCardActivity idCardActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(idCardActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(idCardActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(idCardActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(idCardActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      IdCardActivity_MembersInjector.injectIdCardViewModelFactory(idCardActivity, (IdCardViewModelFactory) idCardViewModelFactory.get());
      IdCardActivity_MembersInjector.injectLaunchDarklyManager(idCardActivity, (LaunchDarklyManager) launchDarklyManager.get());
      return idCardActivity;
    }

    /**
     * Only the base members; the history fragments each receive their own factory.
     */
    private MyHealthHistoryActivity injectMyHealthHistoryActivity(
        MyHealthHistoryActivity myHealthHistoryActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(myHealthHistoryActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(myHealthHistoryActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(myHealthHistoryActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(myHealthHistoryActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return myHealthHistoryActivity;
    }

    /**
     * The same four base assignments that open every other activity injection here apart from
     * EnableBiometricActivity, in the order Handler, links, ViewModel factory, survey manager.
     */
    private DepAppCompatActivity injectDepAppCompatActivity(DepAppCompatActivity depAppCompatActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(depAppCompatActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(depAppCompatActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(depAppCompatActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(depAppCompatActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return depAppCompatActivity;
    }

    /**
     * The base members plus a PCP factory from createPCPViewModelFactory, which also carries
     * featureManager.
     */
    private PCPActivity injectPCPActivity(PCPActivity pcpActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(pcpActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(pcpActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(pcpActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(pcpActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      PCPActivity_MembersInjector.injectPCPViewModelFactory(pcpActivity, createPCPViewModelFactory());
      return pcpActivity;
    }

    /**
     * Fragments receive two base members: the ViewModel factory first, then the links provider.
     * After that comes a fresh spending factory.
     */
    private SpendingAccountFragment injectSpendingAccountFragment(
        SpendingAccountFragment spendingAccountFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingAccountFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingAccountFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingAccountFragment_MembersInjector.injectSpendingViewModelFactory(spendingAccountFragment, createSpendingViewModelFactory());
      return spendingAccountFragment;
    }

    /**
     * The two base fragment members plus its own spending factory over the shared spendingApi.
     */
    private SpendingAccountTabFragment injectSpendingAccountTabFragment(
        SpendingAccountTabFragment spendingAccountTabFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingAccountTabFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingAccountTabFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingAccountTabFragment_MembersInjector.injectSpendingViewModelFactory(spendingAccountTabFragment, createSpendingViewModelFactory());
      return spendingAccountTabFragment;
    }

    /**
     * The two base fragment members plus a new spending factory.
     */
    private SpendingDetailsFragment injectSpendingDetailsFragment(
        SpendingDetailsFragment spendingDetailsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingDetailsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingDetailsFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingDetailsFragment_MembersInjector.injectSpendingViewModelFactory(spendingDetailsFragment, createSpendingViewModelFactory());
      return spendingDetailsFragment;
    }

    /**
     * The two base fragment members plus a new spending factory, like the other three spending
     * fragments.
     */
    private SpendingSummaryFragment injectSpendingSummaryFragment(
        SpendingSummaryFragment spendingSummaryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingSummaryFragment_MembersInjector.injectSpendingViewModelFactory(spendingSummaryFragment, createSpendingViewModelFactory());
      return spendingSummaryFragment;
    }

    /**
     * The two base fragment members, launchDarklyManager, then a new about-you factory.
     */
    private AboutYouFragment injectAboutYouFragment(AboutYouFragment aboutYouFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(aboutYouFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(aboutYouFragment, (LinksResourceProvider) linksResourceProvider.get());
      AboutYouFragment_MembersInjector.injectLaunchDarklyManager(aboutYouFragment, (LaunchDarklyManager) launchDarklyManager.get());
      AboutYouFragment_MembersInjector.injectAboutYouViewModelFactory(aboutYouFragment, createAboutYouViewModelFactory());
      return aboutYouFragment;
    }

    /**
     * The two base fragment members and a new about-you factory. Unlike AboutYouFragment, it is
     * not given launchDarklyManager.
     */
    private AboutYouEditFragment injectAboutYouEditFragment(AboutYouEditFragment aboutYouEditFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(aboutYouEditFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(aboutYouEditFragment, (LinksResourceProvider) linksResourceProvider.get());
      AboutYouEditFragment_MembersInjector.injectAboutYouViewModelFactory(aboutYouEditFragment, createAboutYouViewModelFactory());
      return aboutYouEditFragment;
    }

    /**
     * The two base fragment members plus a new settings factory built through
     * ViewModelFactoryModule.
     */
    private PlanNotificationsFragment injectPlanNotificationsFragment(
        PlanNotificationsFragment planNotificationsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(planNotificationsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(planNotificationsFragment, (LinksResourceProvider) linksResourceProvider.get());
      PlanNotificationsFragment_MembersInjector.injectSettingsViewModelFactory(planNotificationsFragment, createSettingsViewModelFactory());
      return planNotificationsFragment;
    }

    /**
     * The two base fragment members plus a new settings factory.
     */
    private ContactInformationFragment injectContactInformationFragment(
        ContactInformationFragment contactInformationFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(contactInformationFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(contactInformationFragment, (LinksResourceProvider) linksResourceProvider.get());
      ContactInformationFragment_MembersInjector.injectSettingsViewModelFactory(contactInformationFragment, createSettingsViewModelFactory());
      return contactInformationFragment;
    }

    /**
     * The two base fragment members plus its own settings factory, separate from the one
     * ContactInformationFragment receives.
     */
    private EditContactInformationFragment injectEditContactInformationFragment(
        EditContactInformationFragment editContactInformationFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(editContactInformationFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(editContactInformationFragment, (LinksResourceProvider) linksResourceProvider.get());
      EditContactInformationFragment_MembersInjector.injectSettingsViewModelFactory(editContactInformationFragment, createSettingsViewModelFactory());
      return editContactInformationFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PCPViewDetailsFragment injectPCPViewDetailsFragment(
        PCPViewDetailsFragment pcpViewDetailsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpViewDetailsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpViewDetailsFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPViewDetailsFragment_MembersInjector.injectPCPViewModelFactory(pcpViewDetailsFragment, createPCPViewModelFactory());
      return pcpViewDetailsFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PcpMgInformationPageFragment injectPcpMgInformationPageFragment(
        PcpMgInformationPageFragment pcpMgInformationPageFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpMgInformationPageFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpMgInformationPageFragment, (LinksResourceProvider) linksResourceProvider.get());
      PcpMgInformationPageFragment_MembersInjector.injectPCPViewModelFactory(pcpMgInformationPageFragment, createPCPViewModelFactory());
      return pcpMgInformationPageFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PCPConfirmNewPCPFragment injectPCPConfirmNewPCPFragment(
        PCPConfirmNewPCPFragment pcpConfirmNewPCPFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmNewPCPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmNewPCPFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPConfirmNewPCPFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmNewPCPFragment, createPCPViewModelFactory());
      return pcpConfirmNewPCPFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PCPConfirmReviewAndSubmitFragment injectPCPConfirmReviewAndSubmitFragment(
        PCPConfirmReviewAndSubmitFragment pcpConfirmReviewAndSubmitFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmReviewAndSubmitFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmReviewAndSubmitFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPConfirmReviewAndSubmitFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmReviewAndSubmitFragment, createPCPViewModelFactory());
      return pcpConfirmReviewAndSubmitFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PCPConfirmSelectReasonFragment injectPCPConfirmSelectReasonFragment(
        PCPConfirmSelectReasonFragment pcpConfirmSelectReasonFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmSelectReasonFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmSelectReasonFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPConfirmSelectReasonFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmSelectReasonFragment, createPCPViewModelFactory());
      return pcpConfirmSelectReasonFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PCPMemberFragment injectPCPMemberFragment(PCPMemberFragment pcpMemberFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpMemberFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpMemberFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPMemberFragment_MembersInjector.injectPCPViewModelFactory(pcpMemberFragment, createPCPViewModelFactory());
      return pcpMemberFragment;
    }

    /**
     * The two base fragment members, a new PCP factory, then the shared GpsUtils.
     */
    private PCPSearchFragment injectPCPSearchFragment(PCPSearchFragment pcpSearchFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpSearchFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpSearchFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPSearchFragment_MembersInjector.injectPCPViewModelFactory(pcpSearchFragment, createPCPViewModelFactory());
      // The same GpsUtils object FindPharmacyFragment receives, because the provider is
      // DoubleCheck-wrapped.
      PCPSearchFragment_MembersInjector.injectGpsUtils(pcpSearchFragment, (GpsUtils) gpsUtils.get());
      return pcpSearchFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PCPSearchResultsFragment injectPCPSearchResultsFragment(
        PCPSearchResultsFragment pcpSearchResultsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpSearchResultsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpSearchResultsFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPSearchResultsFragment_MembersInjector.injectPCPViewModelFactory(pcpSearchResultsFragment, createPCPViewModelFactory());
      return pcpSearchResultsFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PCPConfirmationFragment injectPCPConfirmationFragment(
        PCPConfirmationFragment pcpConfirmationFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmationFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmationFragment, (LinksResourceProvider) linksResourceProvider.get());
      PCPConfirmationFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmationFragment, createPCPViewModelFactory());
      return pcpConfirmationFragment;
    }

    /**
     * Only the two base fragment members. The claim ViewModels are reached through the shared map.
     */
    private ClaimSummariesFilterFragment injectClaimSummariesFilterFragment(
        ClaimSummariesFilterFragment claimSummariesFilterFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimSummariesFilterFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimSummariesFilterFragment, (LinksResourceProvider) linksResourceProvider.get());
      return claimSummariesFilterFragment;
    }

    /**
     * Only the two base fragment members are set.
     */
    private ClaimSelectCustomFiltersFragment injectClaimSelectCustomFiltersFragment(
        ClaimSelectCustomFiltersFragment claimSelectCustomFiltersFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimSelectCustomFiltersFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimSelectCustomFiltersFragment, (LinksResourceProvider) linksResourceProvider.get());
      return claimSelectCustomFiltersFragment;
    }

    /**
     * The two base fragment members only; the concrete fragment injections above repeat these two
     * calls before their own.
     */
    private DepFragment injectDepFragment(DepFragment depFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(depFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(depFragment, (LinksResourceProvider) linksResourceProvider.get());
      return depFragment;
    }

    /**
     * The two base fragment members, then two new factories, one for coverage and one for
     * transportation coverage.
     */
    private CoverageDetailFragment injectCoverageDetailFragment(
        CoverageDetailFragment coverageDetailFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(coverageDetailFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(coverageDetailFragment, (LinksResourceProvider) linksResourceProvider.get());
      CoverageDetailFragment_MembersInjector.injectCoverageViewModelFactory(coverageDetailFragment, createCoverageViewModelFactory());
      CoverageDetailFragment_MembersInjector.injectTransportationCoverageViewModelFactory(coverageDetailFragment, createTransportationCoverageViewModelFactory());
      return coverageDetailFragment;
    }

    /**
     * The two base fragment members plus a new customer-service messages factory.
     */
    private MessageBoxTabFragment injectMessageBoxTabFragment(
        MessageBoxTabFragment messageBoxTabFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(messageBoxTabFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(messageBoxTabFragment, (LinksResourceProvider) linksResourceProvider.get());
      MessageBoxTabFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(messageBoxTabFragment, createCustomerServiceMessagesViewModelFactory());
      return messageBoxTabFragment;
    }

    /**
     * Sets only the chat factory. Neither the shared ViewModel factory nor the links provider is
     * assigned here.
     */
    private PreChatFragment injectPreChatFragment(PreChatFragment preChatFragment) {
      PreChatFragment_MembersInjector.injectChatViewModelFactory(preChatFragment, createChatViewModelFactory());
      return preChatFragment;
    }

    /**
     * The two base fragment members plus a new customer-service messages factory.
     */
    private CustomerServiceMessagesFragment injectCustomerServiceMessagesFragment(
        CustomerServiceMessagesFragment customerServiceMessagesFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(customerServiceMessagesFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(customerServiceMessagesFragment, (LinksResourceProvider) linksResourceProvider.get());
      CustomerServiceMessagesFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(customerServiceMessagesFragment, createCustomerServiceMessagesViewModelFactory());
      return customerServiceMessagesFragment;
    }

    /**
     * The two base fragment members plus two new factories. Both read the shared
     * customerServiceMessagesApi, so they work against one API instance.
     */
    private CustomerServiceCreateNewMessageFragment injectCustomerServiceCreateNewMessageFragment(
        CustomerServiceCreateNewMessageFragment customerServiceCreateNewMessageFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(customerServiceCreateNewMessageFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(customerServiceCreateNewMessageFragment, (LinksResourceProvider) linksResourceProvider.get());
      CustomerServiceCreateNewMessageFragment_MembersInjector.injectNewMessageViewModelFactory(customerServiceCreateNewMessageFragment, createNewMessageViewModelFactory());
      CustomerServiceCreateNewMessageFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(customerServiceCreateNewMessageFragment, createCustomerServiceMessagesViewModelFactory());
      return customerServiceCreateNewMessageFragment;
    }

    /**
     * The two base fragment members plus the shared tokenManager. ClaimDetailsViewModel itself
     * comes through the map.
     */
    private ClaimDetailsFragment injectClaimDetailsFragment(ClaimDetailsFragment claimDetailsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimDetailsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimDetailsFragment, (LinksResourceProvider) linksResourceProvider.get());
      ClaimDetailsFragment_MembersInjector.injectTokenManager(claimDetailsFragment, (TokenManager) tokenManager.get());
      return claimDetailsFragment;
    }

    /**
     * The two base fragment members plus launchDarklyManager.
     */
    private ClaimDetailsToolTipFragment injectClaimDetailsToolTipFragment(
        ClaimDetailsToolTipFragment claimDetailsToolTipFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimDetailsToolTipFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimDetailsToolTipFragment, (LinksResourceProvider) linksResourceProvider.get());
      ClaimDetailsToolTipFragment_MembersInjector.injectLaunchDarklyManager(claimDetailsToolTipFragment, (LaunchDarklyManager) launchDarklyManager.get());
      return claimDetailsToolTipFragment;
    }

    /**
     * Only the two base fragment members. Its ViewModel is in the map under
     * ClaimSummariesViewModel.class.
     */
    private ClaimSummariesFragment injectClaimSummariesFragment(
        ClaimSummariesFragment claimSummariesFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimSummariesFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimSummariesFragment, (LinksResourceProvider) linksResourceProvider.get());
      return claimSummariesFragment;
    }

    /**
     * The two base fragment members plus a new customer-service messages factory.
     */
    private CustomerServiceMessageDetailFragment injectCustomerServiceMessageDetailFragment(
        CustomerServiceMessageDetailFragment customerServiceMessageDetailFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(customerServiceMessageDetailFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(customerServiceMessageDetailFragment, (LinksResourceProvider) linksResourceProvider.get());
      CustomerServiceMessageDetailFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(customerServiceMessageDetailFragment, createCustomerServiceMessagesViewModelFactory());
      return customerServiceMessageDetailFragment;
    }

    /**
     * Only the two base fragment members are set.
     */
    private ClinicalReviewSummaryFragment injectClinicalReviewSummaryFragment(
        ClinicalReviewSummaryFragment clinicalReviewSummaryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(clinicalReviewSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(clinicalReviewSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
      return clinicalReviewSummaryFragment;
    }

    /**
     * The two base fragment members plus a new customer-service messages factory.
     */
    private CustomerServiceMessagesSearchFragment injectCustomerServiceMessagesSearchFragment(
        CustomerServiceMessagesSearchFragment customerServiceMessagesSearchFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(customerServiceMessagesSearchFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(customerServiceMessagesSearchFragment, (LinksResourceProvider) linksResourceProvider.get());
      CustomerServiceMessagesSearchFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(customerServiceMessagesSearchFragment, createCustomerServiceMessagesViewModelFactory());
      return customerServiceMessagesSearchFragment;
    }

    /**
     * The two base fragment members, the shared GpsUtils, then a new pharmacy search factory.
     */
    private FindPharmacyFragment injectFindPharmacyFragment(
        FindPharmacyFragment findPharmacyFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(findPharmacyFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(findPharmacyFragment, (LinksResourceProvider) linksResourceProvider.get());
      FindPharmacyFragment_MembersInjector.injectGpsUtils(findPharmacyFragment, (GpsUtils) gpsUtils.get());
      FindPharmacyFragment_MembersInjector.injectPharmacySearchViewModelFactory(findPharmacyFragment, createPharmacySearchViewModelFactory());
      return findPharmacyFragment;
    }

    /**
     * The two base fragment members plus a new pharmacy search factory, separate from
     * FindPharmacyFragment's.
     */
    private PharmacyToolsFragment injectPharmacyToolsFragment(
        PharmacyToolsFragment pharmacyToolsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(pharmacyToolsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pharmacyToolsFragment, (LinksResourceProvider) linksResourceProvider.get());
      PharmacyToolsFragment_MembersInjector.injectPharmacySearchViewModelFactory(pharmacyToolsFragment, createPharmacySearchViewModelFactory());
      return pharmacyToolsFragment;
    }

    /**
     * The two base fragment members plus a new health-history factory.
     */
    private MyHealthHistoryFragment injectMyHealthHistoryFragment(
        MyHealthHistoryFragment myHealthHistoryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(myHealthHistoryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(myHealthHistoryFragment, (LinksResourceProvider) linksResourceProvider.get());
      MyHealthHistoryFragment_MembersInjector.injectMyHealthHistoryViewModelFactory(myHealthHistoryFragment, createMyHealthHistoryViewModelFactory());
      return myHealthHistoryFragment;
    }

    /**
     * The two base fragment members plus a new health-history factory over the same shared API.
     */
    private TestResultsFragment injectTestResultsFragment(TestResultsFragment testResultsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(testResultsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(testResultsFragment, (LinksResourceProvider) linksResourceProvider.get());
      TestResultsFragment_MembersInjector.injectMyHealthHistoryViewModelFactory(testResultsFragment, createMyHealthHistoryViewModelFactory());
      return testResultsFragment;
    }

    /**
     * The two base fragment members plus a new health-history factory.
     */
    private MyHealthHistoryProviderListFragment injectMyHealthHistoryProviderListFragment(
        MyHealthHistoryProviderListFragment myHealthHistoryProviderListFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(myHealthHistoryProviderListFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(myHealthHistoryProviderListFragment, (LinksResourceProvider) linksResourceProvider.get());
      MyHealthHistoryProviderListFragment_MembersInjector.injectMyHealthHistoryViewModelFactory(myHealthHistoryProviderListFragment, createMyHealthHistoryViewModelFactory());
      return myHealthHistoryProviderListFragment;
    }

    /**
     * Only the two base fragment members. PreAuthReferralSummaryViewModel comes through the map,
     * built with launchDarklyManager.
     */
    private PreAuthSummaryFragment injectPreAuthSummaryFragment(
        PreAuthSummaryFragment preAuthSummaryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(preAuthSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(preAuthSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
      return preAuthSummaryFragment;
    }

    /**
     * The two base fragment members plus the DoubleCheck-wrapped pre-auth detail factory, shared
     * by every instance of this fragment.
     */
    private PreAuthReferralDetailCommonFragment injectPreAuthReferralDetailCommonFragment(
        PreAuthReferralDetailCommonFragment preAuthReferralDetailCommonFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(preAuthReferralDetailCommonFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(preAuthReferralDetailCommonFragment, (LinksResourceProvider) linksResourceProvider.get());
      PreAuthReferralDetailCommonFragment_MembersInjector.injectPreAuthDetailViewModelFactory(preAuthReferralDetailCommonFragment, (PreAuthDetailViewModelFactory) preAuthDetailViewModelFactory.get());
      return preAuthReferralDetailCommonFragment;
    }

    /**
     * The two base fragment members plus launchDarklyManager.
     */
    private PreAuthReferralTabFragment injectPreAuthReferralTabFragment(
        PreAuthReferralTabFragment preAuthReferralTabFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(preAuthReferralTabFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(preAuthReferralTabFragment, (LinksResourceProvider) linksResourceProvider.get());
      PreAuthReferralTabFragment_MembersInjector.injectLaunchDarklyManager(preAuthReferralTabFragment, (LaunchDarklyManager) launchDarklyManager.get());
      return preAuthReferralTabFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private MGEligibilityFragment injectMGEligibilityFragment(
        MGEligibilityFragment mgEligibilityFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(mgEligibilityFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(mgEligibilityFragment, (LinksResourceProvider) linksResourceProvider.get());
      MGEligibilityFragment_MembersInjector.injectPCPViewModelFactory(mgEligibilityFragment, createPCPViewModelFactory());
      return mgEligibilityFragment;
    }

    /**
     * The two base fragment members plus a new Eap factory.
     */
    private EapFragment injectEapFragment(EapFragment eapFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(eapFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(eapFragment, (LinksResourceProvider) linksResourceProvider.get());
      EapFragment_MembersInjector.injectEapViewModelFactory(eapFragment, createEapViewModelFactory());
      return eapFragment;
    }

    /**
     * The two base fragment members plus a new prescription history factory, besides the map route
     * to the same ViewModel class.
     */
    private PrescriptionHistoryFragment injectPrescriptionHistoryFragment(
        PrescriptionHistoryFragment prescriptionHistoryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(prescriptionHistoryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(prescriptionHistoryFragment, (LinksResourceProvider) linksResourceProvider.get());
      PrescriptionHistoryFragment_MembersInjector.injectPrescriptionHistoryViewModelFactory(prescriptionHistoryFragment, createPrescriptionHistoryViewModelFactory());
      return prescriptionHistoryFragment;
    }

    /**
     * The two base fragment members plus a new coverage factory.
     */
    private CoverageSummaryFragment injectCoverageSummaryFragment(
        CoverageSummaryFragment coverageSummaryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(coverageSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(coverageSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
      CoverageSummaryFragment_MembersInjector.injectCoverageViewModelFactory(coverageSummaryFragment, createCoverageViewModelFactory());
      return coverageSummaryFragment;
    }

    /**
     * The two base fragment members plus a new forget-password factory built with
     * forgeRockObjectMapper.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(
        ForgotPasswordFragment forgotPasswordFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(forgotPasswordFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(forgotPasswordFragment, (LinksResourceProvider) linksResourceProvider.get());
      ForgotPasswordFragment_MembersInjector.injectForgetPasswordViewModelFactory(forgotPasswordFragment, createForgetPasswordViewModelFactory());
      return forgotPasswordFragment;
    }

    /**
     * The two base fragment members plus a new forget-password factory.
     */
    private ForgotPasswordVerifyOTPFragment injectForgotPasswordVerifyOTPFragment(
        ForgotPasswordVerifyOTPFragment forgotPasswordVerifyOTPFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(forgotPasswordVerifyOTPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(forgotPasswordVerifyOTPFragment, (LinksResourceProvider) linksResourceProvider.get());
      ForgotPasswordVerifyOTPFragment_MembersInjector.injectForgetPasswordViewModelFactory(forgotPasswordVerifyOTPFragment, createForgetPasswordViewModelFactory());
      return forgotPasswordVerifyOTPFragment;
    }

    /**
     * The two base fragment members plus a new forget-password factory.
     */
    private ForgotPasswordSelectOTPFragment injectForgotPasswordSelectOTPFragment(
        ForgotPasswordSelectOTPFragment forgotPasswordSelectOTPFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(forgotPasswordSelectOTPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(forgotPasswordSelectOTPFragment, (LinksResourceProvider) linksResourceProvider.get());
      ForgotPasswordSelectOTPFragment_MembersInjector.injectForgetPasswordViewModelFactory(forgotPasswordSelectOTPFragment, createForgetPasswordViewModelFactory());
      return forgotPasswordSelectOTPFragment;
    }

    /**
     * The two base fragment members plus a new registration factory.
     */
    private RegisterAccountFragment injectRegisterAccountFragment(
        RegisterAccountFragment registerAccountFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(registerAccountFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(registerAccountFragment, (LinksResourceProvider) linksResourceProvider.get());
      RegisterAccountFragment_MembersInjector.injectRegistrationViewModelFactory(registerAccountFragment, createRegistrationViewModelFactory());
      return registerAccountFragment;
    }

    /**
     * The base activity members plus two new factories, one for forgot-username and one for
     * registration confirmation.
     */
    private RegistrationConfirmationActivity injectRegistrationConfirmationActivity(
        RegistrationConfirmationActivity registrationConfirmationActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(registrationConfirmationActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(registrationConfirmationActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(registrationConfirmationActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(registrationConfirmationActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      RegistrationConfirmationActivity_MembersInjector.injectForgotUsernameViewModelFactory(registrationConfirmationActivity, createForgotUsernameViewModelFactory());
      RegistrationConfirmationActivity_MembersInjector.injectRegistrationConfirmationViewModelFactory(registrationConfirmationActivity, createRegistrationConfirmationViewModelFactory());
      return registrationConfirmationActivity;
    }

    /**
     * The two base fragment members plus a new registration factory, separate from
     * RegisterAccountFragment's.
     */
    private VerifyMembershipFragment injectVerifyMembershipFragment(
        VerifyMembershipFragment verifyMembershipFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(verifyMembershipFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(verifyMembershipFragment, (LinksResourceProvider) linksResourceProvider.get());
      VerifyMembershipFragment_MembersInjector.injectRegistrationViewModelFactory(verifyMembershipFragment, createRegistrationViewModelFactory());
      return verifyMembershipFragment;
    }

    /**
     * Only the base activity members; the recovery fragments receive the forget-password factory.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(
        ForgotPasswordActivity forgotPasswordActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(forgotPasswordActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(forgotPasswordActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(forgotPasswordActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(forgotPasswordActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return forgotPasswordActivity;
    }

    /**
     * Sets only a new login factory; no base fragment members are assigned.
     */
    private FingerprintIdEnablementDialogFragment injectFingerprintIdEnablementDialogFragment(
        FingerprintIdEnablementDialogFragment fingerprintIdEnablementDialogFragment) {
      FingerprintIdEnablementDialogFragment_MembersInjector.injectLoginViewModelFactory(fingerprintIdEnablementDialogFragment, createLoginViewModelFactory());
      return fingerprintIdEnablementDialogFragment;
    }

    /**
     * The two base fragment members, then a new biometric service and a new forget-password
     * factory.
     */
    private ResetPasswordFragment injectResetPasswordFragment(
        ResetPasswordFragment resetPasswordFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(resetPasswordFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(resetPasswordFragment, (LinksResourceProvider) linksResourceProvider.get());
      ResetPasswordFragment_MembersInjector.injectBiometricService(resetPasswordFragment, createBiometricService());
      ResetPasswordFragment_MembersInjector.injectForgetPasswordViewModelFactory(resetPasswordFragment, createForgetPasswordViewModelFactory());
      return resetPasswordFragment;
    }

    /**
     * Base fragment members, a fresh biometric service, then zalbetiaSurveyManager and
     * launchDarklyManager from their provider fields.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(settingsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(settingsFragment, (LinksResourceProvider) linksResourceProvider.get());
      SettingsFragment_MembersInjector.injectBiometricService(settingsFragment, createBiometricService());
      // This is the only fragment injection here that reads zalbetiaSurveyManager; other fragments
      // receive no survey manager.
      SettingsFragment_MembersInjector.injectZalbetiaSurveyManager(settingsFragment, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      SettingsFragment_MembersInjector.injectLaunchDarklyManager(settingsFragment, (LaunchDarklyManager) launchDarklyManager.get());
      return settingsFragment;
    }

    /**
     * The base activity members, then the shared idCard factory, a new dashboard factory, a new
     * paperless factory, featureManager and launchDarklyManager.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity dashboardActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(dashboardActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(dashboardActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(dashboardActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(dashboardActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      DashboardActivity_MembersInjector.injectIdCardViewModelFactory(dashboardActivity, (IdCardViewModelFactory) idCardViewModelFactory.get());
      // A new factory with a new DashboardRepository, separate from the dashboardRepository
      // provider behind the map's DashboardViewModel.
      DashboardActivity_MembersInjector.injectDashboardViewModelFactory(dashboardActivity, createDashboardViewModelFactory());
      DashboardActivity_MembersInjector.injectPaperlessPreferencesViewmodelFactory(dashboardActivity, createPaperlessPreferencesViewmodelFactory());
      DashboardActivity_MembersInjector.injectFeatureManager(dashboardActivity, (FeatureManager) featureManager.get());
      DashboardActivity_MembersInjector.injectLaunchDarklyManager(dashboardActivity, (LaunchDarklyManager) launchDarklyManager.get());
      return dashboardActivity;
    }

    /**
     * The base activity members plus a new settings factory.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity settingsActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(settingsActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(settingsActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(settingsActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(settingsActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      SettingsActivity_MembersInjector.injectSettingsViewModelFactory(settingsActivity, createSettingsViewModelFactory());
      return settingsActivity;
    }

    /**
     * The two base fragment members plus a new settings factory.
     */
    private LanguagePreferencesFragment injectLanguagePreferencesFragment(
        LanguagePreferencesFragment languagePreferencesFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(languagePreferencesFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(languagePreferencesFragment, (LinksResourceProvider) linksResourceProvider.get());
      LanguagePreferencesFragment_MembersInjector.injectSettingsViewModelFactory(languagePreferencesFragment, createSettingsViewModelFactory());
      return languagePreferencesFragment;
    }

    /**
     * The two base fragment members plus a new just-for-you factory.
     */
    private JustForYouFragment injectJustForYouFragment(JustForYouFragment justForYouFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(justForYouFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(justForYouFragment, (LinksResourceProvider) linksResourceProvider.get());
      JustForYouFragment_MembersInjector.injectJustForYouViewModelFactory(justForYouFragment, createJustForYouViewModelFactory());
      return justForYouFragment;
    }

    /**
     * The two base fragment members plus a new settings factory.
     */
    private MarketingOptOutFragment injectMarketingOptOutFragment(
        MarketingOptOutFragment marketingOptOutFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(marketingOptOutFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(marketingOptOutFragment, (LinksResourceProvider) linksResourceProvider.get());
      MarketingOptOutFragment_MembersInjector.injectSettingsViewModelFactory(marketingOptOutFragment, createSettingsViewModelFactory());
      return marketingOptOutFragment;
    }

    /**
     * The two base fragment members plus a new OTP factory.
     */
    private SelectOTPMethodFragment injectSelectOTPMethodFragment(
        SelectOTPMethodFragment selectOTPMethodFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(selectOTPMethodFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(selectOTPMethodFragment, (LinksResourceProvider) linksResourceProvider.get());
      SelectOTPMethodFragment_MembersInjector.injectOtpViewModelFactory(selectOTPMethodFragment, createOtpViewModelFactory());
      return selectOTPMethodFragment;
    }

    /**
     * The two base fragment members plus a new OTP factory, separate from
     * SelectOTPMethodFragment's.
     */
    private VerifyOTPFragment injectVerifyOTPFragment(VerifyOTPFragment verifyOTPFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(verifyOTPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(verifyOTPFragment, (LinksResourceProvider) linksResourceProvider.get());
      VerifyOTPFragment_MembersInjector.injectOtpViewModelFactory(verifyOTPFragment, createOtpViewModelFactory());
      return verifyOTPFragment;
    }

    /**
     * The two base fragment members plus a new PCP factory.
     */
    private PcpMgAddressConfirmationStep injectPcpMgAddressConfirmationStep(
        PcpMgAddressConfirmationStep pcpMgAddressConfirmationStep) {
      DepFragment_MembersInjector.injectViewModelFactory(pcpMgAddressConfirmationStep, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(pcpMgAddressConfirmationStep, (LinksResourceProvider) linksResourceProvider.get());
      PcpMgAddressConfirmationStep_MembersInjector.injectPCPViewModelFactory(pcpMgAddressConfirmationStep, createPCPViewModelFactory());
      return pcpMgAddressConfirmationStep;
    }

    /**
     * The base activity members, then tokenManager, a new SSO factory and launchDarklyManager.
     */
    private SsoActivity injectSsoActivity(SsoActivity ssoActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(ssoActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(ssoActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(ssoActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(ssoActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      // tokenManager is set through ForgeRockSsoWebViewActivity's injector rather than
      // SsoActivity's; it is the same shared instance either way.
      ForgeRockSsoWebViewActivity_MembersInjector.injectTokenManager(ssoActivity, (TokenManager) tokenManager.get());
      SsoActivity_MembersInjector.injectSsoViewModelFactory(ssoActivity, createSsoViewModelFactory());
      SsoActivity_MembersInjector.injectLaunchDarklyManager(ssoActivity, (LaunchDarklyManager) launchDarklyManager.get());
      return ssoActivity;
    }

    /**
     * Sets ten members: the four base ones, new login and gateway factories, a new biometric
     * service, then the shared secured preferences, tokenManager and launchDarklyManager.
     */
    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(loginActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(loginActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(loginActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(loginActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      LoginActivity_MembersInjector.injectLoginViewModelFactory(loginActivity, createLoginViewModelFactory());
      LoginActivity_MembersInjector.injectDashboardGatewayViewModelFactory(loginActivity, createDashboardGatewayViewModelFactory());
      LoginActivity_MembersInjector.injectBiometricService(loginActivity, createBiometricService());
      LoginActivity_MembersInjector.injectSecuredPreferences(loginActivity, (SecuredPreferences) securedPreferences.get());
      LoginActivity_MembersInjector.injectTokenManager(loginActivity, (TokenManager) tokenManager.get());
      LoginActivity_MembersInjector.injectLaunchDarklyManager(loginActivity, (LaunchDarklyManager) launchDarklyManager.get());
      return loginActivity;
    }

    /**
     * The base activity members, launchDarklyManager, then a new find-care factory.
     */
    private FindCareActivity injectFindCareActivity(FindCareActivity findCareActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(findCareActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(findCareActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(findCareActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(findCareActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      FindCareActivity_MembersInjector.injectLaunchDarklyManager(findCareActivity, (LaunchDarklyManager) launchDarklyManager.get());
      FindCareActivity_MembersInjector.injectFindCareViewModelFactory(findCareActivity, createFindCareViewModelFactory());
      return findCareActivity;
    }

    /**
     * The base activity members, new change-password and gateway factories, the shared
     * tokenManager, then a new biometric service.
     */
    private ChangePasswordActivity injectChangePasswordActivity(
        ChangePasswordActivity changePasswordActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(changePasswordActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(changePasswordActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(changePasswordActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(changePasswordActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      ChangePasswordActivity_MembersInjector.injectChangePasswordViewModelFactory(changePasswordActivity, createChangePasswordViewModelFactory());
      ChangePasswordActivity_MembersInjector.injectDashboardGatewayViewModelFactory(changePasswordActivity, createDashboardGatewayViewModelFactory());
      ChangePasswordActivity_MembersInjector.injectTokenManager(changePasswordActivity, (TokenManager) tokenManager.get());
      ChangePasswordActivity_MembersInjector.injectBiometricService(changePasswordActivity, createBiometricService());
      return changePasswordActivity;
    }
  }
}

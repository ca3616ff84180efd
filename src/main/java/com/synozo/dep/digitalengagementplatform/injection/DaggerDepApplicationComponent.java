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
//PENDING import com.synozo.dep.digitalengagementplatform.DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory;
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
//PENDING import com.synozo.dep.digitalengagementplatform.DepApplicationModule_ProvidesContactListAdapterFactory;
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
//PENDING import com.synozo.dep.digitalengagementplatform.behavioralHealth.BehavioralHealthActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity_MembersInjector;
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
//PENDING import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.common.VerifyEmailViewModel;
import com.synozo.dep.digitalengagementplatform.common.VerifyEmailViewModel_Factory;
//PENDING import com.synozo.dep.digitalengagementplatform.contact.ContactListAdapter;
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity_MembersInjector;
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
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardApi;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.EnableBiometricActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.FingerprintIdEnablementDialogFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.FingerprintIdEnablementDialogFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository;
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository_Factory;
import com.synozo.dep.digitalengagementplatform.dashboard.ui.PlanTypeDialogFragment;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel_Factory;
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
//PENDING import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.findcare.ui.ForgeRockSsoWebViewActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.findCare.FindCareViewModelFactory;
import com.synozo.dep.digitalengagementplatform.findcare.viewModels.providerFinder.SsoViewModelFactory;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.BaseFindCareNowViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowEmergencyCareViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowGeneralCareViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowUrgentCareViewModel;
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowVirtualCareViewModel;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricConfig;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;
//PENDING import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModelFactory;
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouFragment;
import com.synozo.dep.digitalengagementplatform.justForYou.ui.JustForYouFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.justForYou.viewmodel.JustForYouViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.learntolive.ui.LearnToLiveActivity;
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;
//PENDING import com.synozo.dep.digitalengagementplatform.login.LoginActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.login.LoginActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.login.LoginViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.SelectOTPMethodFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.SelectOTPMethodFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.VerifyOTPFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.login.otp.ui.VerifyOTPFragment_MembersInjector;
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
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryProviderListFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryProviderListFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.MyHealthHistoryViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.TestResultsFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.myhealthhistory.ui.TestResultsFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.PharmacyToolsFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.history.PrescriptionHistoryFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.history.PrescriptionHistoryFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryApi;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModel;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModelFactory;
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.FindPharmacyFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.FindPharmacyFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModelFactory;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.common.PreAuthReferralDetailCommonFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.PreAuthReferralTabFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.PreAuthReferralTabFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.preauth.PreAuthSummaryFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui.rcr.ClinicalReviewSummaryFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel;
//PENDING import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel_Factory;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.MGEligibilityFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.MGEligibilityFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPMemberFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPMemberFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPSearchResultsFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPViewDetailsFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPViewDetailsFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PcpMgInformationPageFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PcpMgInformationPageFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmNewPCPFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmNewPCPFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmReviewAndSubmitFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmReviewAndSubmitFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmSelectReasonFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmSelectReasonFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmationFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PCPConfirmationFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PcpMgAddressConfirmationStep;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update.PcpMgAddressConfirmationStep_MembersInjector;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;
//PENDING import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel_Factory;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordActivity;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameApi;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordSelectOTPFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordSelectOTPFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordVerifyOTPFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ForgotPasswordVerifyOTPFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ResetPasswordFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.recovery.ui.ResetPasswordFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory;
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModelFactory;
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi;
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.RegisterAccountFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.RegisterAccountFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.VerifyMembershipFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.registration.ui.VerifyMembershipFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationConfirmationViewModelFactory;
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModelFactory;
import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.SettingsFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.SettingsFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouEditFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouEditFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.AboutYouFragment_MembersInjector;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModelFactory;
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.ContactInformationFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.ContactInformationFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.EditContactInformationFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui.EditContactInformationFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.language.ui.LanguagePreferencesFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.language.ui.LanguagePreferencesFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment_MembersInjector;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment;
//PENDING import com.synozo.dep.digitalengagementplatform.settings.planNotification.ui.PlanNotificationsFragment_MembersInjector;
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
//PENDING import com.synozo.dep.digitalengagementplatform.startup.StartupActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.startup.StartupActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager;
//PENDING import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity_MembersInjector;
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModelFactory;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils;
//PENDING import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity;
//PENDING import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

/**
 * Entry point for building the application-wide component. The implementing class is private and
 * nested, so builder() is the only way to get an instance.
 */
public final class DaggerDepApplicationComponent {
  /**
   * Each call returns an independent Builder. Two build() calls therefore produce two separate
   * components, each with its own providers wired in its own initialize run.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the six modules the component needs. Only DepApplicationModule has a setter, so the
   * other five are always created in build() with their no-argument constructors.
   */
  public static final class Builder {
    private DepApplicationModule depApplicationModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private DepApplicationApiModule depApplicationApiModule;

    private DepApplicationLinksModule depApplicationLinksModule;

    private DepApplicationTokenManagerModule depApplicationTokenManagerModule;

    private DepApplicationServiceModule serviceModule;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Supplies the one module that must come from outside. It returns this so the call can be
     * chained straight into build().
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
      // The arguments must follow the constructor's parameter order: application module,
      // view-model factory module, API module, links module, token manager module, service module.
      // All six are distinct types, so a swap fails to compile rather than miswiring at runtime.
      return new DepApplicationComponentImpl(
          depApplicationModule, viewModelFactoryModule, depApplicationApiModule, depApplicationLinksModule, depApplicationTokenManagerModule, serviceModule);
    }
  }

  /**
   * Holds every provider field and implements each inject overload. One instance exists per
   * build() call. The provider fields are assigned only inside initialize, so once the constructor
   * returns they are all set.
   */
  private static final class DepApplicationComponentImpl implements DepApplicationComponent {
    private final DepApplicationComponentImpl component = this;

    /**
     * Kept as a field because the create and inject helpers call this module's static provider
     * methods, such as the coroutine dispatcher and the handler, on every request long after
     * construction.
     */
    private final DepApplicationModule depApplicationModule;

    /**
     * Kept because createBiometricService passes it to the biometric service provider on every
     * call.
     */
    private final DepApplicationServiceModule serviceModule;

    /**
     * Kept because the contact summary, customer service, EAP, PCP, pharmacy search and settings
     * factories are all built through this module on each request.
     */
    private final ViewModelFactoryModule viewModelFactoryModule;

    /**
     * Every provider field below uses the raw type javax.inject.Provider, so each get() result is cast to the
     * expected type where it is used. A wrong cast still compiles and only fails with a
     * ClassCastException at runtime. All these fields stay null until initialize assigns them.
     */
    private javax.inject.Provider context;

    private javax.inject.Provider application;

    private javax.inject.Provider deviceRegistrationApi;

    private javax.inject.Provider verifyMembershipApi;

    private javax.inject.Provider registrationApi;

    private javax.inject.Provider myHealthHistoryApi;

    /**
     * Holds the ViewModel class map assembled near the end of initialize. Only viewModelFactory is
     * built from it.
     */
    private javax.inject.Provider viewModelMapBuilder;

    private javax.inject.Provider objectMapper;

    private javax.inject.Provider buildConfigManager;

    private javax.inject.Provider verifyEmailViewModelFactory;

    private javax.inject.Provider zalbetiaSurveyManager;

    private javax.inject.Provider claimsApi;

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

//PENDING     private javax.inject.Provider primaryCareProviderApi;

    private javax.inject.Provider pharmacySearchApi;

    /**
     * Read only as an input to dashboardViewModelFactory. createDashboardRepository builds its own
     * DashboardRepository directly and never reads this field.
     */
    private javax.inject.Provider dashboardRepository;

    private javax.inject.Provider forgotPasswordApi;

    private javax.inject.Provider eapApi;

    private javax.inject.Provider spendingApi;

    private javax.inject.Provider idCardViewModelFactory;

    private javax.inject.Provider fingerprintConfig;

    private javax.inject.Provider justForYouApi;

    private javax.inject.Provider base64Utils;

    private javax.inject.Provider linksResourceProvider;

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

//PENDING     private javax.inject.Provider dashboardViewModelFactory;

    private javax.inject.Provider termsOfUseService;

//PENDING     private javax.inject.Provider contactListAdapter;

    private javax.inject.Provider v3ContractRetrofit;

    private javax.inject.Provider findCareNowUrgentCareViewModelFactory;

    private javax.inject.Provider viewModelFactory;

    private javax.inject.Provider contactSummaryApi;

    private javax.inject.Provider findCareNowGeneralCareViewModelFactory;

    private javax.inject.Provider newMessageViewModelFactory;

    private javax.inject.Provider forgotUsernameApi;

    private javax.inject.Provider spendingViewModelFactory;

    private javax.inject.Provider findCareNowEmergencyCareViewModelFactory;

//PENDING     private javax.inject.Provider pcpViewModelFactory;

    private javax.inject.Provider securedPreferences;

    private javax.inject.Provider ssoApi;

    private javax.inject.Provider idCardApi;

    private javax.inject.Provider authRetrofit;

    private javax.inject.Provider findCareNowApi;

//PENDING     private javax.inject.Provider preAuthReferralSummaryViewModelFactory;

    private javax.inject.Provider findCareNowVirtualCareViewModelFactory;

    private javax.inject.Provider launchDarklyManager;

    private javax.inject.Provider featureManager;

    private javax.inject.Provider retrofit;

    private javax.inject.Provider newContractRetrofit;

    private javax.inject.Provider preferencesApiNew;

    private javax.inject.Provider forgeRockObjectMapper;

    /**
     * Only three of the six modules are stored. The API, links and token manager modules are
     * needed only while initialize wires the providers, so they are not kept afterwards.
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

      // initialize reads the module parameters, not the three fields set above, so those
      // assignments could be reordered without affecting it. What matters is that every provider
      // field is set before any inject method runs. That holds because inject can only be called
      // on the finished instance.
      initialize(depApplicationModuleParam, viewModelFactoryModuleParam, depApplicationApiModuleParam, depApplicationLinksModuleParam, depApplicationTokenManagerModuleParam, serviceModuleParam);
    }

    /**
     * Builds a new AboutYouViewModelFactory on every call. AboutYouFragment and
     * AboutYouEditFragment each call this, so they never share one instance. The dispatcher comes
     * straight from the module, not from the coroutineDispatcher field.
     */
    private AboutYouViewModelFactory createAboutYouViewModelFactory() {
      return new AboutYouViewModelFactory(
          (PreferencesApiNew) preferencesApiNew.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Creates a new BiometricService on every call from fingerprintConfig and securedPreferences.
     * The login, terms of use, change password, enable biometric, reset password and settings
     * screens each receive a separate instance.
     */
    private BiometricService createBiometricService() {
      return DepApplicationServiceModule_ProvidesBiometricServiceFactory.providesBiometricService(serviceModule, (BiometricConfig) fingerprintConfig.get(), (SecuredPreferences) securedPreferences.get());
    }

    /**
     * Uses the general objectMapper, whereas createForgetPasswordViewModelFactory uses
     * forgeRockObjectMapper. Swapping the two would change which mapper the password change flow
     * receives.
     */
    private ChangePasswordViewModelFactory createChangePasswordViewModelFactory() {
      return new ChangePasswordViewModelFactory((ChangePasswordApi) changePasswordApi.get(), (ObjectMapper) objectMapper.get(), (AuthenticationService) authenticationService.get());
    }

    /**
     * Called by both ChatActivity and PreChatFragment, so each receives its own factory built on
     * the same liveChatApi provider.
     */
    private ChatViewModelFactory createChatViewModelFactory() {
      return new ChatViewModelFactory((LiveChatApi) liveChatApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Built through viewModelFactoryModule rather than a direct constructor, so any setup beyond
     * these three arguments sits in that module's provider method.
     */
    private ContactSummaryViewModelFactory createContactSummaryViewModelFactory() {
      return ViewModelFactoryModule_ProvidesContactSummaryViewModelFactoryFactory.providesContactSummaryViewModelFactory(
          viewModelFactoryModule,
          (ContactSummaryApi) contactSummaryApi.get(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), 
          (LaunchDarklyManager) launchDarklyManager.get());
    }

    /**
     * Called from CoverageActivity, CoverageSummaryFragment and CoverageDetailFragment, and each
     * gets a fresh factory. coverageApi is built on v2ContractRetrofit and spendingApi on
     * newContractRetrofit, so one factory talks through two different Retrofit instances.
     */
    private CoverageViewModelFactory createCoverageViewModelFactory() {
      return new CoverageViewModelFactory(
          (CoverageApi) coverageApi.get(), 
          (SpendingApi) spendingApi.get(), 
          (LinksResourceProvider) linksResourceProvider.get(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Called separately by every customer service message screen.
     * CustomerServiceCreateNewMessageFragment calls it alongside createNewMessageViewModelFactory,
     * so no two screens share this factory object.
     */
    private CustomerServiceMessagesViewModelFactory createCustomerServiceMessagesViewModelFactory() {
      return ViewModelFactoryModule_ProvidesCustomerServiceViewModelFactoryFactory.providesCustomerServiceViewModelFactory(viewModelFactoryModule, (CustomerServiceMessagesApi) customerServiceMessagesApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get(), (Base64Utils) base64Utils.get());
    }

    /**
     * Builds a fresh DashboardRepository through createDashboardRepository on each call instead of
     * reading the dashboardRepository field. The login, terms of use and change password screens
     * each get their own.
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
     * A plain constructor call, so every caller gets its own repository over the same dashboardApi
     * and links provider. The stored dashboardRepository field serves only the ViewModel map
     * entry.
     */
    private DashboardRepository createDashboardRepository() {
      return new DashboardRepository(
          (DashboardApi) dashboardApi.get(), 
          (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Used only by DashboardActivity. The DashboardViewModel entry in the ViewModel map is wired
     * separately in initialize from the same six dependencies in the same order.
     */
//PENDING     private DashboardViewModelFactory createDashboardViewModelFactory() {
//PENDING       return new DashboardViewModelFactory(
//PENDING           createDashboardRepository(), 
//PENDING           (SpendingApi) spendingApi.get(), 
//PENDING           DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), 
//PENDING           (LinksResourceProvider) linksResourceProvider.get(), 
//PENDING           (FeatureManager) featureManager.get(),
//PENDING           (LaunchDarklyManager) launchDarklyManager.get());
//PENDING     }

    /**
     * Built through viewModelFactoryModule. It is used only by EapFragment; EapActivity receives
     * no factory of its own.
     */
    private EapViewModelFactory createEapViewModelFactory() {
      return ViewModelFactoryModule_ProvidesEapViewModelFactoryFactory.providesEapViewModelFactory(viewModelFactoryModule, (EapAPI) eapApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Used only by FindCareActivity. findCareApi is built on v2ContractRetrofit.
     */
    private FindCareViewModelFactory createFindCareViewModelFactory() {
      return new FindCareViewModelFactory((FindCareApi) findCareApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get(), (LaunchDarklyManager) launchDarklyManager.get());
    }

    /**
     * Uses forgeRockObjectMapper rather than objectMapper, and forgotPasswordApi is itself created
     * from forgeRockRetrofit. The four forgot and reset password fragments each get a separate
     * instance.
     */
    private ForgetPasswordViewModelFactory createForgetPasswordViewModelFactory() {
      return new ForgetPasswordViewModelFactory((ForgotPasswordApi) forgotPasswordApi.get(), (LinksResourceProvider) linksResourceProvider.get(), (ObjectMapper) forgeRockObjectMapper.get());
    }

    /**
     * Used by both ForgotUsernameActivity and RegistrationConfirmationActivity; each gets its own
     * instance.
     */
    private ForgotUsernameViewModelFactory createForgotUsernameViewModelFactory() {
      return new ForgotUsernameViewModelFactory(
          (ForgotUsernameApi) forgotUsernameApi.get(), (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Used only by JustForYouFragment. justForYouApi is filled in initialize by the provider named
     * ProvidesYouShouldKnowApi and is also passed to createDashboardGatewayViewModelFactory.
     */
    private JustForYouViewModelFactory createJustForYouViewModelFactory() {
      return new JustForYouViewModelFactory(
          (JustForYouApi) justForYouApi.get(), 
          (LinksResourceProvider) linksResourceProvider.get(), 
          DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * baseResourceService comes from authRetrofit, which is created with buildConfigManager alone
     * and no tokenInterceptor argument. LoginActivity and FingerprintIdEnablementDialogFragment
     * each get a separate instance.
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
     * The three health history fragments each call this, so none of them share a factory.
     */
    private MyHealthHistoryViewModelFactory createMyHealthHistoryViewModelFactory() {
      return new MyHealthHistoryViewModelFactory(
          (MyHealthHistoryApi) myHealthHistoryApi.get(),
          (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Needs coverageApi as well as the messages API, so the new message flow depends on both the
     * base retrofit and v2ContractRetrofit providers.
     */
    private NewMessageViewModelFactory createNewMessageViewModelFactory() {
      return new NewMessageViewModelFactory((CustomerServiceMessagesApi) customerServiceMessagesApi.get(), (CoverageApi) coverageApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Shared in kind, not in instance, by OTPActivity, SelectOTPMethodFragment and
     * VerifyOTPFragment.
     */
    private OtpViewModelFactory createOtpViewModelFactory() {
      return new OtpViewModelFactory((AuthenticationService) authenticationService.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Passes featureManager in addition to the four inputs that PCPViewModel_Factory.create
     * receives in initialize. A factory from here and the PCPViewModel entry in the shared map are
     * built from different argument lists. Every PCP screen injector calls this, each getting a
     * fresh factory.
     */
//PENDING     private PCPViewModelFactory createPCPViewModelFactory() {
//PENDING       return ViewModelFactoryModule_ProvidesPCPViewModelFactoryFactory.providesPCPViewModelFactory(viewModelFactoryModule, (FindCareApi) findCareApi.get(), (PrimaryCareProviderAPI) primaryCareProviderApi.get(), (FeatureManager) featureManager.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get());
//PENDING     }

    /**
     * Used only by DashboardActivity, together with createDashboardViewModelFactory.
     */
    private PaperlessPreferencesViewmodelFactory createPaperlessPreferencesViewmodelFactory() {
      return new PaperlessPreferencesViewmodelFactory((PreferencesApiNew) preferencesApiNew.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Built through viewModelFactoryModule. FindPharmacyFragment and PharmacyToolsFragment each
     * get their own.
     */
    private PharmacySearchViewModelFactory createPharmacySearchViewModelFactory() {
      return ViewModelFactoryModule_ProvidesPharmacySearchViewModelFactoryFactory.providesPharmacySearchViewModelFactory(viewModelFactoryModule, (PharmacySearchApi) pharmacySearchApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Used only by PostChatSurveyActivity. It is built on the same liveChatApi provider as the
     * chat factory.
     */
    private PostChatSurveyViewModelFactory createPostChatSurveyViewModelFactory() {
      return new PostChatSurveyViewModelFactory((LiveChatApi) liveChatApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Used by PrescriptionHistoryFragment. A separate PrescriptionHistoryViewModel entry in the
     * shared map is wired in initialize from the same three dependencies.
     */
    private PrescriptionHistoryViewModelFactory createPrescriptionHistoryViewModelFactory() {
      return new PrescriptionHistoryViewModelFactory((PrescriptionHistoryApi) prescriptionHistoryApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Used only by RegistrationConfirmationActivity. registrationApi is built on
     * forgeRockRetrofit.
     */
    private RegistrationConfirmationViewModelFactory createRegistrationConfirmationViewModelFactory() {
      return new RegistrationConfirmationViewModelFactory((RegistrationApi) registrationApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (LinksResourceProvider) linksResourceProvider.get());
    }

    /**
     * Both API clients passed here are created from forgeRockRetrofit. RegisterAccountFragment and
     * VerifyMembershipFragment each get a separate instance.
     */
    private RegistrationViewModelFactory createRegistrationViewModelFactory() {
      return new RegistrationViewModelFactory((VerifyMembershipApi) verifyMembershipApi.get(), (RegistrationApi) registrationApi.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule), (ObjectMapper) objectMapper.get());
    }

    /**
     * Built through viewModelFactoryModule. SettingsActivity and the plan notification, contact
     * information, edit contact information, language and marketing opt-out screens each call it.
     */
    private SettingsViewModelFactory createSettingsViewModelFactory() {
      return ViewModelFactoryModule_ProvidesSettingsViewModelFactoryFactory.providesSettingsViewModelFactory(viewModelFactoryModule, (PreferencesApiNew) preferencesApiNew.get(), (LinksResourceProvider) linksResourceProvider.get(), (SecuredPreferences) securedPreferences.get());
    }

    /**
     * Each of the four spending fragments calls this. A separate SpendingViewModel entry in the
     * shared map uses the same three dependencies in a different order.
     */
    private SpendingViewModelFactory createSpendingViewModelFactory() {
      return new SpendingViewModelFactory((SpendingApi) spendingApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Used only by SsoActivity. ssoApi is built on v2ContractRetrofit.
     */
    private SsoViewModelFactory createSsoViewModelFactory() {
      return new SsoViewModelFactory((SsoApi) ssoApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Used only by CoverageDetailFragment, which also receives a coverage factory.
     */
    private TransportationCoverageViewModelFactory createTransportationCoverageViewModelFactory() {
      return new TransportationCoverageViewModelFactory((TransportationContentApi) transportationContentApi.get(), (LinksResourceProvider) linksResourceProvider.get(), DepApplicationModule_ProvidesCoroutineDispatcherFactory.providesCoroutineDispatcher(depApplicationModule));
    }

    /**
     * Wires every provider exactly once, per component instance. Order matters: each create call
     * receives the current value of the fields passed to it, so reading a field before its own
     * assignment would hand over null. The sequence below keeps every dependency ahead of the
     * fields that use it.
     */
    private void initialize(final DepApplicationModule depApplicationModuleParam,
        final ViewModelFactoryModule viewModelFactoryModuleParam,
        final DepApplicationApiModule depApplicationApiModuleParam,
        final DepApplicationLinksModule depApplicationLinksModuleParam,
        final DepApplicationTokenManagerModule depApplicationTokenManagerModuleParam,
        final DepApplicationServiceModule serviceModuleParam) {
      // Comes first because linksResourceProvider (next), silentCryptographer, securedPreferences
      // and fingerprintConfig all take it.
      this.context = DoubleCheck.provider(DepApplicationModule_ProvideContextFactory.create(depApplicationModuleParam));
      // Must precede authenticationService and tokenInterceptor, which both take it. Nearly every
      // ViewModel factory and screen injector reads it too.
      this.linksResourceProvider = DoubleCheck.provider(DepApplicationLinksModule_ProvidesBaseResourceProvider$app_illinoisProductionFactory.create(depApplicationLinksModuleParam, context));
      this.objectMapper = DoubleCheck.provider(DepApplicationModule_ProvidesObjectMapperFactory.create(depApplicationModuleParam));
      // tokenManager takes only its module, so it can come first. authenticationService and
      // tokenInterceptor below both need it.
      this.tokenManager = DoubleCheck.provider(DepApplicationTokenManagerModule_ProvidesTokenManager$app_illinoisProductionFactory.create(depApplicationTokenManagerModuleParam));
      this.forgeRockRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesForgeRockRetrofitFactory.create(depApplicationModuleParam));
      this.buildConfigManager = DoubleCheck.provider(DepApplicationModule_ProvidesBuildConfigManagerFactory.create(depApplicationModuleParam));
      // Needs forgeRockRetrofit, tokenManager and buildConfigManager, all assigned just above.
      // forgeRockRetrofit has no tokenInterceptor argument, so this chain never loops back to the
      // interceptor built next.
      this.authenticationService = DoubleCheck.provider(DepApplicationServiceModule_ProvidesAuthenticationServiceFactory.create(serviceModuleParam, forgeRockRetrofit, linksResourceProvider, tokenManager, buildConfigManager));
      // Must exist before the four providers that take it: v3ContractRetrofit, okHttpClient,
      // newContractRetrofit and v2ContractRetrofit.
      this.tokenInterceptor = DoubleCheck.provider(DepApplicationTokenManagerModule_ProvidesTokenInterceptorFactory.create(depApplicationTokenManagerModuleParam, tokenManager, authenticationService, linksResourceProvider));
      // This Retrofit feeds only claimsApi on the next line.
      this.v3ContractRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesV3ContractRetrofitFactory.create(depApplicationModuleParam, objectMapper, tokenInterceptor, buildConfigManager));
      this.claimsApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v3ContractRetrofit));
      // Assigned without the DoubleCheck.a wrapping used for most neighbours. The ViewModel map entries
      // built below from ClaimSummaries, ClaimDetails, Dashboard, PCP, Spending,
      // PreAuthReferralSummary, VerifyEmail, CustomerServiceMessages, NewMessage and
      // PrescriptionHistory factories, and dashboardRepository, follow the same unwrapped pattern.
      this.coroutineDispatcher = DepApplicationModule_ProvidesCoroutineDispatcherFactory.create(depApplicationModuleParam);
      // Both claim ViewModel entries need claimsApi, which is why claimsApi is assigned just
      // before them.
      this.claimSummariesViewModelFactory = ClaimSummariesViewModel_Factory.create(claimsApi, coroutineDispatcher);
      this.claimDetailsViewModelFactory = ClaimDetailsViewModel_Factory.create(claimsApi);
      // Takes tokenInterceptor directly. retrofit on the next line is built on this client plus
      // objectMapper and is the base for most API providers below.
      this.okHttpClient = DoubleCheck.provider(DepApplicationModule_ProvidesOkHttpClientFactory.create(depApplicationModuleParam, tokenInterceptor, buildConfigManager));
      this.retrofit = DoubleCheck.provider(DepApplicationModule_ProvidesRetrofitFactory.create(depApplicationModuleParam, okHttpClient, objectMapper));
      this.findCareNowApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesFindCareNowApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // The five find-care-now factories all share findCareNowApi and coroutineDispatcher, so both
      // must already be set. They differ only in which module method builds them.
      this.baseFindCareNowViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesBaseFindCareNowViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      this.findCareNowGeneralCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowGeneralCareViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      this.findCareNowVirtualCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowVirtualCareViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      this.findCareNowUrgentCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowUrgentCareViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      this.findCareNowEmergencyCareViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesFindCareNowViewModelFactory.create(depApplicationModuleParam, findCareNowApi, coroutineDispatcher));
      // Built on retrofit. dashboardRepository on the next line needs both this and
      // linksResourceProvider.
      this.dashboardApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesDashboardServiceFactory.create(depApplicationApiModuleParam, retrofit));
      this.dashboardRepository = DashboardRepository_Factory.create(dashboardApi, linksResourceProvider);
      // Feeds only spendingApi. It takes tokenInterceptor and buildConfigManager like the v2 and
      // v3 variants.
      this.newContractRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesNewContractRetrofitFactory.create(depApplicationModuleParam, objectMapper, tokenInterceptor, buildConfigManager));
      this.spendingApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, newContractRetrofit));
      // Needs only buildConfigManager. It must precede dashboardViewModelFactory, which takes it.
      this.featureManager = DoubleCheck.provider(DepApplicationModule_ProvidesFeatureManagerFactory.create(depApplicationModuleParam, buildConfigManager));
      // Must precede launchDarklyManager on the next line and zalbetiaSurveyManager further down,
      // both of which take it.
      this.application = DoubleCheck.provider(DepApplicationModule_ProvideApplicationFactory.create(depApplicationModuleParam));
      this.launchDarklyManager = DoubleCheck.provider(DepApplicationModule_ProvidesLaunchDarklyManagerFactory.create(depApplicationModuleParam, application, buildConfigManager));
      // All six inputs are assigned above; moving this line earlier than featureManager or
      // launchDarklyManager would pass null.
//PENDING       this.dashboardViewModelFactory = DashboardViewModel_Factory.create(dashboardRepository, spendingApi, coroutineDispatcher, linksResourceProvider, featureManager, launchDarklyManager);
      // Feeds findCareApi, coverageApi, contactSummaryApi and ssoApi.
      this.v2ContractRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesV2ContractRetrofitFactory.create(depApplicationModuleParam, objectMapper, tokenInterceptor, buildConfigManager));
      this.findCareApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesFindCareApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
//PENDING       this.primaryCareProviderApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory.create(depApplicationApiModuleParam, retrofit));
      // Receives four inputs; featureManager is not among them, unlike createPCPViewModelFactory.
//PENDING       this.pcpViewModelFactory = PCPViewModel_Factory.create(findCareApi, primaryCareProviderApi, coroutineDispatcher, linksResourceProvider);
      this.spendingViewModelFactory = SpendingViewModel_Factory.create(spendingApi, linksResourceProvider, coroutineDispatcher);
      this.preAuthorizationApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPreAuthorizationApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
//PENDING       this.preAuthReferralSummaryViewModelFactory = PreAuthReferralSummaryViewModel_Factory.create(preAuthorizationApi, coroutineDispatcher, launchDarklyManager);
      // Built on forgeRockRetrofit, like verifyMembershipApi, forgotUsernameApi and
      // forgotPasswordApi further down. verifyEmailViewModelFactory next depends on it.
      this.registrationApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesRegistrationApiFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      this.verifyEmailViewModelFactory = VerifyEmailViewModel_Factory.create(registrationApi);
      this.customerServiceMessagesApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesCustomerServiceMessageFactory.create(depApplicationApiModuleParam, retrofit));
      // Takes only the module. It must precede customerServiceMessagesViewModelFactory, which
      // takes it.
      this.base64Utils = DoubleCheck.provider(DepApplicationModule_ProvidesBase64UtilsFactory.create(depApplicationModuleParam));
      this.customerServiceMessagesViewModelFactory = CustomerServiceMessagesViewModel_Factory.create(customerServiceMessagesApi, coroutineDispatcher, linksResourceProvider, base64Utils);
      // Assigned here because newMessageViewModelFactory on the next line takes it alongside the
      // messages API.
      this.coverageApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
      this.newMessageViewModelFactory = NewMessageViewModel_Factory.create(customerServiceMessagesApi, coverageApi, linksResourceProvider, coroutineDispatcher);
      this.prescriptionHistoryApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPrescriptionHistoryApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      this.prescriptionHistoryViewModelFactory = PrescriptionHistoryViewModel_Factory.create(prescriptionHistoryApi, linksResourceProvider, coroutineDispatcher);
      // ViewModel classes mapped to the providers that create them
      this.viewModelMapBuilder = MapProviderFactory.builder(15).put(ClaimSummariesViewModel.class, claimSummariesViewModelFactory)
          .put(ClaimDetailsViewModel.class, claimDetailsViewModelFactory).put(BaseFindCareNowViewModel.class, baseFindCareNowViewModelFactory)
          .put(FindCareNowGeneralCareViewModel.class, findCareNowGeneralCareViewModelFactory).put(FindCareNowVirtualCareViewModel.class, findCareNowVirtualCareViewModelFactory)
          .put(FindCareNowUrgentCareViewModel.class, findCareNowUrgentCareViewModelFactory).put(FindCareNowEmergencyCareViewModel.class, findCareNowEmergencyCareViewModelFactory)
          /*PENDING.put(DashboardViewModel.class, dashboardViewModelFactory)*//*PENDING.put(PCPViewModel.class, pcpViewModelFactory)*/.put(SpendingViewModel.class, spendingViewModelFactory)
          /*PENDING.put(PreAuthReferralSummaryViewModel.class, preAuthReferralSummaryViewModelFactory)*/.put(VerifyEmailViewModel.class, verifyEmailViewModelFactory)
          .put(CustomerServiceMessagesViewModel.class, customerServiceMessagesViewModelFactory).put(NewMessageViewModel.class, newMessageViewModelFactory)
          .put(PrescriptionHistoryViewModel.class, prescriptionHistoryViewModelFactory).build();
      // Built from the map just above and must follow it. Every activity and fragment injector
      // reads this one field. Only the fifteen ViewModel classes in the map come through it;
      // screens needing others receive a dedicated factory object instead.
      this.viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapBuilder));
      // Needs application and coroutineDispatcher, both assigned earlier.
      this.zalbetiaSurveyManager = DoubleCheck.provider(DepApplicationModule_ProvideZalbetiaSurveyManagerFactory.create(depApplicationModuleParam, application, coroutineDispatcher));
      // Must precede securedPreferences and fingerprintConfig, which each take it together with
      // context.
      this.silentCryptographer = DoubleCheck.provider(DepApplicationModule_ProvidesSilentCryptographerFactory.create(depApplicationModuleParam, context));
      this.securedPreferences = DoubleCheck.provider(DepApplicationModule_ProvidesSecuredPreferencesFactory.create(depApplicationModuleParam, context, silentCryptographer));
      // Takes only buildConfigManager, with no objectMapper or tokenInterceptor argument. It
      // serves baseResourceService alone.
      this.authRetrofit = DoubleCheck.provider(DepApplicationModule_ProvidesAuthRetrofitFactory.create(depApplicationModuleParam, buildConfigManager));
      this.baseResourceService = DoubleCheck.provider(DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory.create(depApplicationApiModuleParam, authRetrofit));
      // Read only by createLoginViewModelFactory.
      this.deviceRegistrationApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesDeviceRegistrationApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      this.justForYouApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesYouShouldKnowApiFactory.create(depApplicationApiModuleParam, retrofit));
      this.fingerprintConfig = DoubleCheck.provider(DepApplicationModule_ProvidesFingerprintConfigFactory.create(depApplicationModuleParam, context, silentCryptographer));
      // idCardViewModelFactory below needs both this and contactSummaryApi, so both come first.
      this.idCardApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesIdCardApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      this.contactSummaryApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
      this.idCardViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesIdCardViewModelFactoryFactory.create(depApplicationModuleParam, idCardApi, contactSummaryApi, coroutineDispatcher, launchDarklyManager));
      this.preferencesApiNew = DoubleCheck.provider(DepApplicationApiModule_ProvidesPreferencesApiNewFactory.create(depApplicationApiModuleParam, retrofit));
      // This and the next two API providers are all built on forgeRockRetrofit rather than the
      // token-intercepted retrofit chain.
      this.verifyMembershipApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      this.forgotUsernameApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesForgotUsernameApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      this.forgotPasswordApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesForgotPasswordApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, forgeRockRetrofit));
      // A separate mapper from objectMapper, read only by createForgetPasswordViewModelFactory.
      this.forgeRockObjectMapper = DoubleCheck.provider(DepApplicationModule_ProvidesForgeRockObjectMapperFactory.create(depApplicationModuleParam));
      this.termsOfUseService = DoubleCheck.provider(DepApplicationApiModule_ProvidesTermsOfUseServiceFactory.create(depApplicationApiModuleParam, retrofit));
      // Needs authenticationService, coroutineDispatcher and linksResourceProvider, all assigned
      // well above. TermsOfUseActivity reads it through get().
      this.termsOfUseViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesTermsOfUseViewModelFactoryFactory.create(depApplicationModuleParam, termsOfUseService, authenticationService, coroutineDispatcher, linksResourceProvider));
      this.liveChatApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesLiveChatApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Takes only the module and is read only by the ContactUsActivity injector.
//PENDING       this.contactListAdapter = DoubleCheck.provider(DepApplicationModule_ProvidesContactListAdapterFactory.create(depApplicationModuleParam));
      this.changePasswordApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      this.pharmacySearchApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPharmacySearchApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      this.transportationContentApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesTransportationContentApiFactory.create(depApplicationApiModuleParam, retrofit));
      this.orderIdCardApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesOrderIdCardApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Needs orderIdCardApi from the line above. OrderIdCardActivity reads it through get()
      // rather than through a per-call create method.
      this.orderIdCardViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesOrderIdCardViewModelFactoryFactory.create(depApplicationModuleParam, orderIdCardApi, coroutineDispatcher));
      this.preAuthorizationDetailApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesPreAuthorizationDetailApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, retrofit));
      // Needs preAuthorizationDetailApi from the line above. Only
      // PreAuthReferralDetailCommonFragment reads it.
      this.preAuthDetailViewModelFactory = DoubleCheck.provider(DepApplicationModule_ProvidesPreAuthDetailViewModelFactoryFactory.create(depApplicationModuleParam, preAuthorizationDetailApi, coroutineDispatcher));
      this.ssoApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory.create(depApplicationApiModuleParam, v2ContractRetrofit));
      // Takes only the module. PCPSearchFragment and FindPharmacyFragment read it.
      this.gpsUtils = DoubleCheck.provider(DepApplicationModule_ProvidesGpsUtilsFactory.create(depApplicationModuleParam));
      this.eapApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesEapAPIFactory.create(depApplicationApiModuleParam, retrofit));
      // Last assignment. Nothing in initialize reads it; only
      // createMyHealthHistoryViewModelFactory does.
      this.myHealthHistoryApi = DoubleCheck.provider(DepApplicationApiModule_ProvidesMyHealthHistoryApiFactory.create(depApplicationApiModuleParam, retrofit));
    }

    /**
     * Java picks the inject overload by the argument's static type. A subclass instance passed as
     * DepFragment or DepAppCompatActivity lands in the base injector and receives only the base
     * members, not its own factories.
     */
    @Override
    public void inject(DepFragment fragment) {
      injectDepFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(SsoActivity activity) {
//PENDING       injectSsoActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PCPActivity activity) {
//PENDING       injectPCPActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(LoginActivity activity) {
//PENDING       injectLoginActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(MGEligibilityFragment fragment) {
//PENDING       injectMGEligibilityFragment(fragment);
//PENDING     }

    /**
     * Base overload. It sets only handler, links provider, shared ViewModel factory and survey
     * manager, whatever the runtime class of the activity.
     */
    @Override
    public void inject(DepAppCompatActivity activity) {
      injectDepAppCompatActivity(activity);
    }

//PENDING     @Override
//PENDING     public void inject(PreAuthSummaryFragment fragment) {
//PENDING       injectPreAuthSummaryFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(ForgotUsernameActivity activity) {
//PENDING       injectForgotUsernameActivity(activity);
//PENDING     }

    @Override
    public void inject(CustomerServiceCreateNewMessageFragment fragment) {
      injectCustomerServiceCreateNewMessageFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(FindCareActivity activity) {
//PENDING       injectFindCareActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PCPMemberFragment fragment) {
//PENDING       injectPCPMemberFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(ForgotPasswordFragment fragment) {
//PENDING       injectForgotPasswordFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(AboutYouFragment fragment) {
//PENDING       injectAboutYouFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PrescriptionHistoryFragment fragment) {
//PENDING       injectPrescriptionHistoryFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(DashboardActivity activity) {
//PENDING       injectDashboardActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(MyHealthHistoryFragment fragment) {
//PENDING       injectMyHealthHistoryFragment(fragment);
//PENDING     }

    @Override
    public void inject(CoverageSummaryFragment fragment) {
      injectCoverageSummaryFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(OrderIdCardActivity activity) {
//PENDING       injectOrderIdCardActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(BehavioralHealthActivity activity) {
//PENDING       injectBehavioralHealthActivity(activity);
//PENDING     }

    @Override
    public void inject(ClaimSummariesFilterFragment fragment) {
      injectClaimSummariesFilterFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(IdCardActivity activity) {
//PENDING       injectIdCardActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PlanNotificationsFragment fragment) {
//PENDING       injectPlanNotificationsFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PcpMgInformationPageFragment fragment) {
//PENDING       injectPcpMgInformationPageFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PCPConfirmationFragment fragment) {
//PENDING       injectPCPConfirmationFragment(fragment);
//PENDING     }

    @Override
    public void inject(ClaimDetailsToolTipFragment fragment) {
      injectClaimDetailsToolTipFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(EmbeddedWebViewActivity activity) {
//PENDING       injectEmbeddedWebViewActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(SettingsFragment fragment) {
//PENDING       injectSettingsFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PCPConfirmSelectReasonFragment fragment) {
//PENDING       injectPCPConfirmSelectReasonFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(SettingsActivity activity) {
//PENDING       injectSettingsActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PreAuthReferralTabFragment fragment) {
//PENDING       injectPreAuthReferralTabFragment(fragment);
//PENDING     }

    @Override
    public void inject(MessageBoxTabFragment fragment) {
      injectMessageBoxTabFragment(fragment);
    }

    @Override
    public void inject(CustomerServiceMessagesFragment fragment) {
      injectCustomerServiceMessagesFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(MyHealthHistoryActivity activity) {
//PENDING       injectMyHealthHistoryActivity(activity);
//PENDING     }

    @Override
    public void inject(ClaimSelectCustomFiltersFragment fragment) {
      injectClaimSelectCustomFiltersFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(PCPViewDetailsFragment fragment) {
//PENDING       injectPCPViewDetailsFragment(fragment);
//PENDING     }

    @Override
    public void inject(PostChatSurveyActivity activity) {
      injectPostChatSurveyActivity(activity);
    }

//PENDING     @Override
//PENDING     public void inject(ForgotPasswordVerifyOTPFragment fragment) {
//PENDING       injectForgotPasswordVerifyOTPFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(LanguagePreferencesFragment fragment) {
//PENDING       injectLanguagePreferencesFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(FingerprintIdEnablementDialogFragment fragment) {
//PENDING       injectFingerprintIdEnablementDialogFragment(fragment);
//PENDING     }

    @Override
    public void inject(CoverageActivity activity) {
      injectCoverageActivity(activity);
    }

//PENDING     @Override
//PENDING     public void inject(TestResultsFragment fragment) {
//PENDING       injectTestResultsFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PCPSearchFragment fragment) {
//PENDING       injectPCPSearchFragment(fragment);
//PENDING     }

    @Override
    public void inject(CoverageDetailFragment fragment) {
      injectCoverageDetailFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(PCPConfirmNewPCPFragment fragment) {
//PENDING       injectPCPConfirmNewPCPFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(LearnToLiveActivity activity) {
//PENDING       injectLearnToLiveActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(TermsOfUseActivity activity) {
//PENDING       injectTermsOfUseActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(ContactUsActivity activity) {
//PENDING       injectContactUsActivity(activity);
//PENDING     }

    @Override
    public void inject(SpendingDetailsFragment fragment) {
      injectSpendingDetailsFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

//PENDING     @Override
//PENDING     public void inject(MarketingOptOutFragment fragment) {
//PENDING       injectMarketingOptOutFragment(fragment);
//PENDING     }

    @Override
    public void inject(PlanTypeDialogFragment fragment) {
    }

    @Override
    public void inject(CustomerServiceMessageDetailFragment fragment) {
      injectCustomerServiceMessageDetailFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(VerifyOTPFragment fragment) {
//PENDING       injectVerifyOTPFragment(fragment);
//PENDING     }

    @Override
    public void inject(PreChatFragment fragment) {
      injectPreChatFragment(fragment);
    }

    @Override
    public void inject(ClaimDetailsFragment fragment) {
      injectClaimDetailsFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(PcpMgAddressConfirmationStep step) {
//PENDING       injectPcpMgAddressConfirmationStep(step);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(MyHealthHistoryProviderListFragment fragment) {
//PENDING       injectMyHealthHistoryProviderListFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PCPConfirmReviewAndSubmitFragment fragment) {
//PENDING       injectPCPConfirmReviewAndSubmitFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(AboutYouEditFragment fragment) {
//PENDING       injectAboutYouEditFragment(fragment);
//PENDING     }

    @Override
    public void inject(ClaimSummariesFragment fragment) {
      injectClaimSummariesFragment(fragment);
    }

    @Override
    public void inject(EapFragment fragment) {
      injectEapFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(EditContactInformationFragment fragment) {
//PENDING       injectEditContactInformationFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(OTPActivity activity) {
//PENDING       injectOTPActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PCPSearchResultsFragment fragment) {
//PENDING       injectPCPSearchResultsFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(SelectOTPMethodFragment fragment) {
//PENDING       injectSelectOTPMethodFragment(fragment);
//PENDING     }

    @Override
    public void inject(JustForYouFragment fragment) {
      injectJustForYouFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(StartupActivity activity) {
//PENDING       injectStartupActivity(activity);
//PENDING     }

    @Override
    public void inject(CustomerServiceMessagesSearchFragment fragment) {
      injectCustomerServiceMessagesSearchFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(WellOnTargetActivity activity) {
//PENDING       injectWellOnTargetActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(RegistrationConfirmationActivity activity) {
//PENDING       injectRegistrationConfirmationActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(ForgotPasswordSelectOTPFragment fragment) {
//PENDING       injectForgotPasswordSelectOTPFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(PharmacyToolsFragment fragment) {
//PENDING       injectPharmacyToolsFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(ResetPasswordFragment fragment) {
//PENDING       injectResetPasswordFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(ClinicalReviewSummaryFragment fragment) {
//PENDING       injectClinicalReviewSummaryFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(VerifyMembershipFragment fragment) {
//PENDING       injectVerifyMembershipFragment(fragment);
//PENDING     }

    @Override
    public void inject(SpendingAccountTabFragment fragment) {
      injectSpendingAccountTabFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(RegisterAccountFragment fragment) {
//PENDING       injectRegisterAccountFragment(fragment);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(EnableBiometricActivity activity) {
//PENDING       injectEnableBiometricActivity(activity);
//PENDING     }

//PENDING     @Override
//PENDING     public void inject(FindPharmacyFragment fragment) {
//PENDING       injectFindPharmacyFragment(fragment);
//PENDING     }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    @Override
    public void inject(SpendingAccountFragment fragment) {
      injectSpendingAccountFragment(fragment);
    }

//PENDING     @Override
//PENDING     public void inject(ContactInformationFragment fragment) {
//PENDING       injectContactInformationFragment(fragment);
//PENDING     }

    @Override
    public void inject(PreAuthReferralDetailCommonFragment fragment) {
      injectPreAuthReferralDetailCommonFragment(fragment);
    }

    @Override
    public void inject(EapActivity activity) {
      injectEapActivity(activity);
    }

//PENDING     @Override
//PENDING     public void inject(ChangePasswordActivity activity) {
//PENDING       injectChangePasswordActivity(activity);
//PENDING     }

    @Override
    public void inject(SpendingSummaryFragment fragment) {
      injectSpendingSummaryFragment(fragment);
    }

    /**
     * Sets only the four DepAppCompatActivity members. In every activity injector below these four
     * come first, in the same order: handler, links provider, shared ViewModel factory, survey
     * manager.
     */
//PENDING     private BehavioralHealthActivity injectBehavioralHealthActivity(
//PENDING         BehavioralHealthActivity behavioralHealthActivity) {
//PENDING       // The handler is fetched from the module on each injection rather than held in a provider
//PENDING       // field.
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(behavioralHealthActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(behavioralHealthActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(behavioralHealthActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(behavioralHealthActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       return behavioralHealthActivity;
//PENDING     }

    /**
     * Base members, then a fresh CoverageViewModelFactory for this activity alone.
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
     * Only the four base activity members are set.
     */
//PENDING     private LearnToLiveActivity injectLearnToLiveActivity(LearnToLiveActivity learnToLiveActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(learnToLiveActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(learnToLiveActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(learnToLiveActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(learnToLiveActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       return learnToLiveActivity;
//PENDING     }

    /**
     * Base members plus launchDarklyManager.
     */
//PENDING     private StartupActivity injectStartupActivity(StartupActivity startupActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(startupActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(startupActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(startupActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(startupActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       StartupActivity_MembersInjector.injectLaunchDarklyManager(startupActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return startupActivity;
//PENDING     }

    /**
     * Base members plus launchDarklyManager.
     */
//PENDING     private WellOnTargetActivity injectWellOnTargetActivity(WellOnTargetActivity wellOnTargetActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(wellOnTargetActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(wellOnTargetActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(wellOnTargetActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(wellOnTargetActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       WellOnTargetActivity_MembersInjector.injectLaunchDarklyManager(wellOnTargetActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return wellOnTargetActivity;
//PENDING     }

    /**
     * Base members plus tokenManager and featureManager, both read through their provider fields.
     */
//PENDING     private EmbeddedWebViewActivity injectEmbeddedWebViewActivity(
//PENDING         EmbeddedWebViewActivity embeddedWebViewActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(embeddedWebViewActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(embeddedWebViewActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(embeddedWebViewActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(embeddedWebViewActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       EmbeddedWebViewActivity_MembersInjector.injectTokenManager(embeddedWebViewActivity, (TokenManager) tokenManager.get());
//PENDING       EmbeddedWebViewActivity_MembersInjector.injectFeatureManager(embeddedWebViewActivity, (FeatureManager) featureManager.get());
//PENDING       return embeddedWebViewActivity;
//PENDING     }

    /**
     * Base members plus a fresh OtpViewModelFactory.
     */
//PENDING     private OTPActivity injectOTPActivity(OTPActivity otpActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(otpActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(otpActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(otpActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(otpActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       OTPActivity_MembersInjector.injectOtpViewModelFactory(otpActivity, createOtpViewModelFactory());
//PENDING       return otpActivity;
//PENDING     }

    /**
     * Sets only the biometric service and securedPreferences. None of the four base activity
     * members that the other activity injectors set are assigned here.
     */
//PENDING     private EnableBiometricActivity injectEnableBiometricActivity(
//PENDING         EnableBiometricActivity enableBiometricActivity) {
//PENDING       EnableBiometricActivity_MembersInjector.injectBiometricService(enableBiometricActivity, createBiometricService());
//PENDING       EnableBiometricActivity_MembersInjector.injectSecuredPreferences(enableBiometricActivity, (SecuredPreferences) securedPreferences.get());
//PENDING       return enableBiometricActivity;
//PENDING     }

    /**
     * Base members, then the shared termsOfUseViewModelFactory from its provider field. The
     * dashboard gateway factory and biometric service are created fresh for each injection.
     */
//PENDING     private TermsOfUseActivity injectTermsOfUseActivity(TermsOfUseActivity termsOfUseActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(termsOfUseActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(termsOfUseActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(termsOfUseActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(termsOfUseActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       TermsOfUseActivity_MembersInjector.injectTermsOfUseViewModelFactory(termsOfUseActivity, (TermsOfUseViewModelFactory) termsOfUseViewModelFactory.get());
//PENDING       TermsOfUseActivity_MembersInjector.injectDashboardGatewayViewModelFactory(termsOfUseActivity, createDashboardGatewayViewModelFactory());
//PENDING       TermsOfUseActivity_MembersInjector.injectBiometricService(termsOfUseActivity, createBiometricService());
//PENDING       TermsOfUseActivity_MembersInjector.injectSecuredPreferences(termsOfUseActivity, (SecuredPreferences) securedPreferences.get());
//PENDING       return termsOfUseActivity;
//PENDING     }

    /**
     * Base members plus a fresh ChatViewModelFactory.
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
     * Base members plus a fresh PostChatSurveyViewModelFactory.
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
     * Only the base activity members. The EAP factory goes to EapFragment instead.
     */
    private EapActivity injectEapActivity(EapActivity eapActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(eapActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(eapActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(eapActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(eapActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return eapActivity;
    }

    /**
     * Base members plus a fresh ForgotUsernameViewModelFactory.
     */
//PENDING     private ForgotUsernameActivity injectForgotUsernameActivity(
//PENDING         ForgotUsernameActivity forgotUsernameActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(forgotUsernameActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(forgotUsernameActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(forgotUsernameActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(forgotUsernameActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       ForgotUsernameActivity_MembersInjector.injectForgotUsernameViewModelFactory(forgotUsernameActivity, createForgotUsernameViewModelFactory());
//PENDING       return forgotUsernameActivity;
//PENDING     }

    /**
     * Base members, then the adapter from its provider field, a fresh contact summary factory and
     * launchDarklyManager.
     */
//PENDING     private ContactUsActivity injectContactUsActivity(ContactUsActivity contactUsActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(contactUsActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(contactUsActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(contactUsActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(contactUsActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       ContactUsActivity_MembersInjector.injectContactListAdapter(contactUsActivity, (ContactListAdapter) contactListAdapter.get());
//PENDING       ContactUsActivity_MembersInjector.injectContactSummaryViewModelFactory(contactUsActivity, createContactSummaryViewModelFactory());
//PENDING       ContactUsActivity_MembersInjector.injectLaunchDarklyManager(contactUsActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return contactUsActivity;
//PENDING     }

    /**
     * Base members plus the order ID card factory read from its provider field.
     */
//PENDING     private OrderIdCardActivity injectOrderIdCardActivity(OrderIdCardActivity orderIdCardActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(orderIdCardActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(orderIdCardActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(orderIdCardActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(orderIdCardActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       OrderIdCardActivity_MembersInjector.injectOrderIdCardViewModelFactory(orderIdCardActivity, (OrderIdCardViewModelFactory) orderIdCardViewModelFactory.get());
//PENDING       return orderIdCardActivity;
//PENDING     }

    /**
     * Base members plus the ID card factory, read from the same provider field DashboardActivity
     * uses, and launchDarklyManager.
     */
//PENDING     private IdCardActivity injectIdCardActivity(IdCardActivity idCardActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(idCardActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(idCardActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(idCardActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(idCardActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       IdCardActivity_MembersInjector.injectIdCardViewModelFactory(idCardActivity, (IdCardViewModelFactory) idCardViewModelFactory.get());
//PENDING       IdCardActivity_MembersInjector.injectLaunchDarklyManager(idCardActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return idCardActivity;
//PENDING     }

    /**
     * Only the base activity members. The health history factory goes to the fragments instead.
     */
//PENDING     private MyHealthHistoryActivity injectMyHealthHistoryActivity(
//PENDING         MyHealthHistoryActivity myHealthHistoryActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(myHealthHistoryActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(myHealthHistoryActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(myHealthHistoryActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(myHealthHistoryActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       return myHealthHistoryActivity;
//PENDING     }

    /**
     * Base injector, reached whenever an activity is passed by its DepAppCompatActivity type.
     */
    private DepAppCompatActivity injectDepAppCompatActivity(DepAppCompatActivity depAppCompatActivity) {
      DepAppCompatActivity_MembersInjector.injectHandler(depAppCompatActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
      DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(depAppCompatActivity, (LinksResourceProvider) linksResourceProvider.get());
      DepAppCompatActivity_MembersInjector.injectViewModelFactory(depAppCompatActivity, (ViewModelProvider.Factory) viewModelFactory.get());
      DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(depAppCompatActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
      return depAppCompatActivity;
    }

    /**
     * Base members plus a fresh PCP factory built with featureManager.
     */
//PENDING     private PCPActivity injectPCPActivity(PCPActivity pcpActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(pcpActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(pcpActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(pcpActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(pcpActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       PCPActivity_MembersInjector.injectPCPViewModelFactory(pcpActivity, createPCPViewModelFactory());
//PENDING       return pcpActivity;
//PENDING     }

    /**
     * Sets the two DepFragment members first, the shared ViewModel factory and then the links
     * provider, as every fragment injector below does, followed by a fresh spending factory.
     */
    private SpendingAccountFragment injectSpendingAccountFragment(
        SpendingAccountFragment spendingAccountFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingAccountFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingAccountFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingAccountFragment_MembersInjector.injectSpendingViewModelFactory(spendingAccountFragment, createSpendingViewModelFactory());
      return spendingAccountFragment;
    }

    /**
     * Base fragment members plus its own fresh spending factory.
     */
    private SpendingAccountTabFragment injectSpendingAccountTabFragment(
        SpendingAccountTabFragment spendingAccountTabFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingAccountTabFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingAccountTabFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingAccountTabFragment_MembersInjector.injectSpendingViewModelFactory(spendingAccountTabFragment, createSpendingViewModelFactory());
      return spendingAccountTabFragment;
    }

    /**
     * Base fragment members plus its own fresh spending factory.
     */
    private SpendingDetailsFragment injectSpendingDetailsFragment(
        SpendingDetailsFragment spendingDetailsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingDetailsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingDetailsFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingDetailsFragment_MembersInjector.injectSpendingViewModelFactory(spendingDetailsFragment, createSpendingViewModelFactory());
      return spendingDetailsFragment;
    }

    /**
     * Base fragment members plus its own fresh spending factory.
     */
    private SpendingSummaryFragment injectSpendingSummaryFragment(
        SpendingSummaryFragment spendingSummaryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(spendingSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(spendingSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
      SpendingSummaryFragment_MembersInjector.injectSpendingViewModelFactory(spendingSummaryFragment, createSpendingViewModelFactory());
      return spendingSummaryFragment;
    }

    /**
     * Base fragment members, then launchDarklyManager, then a fresh about-you factory.
     */
//PENDING     private AboutYouFragment injectAboutYouFragment(AboutYouFragment aboutYouFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(aboutYouFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(aboutYouFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       AboutYouFragment_MembersInjector.injectLaunchDarklyManager(aboutYouFragment, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       AboutYouFragment_MembersInjector.injectAboutYouViewModelFactory(aboutYouFragment, createAboutYouViewModelFactory());
//PENDING       return aboutYouFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh about-you factory, without launchDarklyManager.
     */
//PENDING     private AboutYouEditFragment injectAboutYouEditFragment(AboutYouEditFragment aboutYouEditFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(aboutYouEditFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(aboutYouEditFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       AboutYouEditFragment_MembersInjector.injectAboutYouViewModelFactory(aboutYouEditFragment, createAboutYouViewModelFactory());
//PENDING       return aboutYouEditFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh settings factory.
     */
//PENDING     private PlanNotificationsFragment injectPlanNotificationsFragment(
//PENDING         PlanNotificationsFragment planNotificationsFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(planNotificationsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(planNotificationsFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PlanNotificationsFragment_MembersInjector.injectSettingsViewModelFactory(planNotificationsFragment, createSettingsViewModelFactory());
//PENDING       return planNotificationsFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh settings factory.
     */
//PENDING     private ContactInformationFragment injectContactInformationFragment(
//PENDING         ContactInformationFragment contactInformationFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(contactInformationFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(contactInformationFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       ContactInformationFragment_MembersInjector.injectSettingsViewModelFactory(contactInformationFragment, createSettingsViewModelFactory());
//PENDING       return contactInformationFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh settings factory.
     */
//PENDING     private EditContactInformationFragment injectEditContactInformationFragment(
//PENDING         EditContactInformationFragment editContactInformationFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(editContactInformationFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(editContactInformationFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       EditContactInformationFragment_MembersInjector.injectSettingsViewModelFactory(editContactInformationFragment, createSettingsViewModelFactory());
//PENDING       return editContactInformationFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PCPViewDetailsFragment injectPCPViewDetailsFragment(
//PENDING         PCPViewDetailsFragment pcpViewDetailsFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpViewDetailsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpViewDetailsFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPViewDetailsFragment_MembersInjector.injectPCPViewModelFactory(pcpViewDetailsFragment, createPCPViewModelFactory());
//PENDING       return pcpViewDetailsFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PcpMgInformationPageFragment injectPcpMgInformationPageFragment(
//PENDING         PcpMgInformationPageFragment pcpMgInformationPageFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpMgInformationPageFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpMgInformationPageFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PcpMgInformationPageFragment_MembersInjector.injectPCPViewModelFactory(pcpMgInformationPageFragment, createPCPViewModelFactory());
//PENDING       return pcpMgInformationPageFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PCPConfirmNewPCPFragment injectPCPConfirmNewPCPFragment(
//PENDING         PCPConfirmNewPCPFragment pcpConfirmNewPCPFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmNewPCPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmNewPCPFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPConfirmNewPCPFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmNewPCPFragment, createPCPViewModelFactory());
//PENDING       return pcpConfirmNewPCPFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PCPConfirmReviewAndSubmitFragment injectPCPConfirmReviewAndSubmitFragment(
//PENDING         PCPConfirmReviewAndSubmitFragment pcpConfirmReviewAndSubmitFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmReviewAndSubmitFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmReviewAndSubmitFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPConfirmReviewAndSubmitFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmReviewAndSubmitFragment, createPCPViewModelFactory());
//PENDING       return pcpConfirmReviewAndSubmitFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PCPConfirmSelectReasonFragment injectPCPConfirmSelectReasonFragment(
//PENDING         PCPConfirmSelectReasonFragment pcpConfirmSelectReasonFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmSelectReasonFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmSelectReasonFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPConfirmSelectReasonFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmSelectReasonFragment, createPCPViewModelFactory());
//PENDING       return pcpConfirmSelectReasonFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PCPMemberFragment injectPCPMemberFragment(PCPMemberFragment pcpMemberFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpMemberFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpMemberFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPMemberFragment_MembersInjector.injectPCPViewModelFactory(pcpMemberFragment, createPCPViewModelFactory());
//PENDING       return pcpMemberFragment;
//PENDING     }

    /**
     * Base fragment members, a fresh PCP factory, then gpsUtils from its provider field.
     */
//PENDING     private PCPSearchFragment injectPCPSearchFragment(PCPSearchFragment pcpSearchFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpSearchFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpSearchFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPSearchFragment_MembersInjector.injectPCPViewModelFactory(pcpSearchFragment, createPCPViewModelFactory());
//PENDING       PCPSearchFragment_MembersInjector.injectGpsUtils(pcpSearchFragment, (GpsUtils) gpsUtils.get());
//PENDING       return pcpSearchFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PCPSearchResultsFragment injectPCPSearchResultsFragment(
//PENDING         PCPSearchResultsFragment pcpSearchResultsFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpSearchResultsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpSearchResultsFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPSearchResultsFragment_MembersInjector.injectPCPViewModelFactory(pcpSearchResultsFragment, createPCPViewModelFactory());
//PENDING       return pcpSearchResultsFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PCPConfirmationFragment injectPCPConfirmationFragment(
//PENDING         PCPConfirmationFragment pcpConfirmationFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpConfirmationFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpConfirmationFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PCPConfirmationFragment_MembersInjector.injectPCPViewModelFactory(pcpConfirmationFragment, createPCPViewModelFactory());
//PENDING       return pcpConfirmationFragment;
//PENDING     }

    /**
     * Only the two base fragment members are set.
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
     * Base injector, reached whenever a fragment is passed by its DepFragment type.
     */
    private DepFragment injectDepFragment(DepFragment depFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(depFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(depFragment, (LinksResourceProvider) linksResourceProvider.get());
      return depFragment;
    }

    /**
     * Base fragment members plus two fresh factories: coverage and transportation coverage.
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
     * Base fragment members plus a fresh customer service messages factory.
     */
    private MessageBoxTabFragment injectMessageBoxTabFragment(
        MessageBoxTabFragment messageBoxTabFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(messageBoxTabFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(messageBoxTabFragment, (LinksResourceProvider) linksResourceProvider.get());
      MessageBoxTabFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(messageBoxTabFragment, createCustomerServiceMessagesViewModelFactory());
      return messageBoxTabFragment;
    }

    /**
     * Sets only the chat factory. Neither of the two base fragment members set by the other
     * fragment injectors is assigned here.
     */
    private PreChatFragment injectPreChatFragment(PreChatFragment preChatFragment) {
      PreChatFragment_MembersInjector.injectChatViewModelFactory(preChatFragment, createChatViewModelFactory());
      return preChatFragment;
    }

    /**
     * Base fragment members plus a fresh customer service messages factory.
     */
    private CustomerServiceMessagesFragment injectCustomerServiceMessagesFragment(
        CustomerServiceMessagesFragment customerServiceMessagesFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(customerServiceMessagesFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(customerServiceMessagesFragment, (LinksResourceProvider) linksResourceProvider.get());
      CustomerServiceMessagesFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(customerServiceMessagesFragment, createCustomerServiceMessagesViewModelFactory());
      return customerServiceMessagesFragment;
    }

    /**
     * Base fragment members plus two separate factories, new message and customer service
     * messages, each reading customerServiceMessagesApi on its own.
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
     * Base fragment members plus tokenManager.
     */
    private ClaimDetailsFragment injectClaimDetailsFragment(ClaimDetailsFragment claimDetailsFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimDetailsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimDetailsFragment, (LinksResourceProvider) linksResourceProvider.get());
      ClaimDetailsFragment_MembersInjector.injectTokenManager(claimDetailsFragment, (TokenManager) tokenManager.get());
      return claimDetailsFragment;
    }

    /**
     * Base fragment members plus launchDarklyManager.
     */
    private ClaimDetailsToolTipFragment injectClaimDetailsToolTipFragment(
        ClaimDetailsToolTipFragment claimDetailsToolTipFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimDetailsToolTipFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimDetailsToolTipFragment, (LinksResourceProvider) linksResourceProvider.get());
      ClaimDetailsToolTipFragment_MembersInjector.injectLaunchDarklyManager(claimDetailsToolTipFragment, (LaunchDarklyManager) launchDarklyManager.get());
      return claimDetailsToolTipFragment;
    }

    /**
     * Only the base fragment members. ClaimSummariesViewModel is one of the classes in the shared
     * map behind viewModelFactory.
     */
    private ClaimSummariesFragment injectClaimSummariesFragment(
        ClaimSummariesFragment claimSummariesFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(claimSummariesFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(claimSummariesFragment, (LinksResourceProvider) linksResourceProvider.get());
      return claimSummariesFragment;
    }

    /**
     * Base fragment members plus a fresh customer service messages factory.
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
//PENDING     private ClinicalReviewSummaryFragment injectClinicalReviewSummaryFragment(
//PENDING         ClinicalReviewSummaryFragment clinicalReviewSummaryFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(clinicalReviewSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(clinicalReviewSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       return clinicalReviewSummaryFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh customer service messages factory.
     */
    private CustomerServiceMessagesSearchFragment injectCustomerServiceMessagesSearchFragment(
        CustomerServiceMessagesSearchFragment customerServiceMessagesSearchFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(customerServiceMessagesSearchFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(customerServiceMessagesSearchFragment, (LinksResourceProvider) linksResourceProvider.get());
      CustomerServiceMessagesSearchFragment_MembersInjector.injectCustomerServiceMessagesViewModelFactory(customerServiceMessagesSearchFragment, createCustomerServiceMessagesViewModelFactory());
      return customerServiceMessagesSearchFragment;
    }

    /**
     * Base fragment members, gpsUtils, then a fresh pharmacy search factory.
     */
//PENDING     private FindPharmacyFragment injectFindPharmacyFragment(
//PENDING         FindPharmacyFragment findPharmacyFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(findPharmacyFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(findPharmacyFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       FindPharmacyFragment_MembersInjector.injectGpsUtils(findPharmacyFragment, (GpsUtils) gpsUtils.get());
//PENDING       FindPharmacyFragment_MembersInjector.injectPharmacySearchViewModelFactory(findPharmacyFragment, createPharmacySearchViewModelFactory());
//PENDING       return findPharmacyFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh pharmacy search factory.
     */
//PENDING     private PharmacyToolsFragment injectPharmacyToolsFragment(
//PENDING         PharmacyToolsFragment pharmacyToolsFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pharmacyToolsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pharmacyToolsFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PharmacyToolsFragment_MembersInjector.injectPharmacySearchViewModelFactory(pharmacyToolsFragment, createPharmacySearchViewModelFactory());
//PENDING       return pharmacyToolsFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh health history factory.
     */
//PENDING     private MyHealthHistoryFragment injectMyHealthHistoryFragment(
//PENDING         MyHealthHistoryFragment myHealthHistoryFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(myHealthHistoryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(myHealthHistoryFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       MyHealthHistoryFragment_MembersInjector.injectMyHealthHistoryViewModelFactory(myHealthHistoryFragment, createMyHealthHistoryViewModelFactory());
//PENDING       return myHealthHistoryFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh health history factory.
     */
//PENDING     private TestResultsFragment injectTestResultsFragment(TestResultsFragment testResultsFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(testResultsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(testResultsFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       TestResultsFragment_MembersInjector.injectMyHealthHistoryViewModelFactory(testResultsFragment, createMyHealthHistoryViewModelFactory());
//PENDING       return testResultsFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh health history factory.
     */
//PENDING     private MyHealthHistoryProviderListFragment injectMyHealthHistoryProviderListFragment(
//PENDING         MyHealthHistoryProviderListFragment myHealthHistoryProviderListFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(myHealthHistoryProviderListFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(myHealthHistoryProviderListFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       MyHealthHistoryProviderListFragment_MembersInjector.injectMyHealthHistoryViewModelFactory(myHealthHistoryProviderListFragment, createMyHealthHistoryViewModelFactory());
//PENDING       return myHealthHistoryProviderListFragment;
//PENDING     }

    /**
     * Only the two base fragment members are set.
     */
//PENDING     private PreAuthSummaryFragment injectPreAuthSummaryFragment(
//PENDING         PreAuthSummaryFragment preAuthSummaryFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(preAuthSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(preAuthSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       return preAuthSummaryFragment;
//PENDING     }

    /**
     * Base fragment members plus the pre-auth detail factory read from its provider field.
     */
    private PreAuthReferralDetailCommonFragment injectPreAuthReferralDetailCommonFragment(
        PreAuthReferralDetailCommonFragment preAuthReferralDetailCommonFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(preAuthReferralDetailCommonFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(preAuthReferralDetailCommonFragment, (LinksResourceProvider) linksResourceProvider.get());
      PreAuthReferralDetailCommonFragment_MembersInjector.injectPreAuthDetailViewModelFactory(preAuthReferralDetailCommonFragment, (PreAuthDetailViewModelFactory) preAuthDetailViewModelFactory.get());
      return preAuthReferralDetailCommonFragment;
    }

    /**
     * Base fragment members plus launchDarklyManager.
     */
//PENDING     private PreAuthReferralTabFragment injectPreAuthReferralTabFragment(
//PENDING         PreAuthReferralTabFragment preAuthReferralTabFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(preAuthReferralTabFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(preAuthReferralTabFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PreAuthReferralTabFragment_MembersInjector.injectLaunchDarklyManager(preAuthReferralTabFragment, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return preAuthReferralTabFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private MGEligibilityFragment injectMGEligibilityFragment(
//PENDING         MGEligibilityFragment mgEligibilityFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(mgEligibilityFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(mgEligibilityFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       MGEligibilityFragment_MembersInjector.injectPCPViewModelFactory(mgEligibilityFragment, createPCPViewModelFactory());
//PENDING       return mgEligibilityFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh EAP factory.
     */
    private EapFragment injectEapFragment(EapFragment eapFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(eapFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(eapFragment, (LinksResourceProvider) linksResourceProvider.get());
      EapFragment_MembersInjector.injectEapViewModelFactory(eapFragment, createEapViewModelFactory());
      return eapFragment;
    }

    /**
     * Base fragment members plus a fresh prescription history factory.
     */
//PENDING     private PrescriptionHistoryFragment injectPrescriptionHistoryFragment(
//PENDING         PrescriptionHistoryFragment prescriptionHistoryFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(prescriptionHistoryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(prescriptionHistoryFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PrescriptionHistoryFragment_MembersInjector.injectPrescriptionHistoryViewModelFactory(prescriptionHistoryFragment, createPrescriptionHistoryViewModelFactory());
//PENDING       return prescriptionHistoryFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh coverage factory.
     */
    private CoverageSummaryFragment injectCoverageSummaryFragment(
        CoverageSummaryFragment coverageSummaryFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(coverageSummaryFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(coverageSummaryFragment, (LinksResourceProvider) linksResourceProvider.get());
      CoverageSummaryFragment_MembersInjector.injectCoverageViewModelFactory(coverageSummaryFragment, createCoverageViewModelFactory());
      return coverageSummaryFragment;
    }

    /**
     * Base fragment members plus a fresh forgot password factory.
     */
//PENDING     private ForgotPasswordFragment injectForgotPasswordFragment(
//PENDING         ForgotPasswordFragment forgotPasswordFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(forgotPasswordFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(forgotPasswordFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       ForgotPasswordFragment_MembersInjector.injectForgetPasswordViewModelFactory(forgotPasswordFragment, createForgetPasswordViewModelFactory());
//PENDING       return forgotPasswordFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh forgot password factory.
     */
//PENDING     private ForgotPasswordVerifyOTPFragment injectForgotPasswordVerifyOTPFragment(
//PENDING         ForgotPasswordVerifyOTPFragment forgotPasswordVerifyOTPFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(forgotPasswordVerifyOTPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(forgotPasswordVerifyOTPFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       ForgotPasswordVerifyOTPFragment_MembersInjector.injectForgetPasswordViewModelFactory(forgotPasswordVerifyOTPFragment, createForgetPasswordViewModelFactory());
//PENDING       return forgotPasswordVerifyOTPFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh forgot password factory.
     */
//PENDING     private ForgotPasswordSelectOTPFragment injectForgotPasswordSelectOTPFragment(
//PENDING         ForgotPasswordSelectOTPFragment forgotPasswordSelectOTPFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(forgotPasswordSelectOTPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(forgotPasswordSelectOTPFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       ForgotPasswordSelectOTPFragment_MembersInjector.injectForgetPasswordViewModelFactory(forgotPasswordSelectOTPFragment, createForgetPasswordViewModelFactory());
//PENDING       return forgotPasswordSelectOTPFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh registration factory.
     */
//PENDING     private RegisterAccountFragment injectRegisterAccountFragment(
//PENDING         RegisterAccountFragment registerAccountFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(registerAccountFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(registerAccountFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       RegisterAccountFragment_MembersInjector.injectRegistrationViewModelFactory(registerAccountFragment, createRegistrationViewModelFactory());
//PENDING       return registerAccountFragment;
//PENDING     }

    /**
     * Base activity members, then two fresh factories: forgot username and registration
     * confirmation.
     */
//PENDING     private RegistrationConfirmationActivity injectRegistrationConfirmationActivity(
//PENDING         RegistrationConfirmationActivity registrationConfirmationActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(registrationConfirmationActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(registrationConfirmationActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(registrationConfirmationActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(registrationConfirmationActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       RegistrationConfirmationActivity_MembersInjector.injectForgotUsernameViewModelFactory(registrationConfirmationActivity, createForgotUsernameViewModelFactory());
//PENDING       RegistrationConfirmationActivity_MembersInjector.injectRegistrationConfirmationViewModelFactory(registrationConfirmationActivity, createRegistrationConfirmationViewModelFactory());
//PENDING       return registrationConfirmationActivity;
//PENDING     }

    /**
     * Base fragment members plus a fresh registration factory.
     */
//PENDING     private VerifyMembershipFragment injectVerifyMembershipFragment(
//PENDING         VerifyMembershipFragment verifyMembershipFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(verifyMembershipFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(verifyMembershipFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       VerifyMembershipFragment_MembersInjector.injectRegistrationViewModelFactory(verifyMembershipFragment, createRegistrationViewModelFactory());
//PENDING       return verifyMembershipFragment;
//PENDING     }

    /**
     * Only the base activity members. The forgot password factories go to the fragments instead.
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
     * Sets only a fresh login factory. No base fragment members are assigned here.
     */
//PENDING     private FingerprintIdEnablementDialogFragment injectFingerprintIdEnablementDialogFragment(
//PENDING         FingerprintIdEnablementDialogFragment fingerprintIdEnablementDialogFragment) {
//PENDING       FingerprintIdEnablementDialogFragment_MembersInjector.injectLoginViewModelFactory(fingerprintIdEnablementDialogFragment, createLoginViewModelFactory());
//PENDING       return fingerprintIdEnablementDialogFragment;
//PENDING     }

    /**
     * Base fragment members, a fresh biometric service, then a fresh forgot password factory.
     */
//PENDING     private ResetPasswordFragment injectResetPasswordFragment(
//PENDING         ResetPasswordFragment resetPasswordFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(resetPasswordFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(resetPasswordFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       ResetPasswordFragment_MembersInjector.injectBiometricService(resetPasswordFragment, createBiometricService());
//PENDING       ResetPasswordFragment_MembersInjector.injectForgetPasswordViewModelFactory(resetPasswordFragment, createForgetPasswordViewModelFactory());
//PENDING       return resetPasswordFragment;
//PENDING     }

    /**
     * Base fragment members, a fresh biometric service, then zalbetiaSurveyManager and
     * launchDarklyManager from their provider fields.
     */
//PENDING     private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(settingsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(settingsFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       SettingsFragment_MembersInjector.injectBiometricService(settingsFragment, createBiometricService());
//PENDING       SettingsFragment_MembersInjector.injectZalbetiaSurveyManager(settingsFragment, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       SettingsFragment_MembersInjector.injectLaunchDarklyManager(settingsFragment, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return settingsFragment;
//PENDING     }

    /**
     * Base activity members, then the ID card factory from its provider field, fresh dashboard and
     * paperless factories, featureManager and launchDarklyManager.
     */
//PENDING     private DashboardActivity injectDashboardActivity(DashboardActivity dashboardActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(dashboardActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(dashboardActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(dashboardActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(dashboardActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       DashboardActivity_MembersInjector.injectIdCardViewModelFactory(dashboardActivity, (IdCardViewModelFactory) idCardViewModelFactory.get());
//PENDING       DashboardActivity_MembersInjector.injectDashboardViewModelFactory(dashboardActivity, createDashboardViewModelFactory());
//PENDING       DashboardActivity_MembersInjector.injectPaperlessPreferencesViewmodelFactory(dashboardActivity, createPaperlessPreferencesViewmodelFactory());
//PENDING       DashboardActivity_MembersInjector.injectFeatureManager(dashboardActivity, (FeatureManager) featureManager.get());
//PENDING       DashboardActivity_MembersInjector.injectLaunchDarklyManager(dashboardActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return dashboardActivity;
//PENDING     }

    /**
     * Base activity members plus a fresh settings factory.
     */
//PENDING     private SettingsActivity injectSettingsActivity(SettingsActivity settingsActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(settingsActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(settingsActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(settingsActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(settingsActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       SettingsActivity_MembersInjector.injectSettingsViewModelFactory(settingsActivity, createSettingsViewModelFactory());
//PENDING       return settingsActivity;
//PENDING     }

    /**
     * Base fragment members plus a fresh settings factory.
     */
//PENDING     private LanguagePreferencesFragment injectLanguagePreferencesFragment(
//PENDING         LanguagePreferencesFragment languagePreferencesFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(languagePreferencesFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(languagePreferencesFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       LanguagePreferencesFragment_MembersInjector.injectSettingsViewModelFactory(languagePreferencesFragment, createSettingsViewModelFactory());
//PENDING       return languagePreferencesFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh just-for-you factory.
     */
    private JustForYouFragment injectJustForYouFragment(JustForYouFragment justForYouFragment) {
      DepFragment_MembersInjector.injectViewModelFactory(justForYouFragment, (ViewModelProvider.Factory) viewModelFactory.get());
      DepFragment_MembersInjector.injectLinksResourceProvider(justForYouFragment, (LinksResourceProvider) linksResourceProvider.get());
      JustForYouFragment_MembersInjector.injectJustForYouViewModelFactory(justForYouFragment, createJustForYouViewModelFactory());
      return justForYouFragment;
    }

    /**
     * Base fragment members plus a fresh settings factory.
     */
//PENDING     private MarketingOptOutFragment injectMarketingOptOutFragment(
//PENDING         MarketingOptOutFragment marketingOptOutFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(marketingOptOutFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(marketingOptOutFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       MarketingOptOutFragment_MembersInjector.injectSettingsViewModelFactory(marketingOptOutFragment, createSettingsViewModelFactory());
//PENDING       return marketingOptOutFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh OTP factory.
     */
//PENDING     private SelectOTPMethodFragment injectSelectOTPMethodFragment(
//PENDING         SelectOTPMethodFragment selectOTPMethodFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(selectOTPMethodFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(selectOTPMethodFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       SelectOTPMethodFragment_MembersInjector.injectOtpViewModelFactory(selectOTPMethodFragment, createOtpViewModelFactory());
//PENDING       return selectOTPMethodFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh OTP factory.
     */
//PENDING     private VerifyOTPFragment injectVerifyOTPFragment(VerifyOTPFragment verifyOTPFragment) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(verifyOTPFragment, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(verifyOTPFragment, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       VerifyOTPFragment_MembersInjector.injectOtpViewModelFactory(verifyOTPFragment, createOtpViewModelFactory());
//PENDING       return verifyOTPFragment;
//PENDING     }

    /**
     * Base fragment members plus a fresh PCP factory.
     */
//PENDING     private PcpMgAddressConfirmationStep injectPcpMgAddressConfirmationStep(
//PENDING         PcpMgAddressConfirmationStep pcpMgAddressConfirmationStep) {
//PENDING       DepFragment_MembersInjector.injectViewModelFactory(pcpMgAddressConfirmationStep, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepFragment_MembersInjector.injectLinksResourceProvider(pcpMgAddressConfirmationStep, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       PcpMgAddressConfirmationStep_MembersInjector.injectPCPViewModelFactory(pcpMgAddressConfirmationStep, createPCPViewModelFactory());
//PENDING       return pcpMgAddressConfirmationStep;
//PENDING     }

    /**
     * Base activity members first. The token manager is set through
     * ForgeRockSsoWebViewActivity_MembersInjector rather than SsoActivity's own injector, before
     * the fresh SSO factory and launchDarklyManager.
     */
//PENDING     private SsoActivity injectSsoActivity(SsoActivity ssoActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(ssoActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(ssoActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(ssoActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(ssoActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       ForgeRockSsoWebViewActivity_MembersInjector.injectTokenManager(ssoActivity, (TokenManager) tokenManager.get());
//PENDING       SsoActivity_MembersInjector.injectSsoViewModelFactory(ssoActivity, createSsoViewModelFactory());
//PENDING       SsoActivity_MembersInjector.injectLaunchDarklyManager(ssoActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return ssoActivity;
//PENDING     }

    /**
     * Base activity members, then fresh login and dashboard gateway factories and a fresh
     * biometric service. securedPreferences, tokenManager and launchDarklyManager come from their
     * provider fields.
     */
//PENDING     private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(loginActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(loginActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(loginActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(loginActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       LoginActivity_MembersInjector.injectLoginViewModelFactory(loginActivity, createLoginViewModelFactory());
//PENDING       LoginActivity_MembersInjector.injectDashboardGatewayViewModelFactory(loginActivity, createDashboardGatewayViewModelFactory());
//PENDING       LoginActivity_MembersInjector.injectBiometricService(loginActivity, createBiometricService());
//PENDING       LoginActivity_MembersInjector.injectSecuredPreferences(loginActivity, (SecuredPreferences) securedPreferences.get());
//PENDING       LoginActivity_MembersInjector.injectTokenManager(loginActivity, (TokenManager) tokenManager.get());
//PENDING       LoginActivity_MembersInjector.injectLaunchDarklyManager(loginActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       return loginActivity;
//PENDING     }

    /**
     * Base activity members, launchDarklyManager, then a fresh find care factory.
     */
//PENDING     private FindCareActivity injectFindCareActivity(FindCareActivity findCareActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(findCareActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(findCareActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(findCareActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(findCareActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       FindCareActivity_MembersInjector.injectLaunchDarklyManager(findCareActivity, (LaunchDarklyManager) launchDarklyManager.get());
//PENDING       FindCareActivity_MembersInjector.injectFindCareViewModelFactory(findCareActivity, createFindCareViewModelFactory());
//PENDING       return findCareActivity;
//PENDING     }

    /**
     * Base activity members, then fresh change password and dashboard gateway factories.
     * tokenManager comes from its provider field, followed by a fresh biometric service.
     */
//PENDING     private ChangePasswordActivity injectChangePasswordActivity(
//PENDING         ChangePasswordActivity changePasswordActivity) {
//PENDING       DepAppCompatActivity_MembersInjector.injectHandler(changePasswordActivity, DepApplicationModule_ProvidesHandlerFactory.providesHandler(depApplicationModule));
//PENDING       DepAppCompatActivity_MembersInjector.injectLinksResourceProvider(changePasswordActivity, (LinksResourceProvider) linksResourceProvider.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectViewModelFactory(changePasswordActivity, (ViewModelProvider.Factory) viewModelFactory.get());
//PENDING       DepAppCompatActivity_MembersInjector.injectZalbetiaSurveyManager(changePasswordActivity, (ZalbetiaSurveyManager) zalbetiaSurveyManager.get());
//PENDING       ChangePasswordActivity_MembersInjector.injectChangePasswordViewModelFactory(changePasswordActivity, createChangePasswordViewModelFactory());
//PENDING       ChangePasswordActivity_MembersInjector.injectDashboardGatewayViewModelFactory(changePasswordActivity, createDashboardGatewayViewModelFactory());
//PENDING       ChangePasswordActivity_MembersInjector.injectTokenManager(changePasswordActivity, (TokenManager) tokenManager.get());
//PENDING       ChangePasswordActivity_MembersInjector.injectBiometricService(changePasswordActivity, createBiometricService());
//PENDING       return changePasswordActivity;
//PENDING     }
  }
}

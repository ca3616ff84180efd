/*
 * Binds each Retrofit service interface the app calls, building all of them from the one Retrofit
 * instance that is injected into every method. Every method has the same shape: the return type is
 * the binding key, the Retrofit parameter is resolved from the component graph, and
 * retrofit.create builds a dynamic proxy for the interface. None of the methods carries a scope,
 * so Dagger caches none of these bindings.
 */
package com.synozo.dep.digitalengagementplatform

import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordApi
import com.synozo.dep.digitalengagementplatform.chat.LiveChatApi
import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model.TransportationContentApi
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardApi
import com.synozo.dep.digitalengagementplatform.deviceRegistration.DeviceRegistrationApi
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi
import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi
import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi
import com.synozo.dep.digitalengagementplatform.idcard.apis.OrderIdCardApi
import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi
import com.synozo.dep.digitalengagementplatform.login.ForgeRockAPI
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi
import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.MyHealthHistoryApi
import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryApi
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationDetailApi
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameApi
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi
import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Has a no-argument constructor and no state, so Dagger can create the module itself and call
 * these instance methods on it.
 */
@Module
class DepApplicationApiModule {

    /**
     * Unscoped: each injection site that requests SpendingApi triggers a fresh retrofit.create
     * call and gets its own proxy object.
     */
    @Provides
    fun provideSpendingApi(retrofit: Retrofit): SpendingApi {
        // retrofit.create throws IllegalArgumentException if the class is not an interface.
        // Annotation mistakes in the interface's methods normally surface only when a method is
        // first invoked, unless the Retrofit instance validates eagerly.
        return retrofit.create(SpendingApi::class.java)
    }

    @Provides
    fun provideTermsOfUseApi(retrofit: Retrofit): TermsOfUseApi {
        return retrofit.create(TermsOfUseApi::class.java)
    }

    @Provides
    fun provideTransportationContentApi(retrofit: Retrofit): TransportationContentApi {
        return retrofit.create(TransportationContentApi::class.java)
    }

    /**
     * Relative paths in VerifyMembershipApi resolve against the base URL of the injected Retrofit
     * instance, as in every other service here.
     */
    @Provides
    fun provideVerifyMembershipApi(retrofit: Retrofit): VerifyMembershipApi {
        return retrofit.create(VerifyMembershipApi::class.java)
    }

    @Provides
    fun provideJustForYouApi(retrofit: Retrofit): JustForYouApi {
        return retrofit.create(JustForYouApi::class.java)
    }

    /**
     * BaseResourceApi gets the same converters, call adapters and HTTP client as the other
     * services, since all come from one Retrofit object.
     */
    @Provides
    fun provideBaseResourceApi(retrofit: Retrofit) : BaseResourceApi {
        return retrofit.create(BaseResourceApi::class.java)
    }

    @Provides
    fun provideChangePasswordApi(retrofit: Retrofit): ChangePasswordApi {
        return retrofit.create(ChangePasswordApi::class.java)
    }

    @Provides
    fun provideClaimApi(retrofit: Retrofit): ClaimApi {
        return retrofit.create(ClaimApi::class.java)
    }

    @Provides
    fun provideContactSummaryApi(retrofit: Retrofit): ContactSummaryApi {
        return retrofit.create(ContactSummaryApi::class.java)
    }

    /**
     * A method here runs only when its type is being injected, so an interface nobody requests is
     * never created.
     */
    @Provides
    fun provideCoverageApi(retrofit: Retrofit): CoverageApi {
        return retrofit.create(CoverageApi::class.java)
    }

    @Provides
    fun provideCustomerServiceMessagesApi(retrofit: Retrofit): CustomerServiceMessagesApi {
        return retrofit.create(CustomerServiceMessagesApi::class.java)
    }

    @Provides
    fun provideDashboardApi(retrofit: Retrofit): DashboardApi {
        return retrofit.create(DashboardApi::class.java)
    }

    @Provides
    fun provideDeviceRegistrationApi(retrofit: Retrofit): DeviceRegistrationApi {
        return retrofit.create(DeviceRegistrationApi::class.java)
    }

    @Provides
    fun provideEapApi(retrofit: Retrofit): EapAPI {
        return retrofit.create(EapAPI::class.java)
    }

    @Provides
    fun provideFindCareApi(retrofit: Retrofit): FindCareApi {
        return retrofit.create(FindCareApi::class.java)
    }

    @Provides
    fun provideFindCareNowApi(retrofit: Retrofit): FindCareNowApi {
        return retrofit.create(FindCareNowApi::class.java)
    }

    /**
     * The method name does not matter to Dagger; only the return type ForgeRockAPI and the
     * Retrofit parameter define the binding.
     */
    @Provides
    fun provideForgeRockApi(retrofit: Retrofit): ForgeRockAPI {
        return retrofit.create(ForgeRockAPI::class.java)
    }

    @Provides
    fun provideForgotPasswordApi(retrofit: Retrofit): ForgotPasswordApi {
        return retrofit.create(ForgotPasswordApi::class.java)
    }

    @Provides
    fun provideForgotUsernameApi(retrofit: Retrofit): ForgotUsernameApi {
        return retrofit.create(ForgotUsernameApi::class.java)
    }

    /**
     * IdCardApi and OrderIdCardApi are separate keys, so each gets its own proxy even though both
     * come from the same Retrofit.
     */
    @Provides
    fun provideIdCardApi(retrofit: Retrofit): IdCardApi {
        return retrofit.create(IdCardApi::class.java)
    }

    @Provides
    fun provideLiveChatApi(retrofit: Retrofit): LiveChatApi {
        return retrofit.create(LiveChatApi::class.java)
    }

    @Provides
    fun provideMyHealthHistoryApi(retrofit: Retrofit): MyHealthHistoryApi {
        return retrofit.create(MyHealthHistoryApi::class.java)
    }

    @Provides
    fun provideOrderIdCardApi(retrofit: Retrofit): OrderIdCardApi {
        return retrofit.create(OrderIdCardApi::class.java)
    }

    @Provides
    fun providePharmacySearchApi(retrofit: Retrofit): PharmacySearchApi {
        return retrofit.create(PharmacySearchApi::class.java)
    }

    @Provides
    fun providePreAuthorizationApi(retrofit: Retrofit): PreAuthorizationApi {
        return retrofit.create(PreAuthorizationApi::class.java)
    }

    @Provides
    fun providePreAuthorizationDetailApi(retrofit: Retrofit): PreAuthorizationDetailApi {
        return retrofit.create(PreAuthorizationDetailApi::class.java)
    }

    /**
     * The method name says PreferencesApi but the binding is for PreferencesApiNew, so consumers
     * must request PreferencesApiNew by that type.
     */
    @Provides
    fun providePreferencesApi(retrofit: Retrofit): PreferencesApiNew {
        return retrofit.create(PreferencesApiNew::class.java)
    }

    @Provides
    fun providePrescriptionHistoryApi(retrofit: Retrofit): PrescriptionHistoryApi {
        return retrofit.create(PrescriptionHistoryApi::class.java)
    }

    @Provides
    fun providePrimaryCareProviderApi(retrofit: Retrofit): PrimaryCareProviderAPI {
        // Retrofit caches parsed method metadata on the Retrofit instance, so repeated create
        // calls for one interface reuse that parsing.
        return retrofit.create(PrimaryCareProviderAPI::class.java)
    }

    @Provides
    fun provideRegistrationApi(retrofit: Retrofit): RegistrationApi {
        return retrofit.create(RegistrationApi::class.java)
    }

    /**
     * Adding a service means adding one more method of this shape; the order of methods in the
     * class has no effect on Dagger.
     */
    @Provides
    fun provideSsoApi(retrofit: Retrofit): SsoApi {
        return retrofit.create(SsoApi::class.java)
    }
}

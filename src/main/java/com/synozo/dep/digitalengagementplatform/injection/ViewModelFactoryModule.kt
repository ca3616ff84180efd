/*
 * Gives Dagger six view-model factory bindings, each built by a Provides method that takes an API
 * and shared helpers from the graph and passes them to the factory's constructor. Dagger matches
 * these methods by return type, not by name, and fills their parameters from other bindings. The
 * graph must therefore bind CoroutineDispatcher, LinksResourceProvider and every other parameter
 * type here exactly once, with no qualifier. No method carries a scope annotation, so Dagger runs
 * the matching method again for each request and each injection site gets a new factory.
 * ViewModelModule pulls this module in through its includes list.
 */
package com.synozo.dep.digitalengagementplatform.injection

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryViewModelFactory
import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI
import com.synozo.dep.digitalengagementplatform.eap.ui.EapViewModelFactory
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory
import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi
import com.synozo.dep.digitalengagementplatform.pharmacy.search.ui.PharmacySearchViewModelFactory
import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew
import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every method here is an instance method, so Dagger needs an instance of this class, which it can
 * create itself through the no-argument constructor.
 */
@Module
class ViewModelFactoryModule {
    /**
     * The constructor receives the arguments in the order api, dispatcher, links provider; Dagger
     * fills the parameter list above by type, so only this call's order has to match the
     * constructor.
     */
    @Provides
    fun createEapViewModelFactory(
        api: EapAPI,
        dispatcher: CoroutineDispatcher,
        linksResourceProvider: LinksResourceProvider
    ): EapViewModelFactory {
        return EapViewModelFactory(api, dispatcher, linksResourceProvider )
    }

    /**
     * The third argument here is LaunchDarklyManager rather than LinksResourceProvider, so this
     * binding also needs a LaunchDarklyManager in the graph.
     */
    @Provides
    fun createContactSummaryViewModelFactory(
        contactSummaryApi: ContactSummaryApi,
        dispatcher: CoroutineDispatcher,
        launchDarklyManager: LaunchDarklyManager
    ): ContactSummaryViewModelFactory {
        return ContactSummaryViewModelFactory(contactSummaryApi, dispatcher, launchDarklyManager )
    }

    /**
     * The constructor takes the links provider before the dispatcher, the reverse of the Eap and
     * contact summary factories. Swapping the two arguments in this call would not compile,
     * because their types differ.
     */
    @Provides
    fun createPharmacySearchViewModelFactory(
        api: PharmacySearchApi,
        linksResourceProvider: LinksResourceProvider,
        dispatcher: CoroutineDispatcher
    ): PharmacySearchViewModelFactory {
        return PharmacySearchViewModelFactory(api, linksResourceProvider, dispatcher)
    }
    /**
     * The only factory here built without a CoroutineDispatcher; it receives SecuredPreferences
     * instead.
     */
    @Provides
    fun createSettingsViewModelFactory(
        preferencesApiNew: PreferencesApiNew,
        linksResourceProvider: LinksResourceProvider,
        securedPreferences: SecuredPreferences
    ): SettingsViewModelFactory {
        return SettingsViewModelFactory(preferencesApiNew, linksResourceProvider, securedPreferences)
    }

    /**
     * Needs two network APIs, FindCareApi and PrimaryCareProviderAPI, which are passed ahead of
     * the dispatcher and links provider.
     */
    @Provides
    fun createPCPViewModelFactory(
        findCareApi: FindCareApi,
        primaryCareProviderAPI: PrimaryCareProviderAPI,
        featureManager: FeatureManager,
        dispatcher: CoroutineDispatcher,
        linksResourceProvider: LinksResourceProvider
    ): PCPViewModelFactory {
        return PCPViewModelFactory(findCareApi, primaryCareProviderAPI, dispatcher,linksResourceProvider)
    }
    /**
     * The only factory here given Base64Utils, which is passed last, after the API, dispatcher and
     * links provider.
     */
    @Provides
    fun createCustomerServiceMessagesViewModelFactory(
        customerServiceMessagesApi: CustomerServiceMessagesApi,
        dispatcher: CoroutineDispatcher,
        linksResourceProvider: LinksResourceProvider,
        base64Utils: Base64Utils
    ): CustomerServiceMessagesViewModelFactory {
        return CustomerServiceMessagesViewModelFactory(customerServiceMessagesApi, dispatcher, linksResourceProvider, base64Utils)
    }
}

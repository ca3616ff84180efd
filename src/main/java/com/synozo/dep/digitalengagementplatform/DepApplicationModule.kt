/*
 * Builds the app's shared objects by hand: each provide method constructs a new instance from its
 * parameters, and nothing in the class caches a result, so any single-instance lifetime has to
 * come from the caller. Outputs feed one another: providesBuildConfigManager feeds
 * providesFeatureManager, provideLaunchDarklyManager and the HTTP builders. provideObjectMapper
 * supplies the mapper that provideRetrofit and the token-using Retrofit builders take, and
 * provideCoroutineDispatcher supplies the dispatcher the view models and factories take. The
 * Retrofit builders differ only in their interceptor chain, redirect handling and mapper, and all
 * of them target the same baseUrl.
 */
package com.synozo.dep.digitalengagementplatform

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.common.PasswordValidator
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer
import com.synozo.dep.digitalengagementplatform.contact.ContactListAdapter
import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager
import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.BaseFindCareNowViewModel
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowEmergencyCareViewModel
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowGeneralCareViewModel
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowUrgentCareViewModel
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowVirtualCareViewModel
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricConfig
import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi
import com.synozo.dep.digitalengagementplatform.idcard.apis.OrderIdCardApi
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModelFactory
import com.synozo.dep.digitalengagementplatform.interceptor.ClientIdInterceptor
import com.synozo.dep.digitalengagementplatform.interceptor.ContractInterceptor
import com.synozo.dep.digitalengagementplatform.interceptor.TokenInterceptor
import com.synozo.dep.digitalengagementplatform.interceptor.VersionInterceptor
import com.synozo.dep.digitalengagementplatform.login.AuthenticationService
import com.synozo.dep.digitalengagementplatform.network.NetworkLinkDeserializer
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationDetailApi
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.ui.PreAuthorizationDetailsAdapter
import com.synozo.dep.digitalengagementplatform.preAuthorization.detail.viewmodel.PreAuthDetailViewModelFactory
import com.synozo.dep.digitalengagementplatform.primarycareprovider.utils.GpsUtils
import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseApi
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils
import com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew.Base64Utils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Holds the application passed in at construction; provideDepApplication and getContext return
 * that same object, typed differently.
 */
class DepApplicationModule(private val depApplication: DepApplication) {

    /**
     * Read once, when the module is constructed, from the JVM system property dep.apiBaseUrl, with
     * the given default used when the property is unset; later changes to the property do not
     * reach builders made from this instance. A URL with a path must end in '/' or Retrofit's
     * baseUrl call throws IllegalArgumentException.
     */
    private val baseUrl = System.getProperty("dep.apiBaseUrl", "https://api.example")

    companion object


    fun provideDepApplication(): DepApplication = depApplication

    fun getContext(): Context = depApplication

    /**
     * Returns a new Handler on every call; each one posts to the main looper, so work sent through
     * any of them runs on the UI thread.
     */
    fun provideMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * The SilentCryptographer is a parameter rather than built here, so the caller decides whether
     * these preferences and provideBiometricConfig share one instance.
     */
    fun provideSecuredPreferences(
        context: Context,
        silentCryptographer: SilentCryptographer
    ): SecuredPreferences {
        return SecuredPreferences(context, silentCryptographer)
    }

    fun provideSilentCryptographer(context: Context): SilentCryptographer {
        return SilentCryptographer(context)
    }

    fun providePasswordValidator(): PasswordValidator {
        return PasswordValidator()
    }

    fun provideContactListAdapter(): ContactListAdapter {
        return ContactListAdapter()
    }

    /**
     * Passes the application context rather than a caller-supplied Context, so no Activity context
     * reaches GpsUtils through this method.
     */
    fun provideGpsUtils(): GpsUtils {
        return GpsUtils(depApplication.applicationContext)
    }

    fun providePhoneUtils(): PhoneUtils {
        return PhoneUtils()
    }

    /**
     * Both answers come from the same string comparison against "production", made on each call,
     * so they are always opposites; with the manager from providesBuildConfigManager, whose
     * buildType is fixed at "production", isProduction returns true and isNotProduction returns
     * false.
     */
    fun providesFeatureManager(buildConfigManager: BuildConfigManager): FeatureManager {
        return object : FeatureManager {
            override fun isProduction(): Boolean {
                return buildConfigManager.buildType == "production"
            }

            override fun isNotProduction(): Boolean {
                return buildConfigManager.buildType != "production"
            }
        }
    }

    fun provideLaunchDarklyManager(
        application: DepApplication,
        buildConfigManager: BuildConfigManager,
    ): LaunchDarklyManager {
        return LaunchDarklyManager(application, buildConfigManager)
    }

    /**
     * Every value is a getter evaluated on each access; all but osVersion return fixed strings,
     * while osVersion reads Build.VERSION.RELEASE from the device each time.
     */
    fun providesBuildConfigManager(): BuildConfigManager {
        return object : BuildConfigManager {
            override val buildType: String get() {
                return "production"
            }

            override val corpCode: String get() {
                return "IL"
            }

            override val osVersion: String get() {
                return Build.VERSION.RELEASE
            }

            override val versionName: String get() {
                return "5.34.0"
            }

            override val scope: String get() {
                return "openid hcscmemberscope profile restrictedmids"
            }

            override val clientId: String get() {
                return "YOUR_CLIENT_ID"
            }

            override val redirectUri: String get() {
                return "https://sso.example/oauth/return"
            }
        }
    }

    fun provideZalbetiaSurveyManager(
        depApplication: DepApplication,
        dispatcher: CoroutineDispatcher
    ): ZalbetiaSurveyManager {
        return ZalbetiaSurveyManager(depApplication, dispatcher)
    }

    /**
     * The four care-type view models below take the same two arguments; each call returns a new
     * instance, so screens that ask separately do not share state.
     */
    fun provideBaseFindCareNowViewModel(
        findCareNowApi: FindCareNowApi,
        coroutineDispatcher: CoroutineDispatcher
    ): BaseFindCareNowViewModel {
        return BaseFindCareNowViewModel(findCareNowApi, coroutineDispatcher)
    }

    fun provideFindCareNowGeneralCareViewModel(
        findCareNowApi: FindCareNowApi,
        dispatcher: CoroutineDispatcher
    ): FindCareNowGeneralCareViewModel {
        return FindCareNowGeneralCareViewModel(findCareNowApi, dispatcher)
    }

    fun provideFindCareNowUrgentCareViewModel(
        findCareNowApi: FindCareNowApi,
        dispatcher: CoroutineDispatcher
    ): FindCareNowUrgentCareViewModel {
        return FindCareNowUrgentCareViewModel(findCareNowApi, dispatcher)
    }

    fun provideFindCareNowEmergencyCareViewModel(
        findCareNowApi: FindCareNowApi,
        dispatcher: CoroutineDispatcher
    ): FindCareNowEmergencyCareViewModel {
        return FindCareNowEmergencyCareViewModel(findCareNowApi, dispatcher)
    }

    fun provideFindCareNowVirtualCareViewModel(
        findCareNowApi: FindCareNowApi,
        dispatcher: CoroutineDispatcher
    ): FindCareNowVirtualCareViewModel {
        return FindCareNowVirtualCareViewModel(findCareNowApi, dispatcher)
    }

    /**
     * Takes the same SilentCryptographer type as provideSecuredPreferences; createBiometricService
     * in DepApplicationServiceModule consumes both results.
     */
    fun provideBiometricConfig(
        context: Context,
        silentCryptographer: SilentCryptographer
    ): BiometricConfig {
        return BiometricConfig(context, silentCryptographer)
    }

    fun providesBase64Utils(): Base64Utils {
        return object : Base64Utils {
            // Decodes Base64 input to UTF-8 text
            override fun encode(str: String): String {
                // Base64.DEFAULT tolerates line breaks in the input; malformed input, such as bad
                // padding, makes Base64.decode throw IllegalArgumentException, which reaches the
                // caller.
                return String(Base64.decode(str, Base64.DEFAULT))
            }
        }
    }

    fun providePreAuthorizationDetailsAdapter(): PreAuthorizationDetailsAdapter {
        return PreAuthorizationDetailsAdapter()
    }

    fun providePreAuthDetailViewModelFactory(
        preAuthorizationDetailApi: PreAuthorizationDetailApi,
        dispatcher: CoroutineDispatcher
    ): PreAuthDetailViewModelFactory {
        return PreAuthDetailViewModelFactory(preAuthorizationDetailApi, dispatcher)
    }


    /**
     * Strict mapper: enum names must match exactly, as in Jackson's default, and java.time types
     * go through JavaTimeModule. NetworkLinks values use NetworkLinkDeserializer, and
     * deserialization problems are offered to the handler from ObjectMapperUtils. Each call builds
     * a fresh mapper.
     */
    fun provideObjectMapper(): ObjectMapper {
        val networkLinkDeserializer = NetworkLinkDeserializer()
        val simpleModule = SimpleModule()
        simpleModule.addDeserializer(NetworkLinks::class.java, networkLinkDeserializer)
        // With UNWRAP_ROOT_VALUE off, a body is read as the object itself rather than as a single
        // wrapping field that holds the object.
        val objectMapper = JsonMapper.builder()
            .disable(DeserializationFeature.UNWRAP_ROOT_VALUE)
            .addHandler(ObjectMapperUtils.createDeserializationProblemHandler())
            .addModule(JavaTimeModule())
            .build()
        // The NetworkLinks module is added to the built mapper instead of through the builder; it
        // has to be registered before the mapper reads anything or is handed to a converter.
        objectMapper.registerModule(simpleModule)
        return objectMapper
    }

    /**
     * Same setup as provideObjectMapper apart from the UNWRAP_ROOT_VALUE call, which only restates
     * Jackson's default, plus two enum settings: "active" and "ACTIVE" both match a constant
     * ACTIVE, and an unmatched string becomes null instead of failing the read.
     */
    fun provideLenientObjectMapper(): ObjectMapper {
        val networkLinkDeserializer = NetworkLinkDeserializer()
        val simpleModule = SimpleModule()
        simpleModule.addDeserializer(NetworkLinks::class.java, networkLinkDeserializer)
        val objectMapper = JsonMapper.builder()
            // Case insensitive will be used for all enums
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS, true)
            // Sets null for enums that do not match the enums described on the data
            // class instead of throwing an exception
            .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)
            .addHandler(ObjectMapperUtils.createDeserializationProblemHandler())
            .addModule(JavaTimeModule())
            .build()

        objectMapper.registerModule(simpleModule)
        return objectMapper
    }

    /**
     * Interceptors run in the order added: version, token, client id, contract, then logging. The
     * logger therefore sees each request after the others have changed it, and sees the response
     * before they do. Only the read timeout is set; connect and write timeouts keep OkHttp's
     * defaults.
     */
    fun provideOkHttpClient(
        tokenInterceptor: TokenInterceptor,
        buildConfigVariableProvider: BuildConfigManager
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // The level comes from BuildConfig.LOGGING_LEVEL_HTTP, so it is fixed per build rather
        // than per call.
        loggingInterceptor.setLevel(BuildConfig.LOGGING_LEVEL_HTTP)

        val versionInterceptor = VersionInterceptor(buildConfigVariableProvider)
        val clientIdInterceptor = ClientIdInterceptor()
        // ContractType.NEW is hard-wired here; provideV2Retrofit and provideV3Retrofit go through
        // createRetrofit to choose another type.
        val contractInterceptor = ContractInterceptor(ContractInterceptor.ContractType.NEW)

        // 20 second timeout
        return OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(versionInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(clientIdInterceptor)
            .addInterceptor(contractInterceptor)
            .addInterceptor(loggingInterceptor).build()
    }

    /**
     * Combines a client and mapper built elsewhere, such as provideOkHttpClient and
     * provideObjectMapper; it creates no interceptors of its own, so request handling depends
     * entirely on the client passed in.
     */
    fun provideRetrofit(client: OkHttpClient, mapper: ObjectMapper): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
    }

    /**
     * Builds its own OkHttpClient with the same chain and timeout as provideOkHttpClient instead
     * of taking one, so each call yields a separate client with its own connection pool.
     */
    fun provideNewRetrofit(
        objectMapper: ObjectMapper,
        tokenInterceptor: TokenInterceptor,
        buildConfigVariableProvider: BuildConfigManager
    ): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(BuildConfig.LOGGING_LEVEL_HTTP)
        val versionInterceptor = VersionInterceptor(buildConfigVariableProvider)
        val clientIdInterceptor = ClientIdInterceptor()
        val contractInterceptor = ContractInterceptor(ContractInterceptor.ContractType.NEW)

        val client = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(versionInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(clientIdInterceptor)
            .addInterceptor(contractInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .build()
    }

    /**
     * Differs from provideNewRetrofit only in the ContractType given to ContractInterceptor; V3
     * below works the same way.
     */
    fun provideV2Retrofit(
        objectMapper: ObjectMapper,
        tokenInterceptor: TokenInterceptor,
        buildConfigVariableProvider: BuildConfigManager
    ): Retrofit {
        return createRetrofit(ContractInterceptor.ContractType.V2, objectMapper, tokenInterceptor, buildConfigVariableProvider)
    }

    fun provideV3Retrofit(
        objectMapper: ObjectMapper,
        tokenInterceptor: TokenInterceptor,
        buildConfigVariableProvider: BuildConfigManager
    ): Retrofit {
        return createRetrofit(ContractInterceptor.ContractType.V3, objectMapper, tokenInterceptor, buildConfigVariableProvider)
    }
    /**
     * Shared body of the V2 and V3 builders: contractType is the only input that changes the
     * chain, and the interceptor order matches provideOkHttpClient. Each call builds a new client.
     */
    private fun createRetrofit(contractType: ContractInterceptor.ContractType, objectMapper: ObjectMapper, tokenInterceptor: TokenInterceptor, buildConfigManager: BuildConfigManager): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(BuildConfig.LOGGING_LEVEL_HTTP)
        val versionInterceptor = VersionInterceptor(buildConfigManager)
        val clientIdInterceptor = ClientIdInterceptor()
        val contractInterceptor = ContractInterceptor(contractType)

        val client = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(versionInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(clientIdInterceptor)
            .addInterceptor(contractInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .build()
    }

    /**
     * This client has no token, version or contract interceptor, only the client id. Unlike the
     * authenticated builders, no ObjectMapper is passed to JacksonConverterFactory.
     */
    fun provideNoAuthRetrofit(): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(BuildConfig.LOGGING_LEVEL_HTTP)
        val clientIdInterceptor = ClientIdInterceptor()

        // With followRedirects(false), a 3xx response comes back to the caller as-is, Location
        // header included, instead of being followed.
        val client = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .followRedirects(false)
            .addInterceptor(clientIdInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        // JacksonConverterFactory.create() with no argument uses a plain ObjectMapper, so the
        // NetworkLinks deserializer, JavaTimeModule and problem handler from provideObjectMapper
        // do not apply to these responses.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create())
            .build()
    }

    /**
     * Adds the version and client id interceptors but no token or contract interceptor. Unlike
     * provideNoAuthRetrofit, it keeps OkHttp's default of following redirects; it parses with a
     * plain ObjectMapper, as provideNoAuthRetrofit does.
     */
    fun provideBasicRetrofit(buildConfigVariableProvider: BuildConfigManager): Retrofit {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(BuildConfig.LOGGING_LEVEL_HTTP)
        val versionInterceptor = VersionInterceptor(buildConfigVariableProvider)
        val clientIdInterceptor = ClientIdInterceptor()

        val client = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(versionInterceptor)
            .addInterceptor(clientIdInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create())
            .build()
    }

    /**
     * Dispatchers.IO is a shared pool for blocking work; every view model and factory given this
     * dispatcher runs its calls there, and a different dispatcher can be passed through the same
     * parameters.
     */
    fun provideCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    /**
     * The LaunchDarklyManager passed in goes to the factory unchanged, alongside both APIs and the
     * dispatcher.
     */
    fun provideIdCardViewModelFactory(
        idCardApi: IdCardApi,
        contactSummaryApi: ContactSummaryApi,
        coroutineDispatcher: CoroutineDispatcher,
        launchDarklyManager: LaunchDarklyManager
    ): IdCardViewModelFactory {
        return IdCardViewModelFactory(
            idCardApi,
            contactSummaryApi,
            coroutineDispatcher,
            launchDarklyManager
        )
    }

    fun provideTermsOfUseViewModelFactory(
        termsOfUseApi: TermsOfUseApi,
        authenticationService: AuthenticationService,
        coroutineDispatcher: CoroutineDispatcher,
        linksResourceProvider: LinksResourceProvider
    ): TermsOfUseViewModelFactory {
        return TermsOfUseViewModelFactory(
            termsOfUseApi,
            authenticationService,
            coroutineDispatcher,
        )
    }

    fun provideOrderIdCardViewModelFactory(
        orderIdCardApi: OrderIdCardApi,
        coroutineDispatcher: CoroutineDispatcher
    ): OrderIdCardViewModelFactory {
        return OrderIdCardViewModelFactory(orderIdCardApi, coroutineDispatcher)
    }

}

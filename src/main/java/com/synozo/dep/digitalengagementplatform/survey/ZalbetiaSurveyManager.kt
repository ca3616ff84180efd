/*
 * Wraps the Zalbetia Digital survey SDK for the app. initialize starts the SDK once. On success it
 * disables intercept surveys and sets the light appearance. setUpInterceptSurvey waits ten seconds
 * on the injected dispatcher, then sends login, environment and plan-state parameters.
 * isInterceptActivity checks an activity's class name against a fixed list. showFeedbackSurvey
 * opens a fixed form. Errors from init and showForm go to Analytics.reportException rather than
 * being thrown. Two flags, sdkInitialized and interceptSetUp, keep init and parameter setup from
 * repeating once each has finished.
 */
package com.synozo.dep.digitalengagementplatform.survey

import android.app.Application

import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.chat.ChatActivity
import com.synozo.dep.digitalengagementplatform.chat.PostChatSurveyActivity
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
import com.synozo.dep.digitalengagementplatform.dashboard.TechnicalHelpActivity
import com.synozo.dep.digitalengagementplatform.dashboard.model.getPlanStateCode
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.findcare.ui.ForgeRockSsoWebViewActivity
import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowEmergencyActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowGeneralActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowUrgentActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowVirtualActivity
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdInfoActivity
import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity
import com.synozo.dep.digitalengagementplatform.preLogin.LoginMenuLauncherActivity
import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordActivity
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationActivity
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.zalbetia.digital.mobilesdk.MDAppearanceMode
import com.zalbetia.digital.mobilesdk.MDExternalError
import com.zalbetia.digital.mobilesdk.MDResultCallback
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital
import com.zalbetia.digital.mobilesdk.ZalbetiaFullFormActivity
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

class ZalbetiaSurveyManager(
    private val application: Application,
    private val dispatcher: CoroutineDispatcher
) : ZalbetiaSurvey {

    /**
     * Set only inside the init callbacks, so it blocks repeat initialization only after the SDK
     * has reported success.
     */
    private var sdkInitialized = false
    /**
     * Set only once the delayed parameter setup completes. Until then, each call to
     * setUpInterceptSurvey starts another delayed job.
     */
    private var interceptSetUp = false

    fun disableIntercept() {
        ZalbetiaDigital.disableIntercept()
    }
    fun enableIntercept() {
        ZalbetiaDigital.enableIntercept()
    }



    fun initialize() {
        //Initialize Zalbetia Digital SDK if not already initialized
        if (!sdkInitialized) {
            // A second call made before the callback fires still reaches init again, because the
            // flag is still false at that point.
            ZalbetiaDigital.init(application, "YOUR_ZALBETIA_API_TOKEN", object : MDResultCallback {
                    override fun onError(mdExternalError: MDExternalError) {
                        Analytics.reportException("Zalbetia Initialization Error", Throwable(mdExternalError.message))
                        // Leaving the flag false lets a later initialize call retry.
                        sdkInitialized = false
                    }

                override fun onSuccess() {
                    sdkInitialized = true
                    // Intercept stays off after startup until enableIntercept is called.
                    disableIntercept()
                    ZalbetiaDigital.setCustomAppearance(MDAppearanceMode.light)
                }
            }
            )
        }
    }
    //Names of the activities matched by isInterceptActivity
    private val activityNames = listOf(
        ChangePasswordActivity::class.java.name,
        ChatActivity::class.java.name,
        ChatFeedActivity::class.java.name,
        PostChatSurveyActivity::class.java.name,
        EmbeddedWebViewActivity::class.java.name,
        FindCareNowActivity::class.java.name,
        FindCareNowEmergencyActivity::class.java.name,
        FindCareNowGeneralActivity::class.java.name,
        FindCareNowUrgentActivity::class.java.name,
        FindCareNowVirtualActivity::class.java.name,
        ForgeRockSsoWebViewActivity::class.java.name,
        ForgotPasswordActivity::class.java.name,
        ForgotUsernameActivity::class.java.name,
        IdCardActivity::class.java.name,
        IdInfoActivity::class.java.name,
        LoginActivity::class.java.name,
        LoginMenuLauncherActivity::class.java.name,
        OrderIdCardActivity::class.java.name,
        OTPActivity::class.java.name,
        RegistrationActivity::class.java.name,
        RegistrationConfirmationActivity::class.java.name,
        SsoActivity::class.java.name,
        StartupActivity::class.java.name,
        TechnicalHelpActivity::class.java.name,
        TermsOfUseActivity::class.java.name,
        ZalbetiaFullFormActivity::class.java.name
    )


    /**
     * Exact match against fully qualified names from Class.name, so a simple class name such as
     * "LoginActivity" returns false.
     */
    fun isInterceptActivity(activityName: String):Boolean =
        activityNames.contains(activityName)


    /**
     * Passes the map straight to the SDK.
     */
    fun setCustomParameters(parameters: HashMap<String, Any>) {
        ZalbetiaDigital.setCustomParameters(parameters)
    }

    //Delay the intercept setup by 10 seconds
    fun setUpInterceptSurvey() {
        // The ten-second delay gives other code time to fill the dashboard state first.
        if (!interceptSetUp){
            CoroutineScope(dispatcher).launch {
                delay(10.seconds)
                // The plan state is read when the delay ends, so it reflects DashboardRepository's
                // dashboard response at that moment. isLoggedIn and environment are fixed values.
                val customParamsMap = hashMapOf<String, Any>(
                    "isLoggedIn" to true,
                    "environment" to "production",
                    "planState" to getPlanStateCode(DashboardRepository.dashboardResponse.value)
                )
                setCustomParameters(customParamsMap)
                interceptSetUp = true
            }

        }

    }

    /**
     * Opens one fixed form ID.
     */
    fun showFeedbackSurvey(){
        showSurveyForm("24709")
    }

    private fun showSurveyForm(formId: String) {
        ZalbetiaDigital.showForm(formId, object : MDResultCallback {
            override fun onSuccess() {}
            // Success needs no action; failures are only reported to analytics and the form is not
            // retried.
            override fun onError(error: MDExternalError) {
               Analytics.reportException("Zalbetia Show Form Error", Throwable(error.message))
            }
        })
    }

}

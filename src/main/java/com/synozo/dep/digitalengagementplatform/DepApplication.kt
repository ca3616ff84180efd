package com.synozo.dep.digitalengagementplatform

import android.content.Context
import co.ralbevio.mobile.push.sdk.api.PushApplication
import co.ralbevio.mobile.push.sdk.api.PushConfiguration
import com.synozo.dep.digitalengagementplatform.injection.DaggerDepApplicationComponent
import com.synozo.dep.digitalengagementplatform.injection.DepApplicationComponent
import tracing.Trace

open class DepApplication : PushApplication() {

    /**
     * Held in memory only. It is lost when the process ends.
     */
    private var currentUsername: String? = null
    open lateinit var depApplicationComponent: DepApplicationComponent

    companion object {
        /**
         * Set in onCreate. getInstance returns null before that has run.
         */
        private var instance: DepApplication? = null

        @JvmStatic
        fun getInstance() = instance

        /** The push SDK's app key; also sent with the device registration after login. */
        const val COLLECTOR_APP_KEY = "YOUR_COLLECTOR_APP_ID"
    }

    /**
     * These flags live in memory and are separate from the FID preference persisted below.
     */
    var fidPromptShown = false
    var fidPromptPending = true

    /**
     * The login screen opens the fingerprint prompt by itself only while no login of this process
     * has been handled yet.
     */
    val isBiometricLoginEnabled get() = fidPromptPending

    override fun onCreate() {
        Trace.onApplicationCreate(this)
        super.onCreate()
        instance = this
        depApplicationComponent = DaggerDepApplicationComponent.builder()
                .depApplicationModule(DepApplicationModule(this))
                .build()
        initCollector()
    }

    private fun initCollector() {
        var configuration = PushConfiguration(COLLECTOR_APP_KEY)
        configuration.setBaseUrl("https://mobile-sdk-lib-us-2.brilliantcollector.com")
        configuration.setMessagingService(PushConfiguration.MessagingService.fcm)
        PushApplication.init(this, configuration, null)
    }

    fun setCurrentUsername(username: String?) {
        this.currentUsername = username
    }

    /**
     * apply() writes to disk asynchronously, but isFidPromptEnabled sees the new value at once.
     */
    fun enableFidPrompt() {
        getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE).edit().putBoolean("DEP_PROMPT_FID_ENABLEMENT", true).apply()
    }

    /**
     * A password reset clears the stored fingerprint credentials, so the offer to enable
     * fingerprint sign-in comes back after the next login.
     */
    fun onPasswordResetComplete() = enableFidPrompt()

    fun disableFidPrompt() {
        getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE).edit().putBoolean("DEP_PROMPT_FID_ENABLEMENT", false).apply()
    }


    fun getCurrentUsername(): String? = currentUsername

    /**
     * False until enableFidPrompt has been called.
     */
    fun isFidPromptEnabled(): Boolean {
        return getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE).getBoolean("DEP_PROMPT_FID_ENABLEMENT", false)
    }
}

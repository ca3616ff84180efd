/*
 * Sets up a LaunchDarkly client with a device-level context, switches it to a combined
 * user-plus-device context once dashboard data arrives, and answers boolean feature-flag queries.
 * start() must run first: it builds the device context and stores the client, and identify() and
 * isFeatureEnabled() depend on both fields. If the client is null, those methods report "LDClient
 * was null" to Analytics, and flags read as false. Context build errors and caught exceptions are
 * reported to Analytics under one error name rather than rethrown, so none of these calls throws
 * to the caller.
 */
package com.synozo.dep.digitalengagementplatform.featuremanager

import android.app.Application
import com.synozo.dep.digitalengagementplatform.dashboard.model.DashboardResponse
import com.synozo.dep.digitalengagementplatform.dashboard.model.getPlanStateCode
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.ConnectionInformation
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LDFailure
import com.launchdarkly.sdk.android.LDStatusListener

/**
 * This class follows the LaunchDarkly interface and implements all of the functionality
 * the app will need for creating a user context object and accessing feature flags from
 * LaunchDarkly.
 *
 * In order to add a new feature flag, a new entry must be added to the enum class Feature.
 */
class LaunchDarklyManager(
    private val application: Application,
    private val buildConfigManager: BuildConfigManager
) : LaunchDarkly {

    private val LD_MOBILE_KEY = "YOUR_LAUNCHDARKLY_MOBILE_KEY"

    private val deviceKey = "device-nma"

    private var ldClient: LDClient? = null
    private var deviceContext: LDContext? = null

    private fun buildConfig(): LDConfig {
        // Automatic environment attributes are disabled, so the SDK adds no context of its own;
        // the OS, version and app state are set by hand in buildDeviceContext.
        val configBuilder = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Disabled)
        configBuilder.mobileKey(LD_MOBILE_KEY)
        return configBuilder.build()
    }

    private fun buildDeviceContext(): LDContext {
        // The key is a constant, so every install sends the same device context key; targeting by
        // device therefore relies on the attributes, not the key.
        val builder = LDContext.builder(deviceKey)
        builder.kind("device")
        // This sets up the values of the device & app level flags for the company
        builder.set(LDAttribute.OS.attributeName, "Android")
        builder.set(LDAttribute.APP_VERSION.attributeName, buildConfigManager.versionName)
        builder.set(LDAttribute.APP_STATE.attributeName, buildConfigManager.corpCode)
        // build the context
        val deviceContext = builder.build()
        // The builder records invalid input in error instead of throwing; the context is still
        // returned after the error is logged.
        deviceContext.error?.let { error ->
            logError(Throwable(error))
        }
        return deviceContext
    }

    private fun buildUserContext(key: String, attributes: Map<LDAttribute, String>): LDContext {
        val userContext = buildContext(key, "user", attributes)
        // Joins the user context with the device context stored by start(), so flag rules can
        // target attributes of either kind.
        val finalContext = LDContext.createMulti(userContext, deviceContext)
        finalContext.error?.let { error ->
            logError(Throwable(error))
        }
        return finalContext
    }


    private fun logError(throwable: Throwable) {
        Analytics.reportException(
            errorName = "LAUNCH_DARKLY_ERROR",
            throwable = throwable
        )
    }

    private fun logMissingClient() {
        logError(Throwable("LDClient was null"))
    }

    fun buildContext(
        key: String,
        kind: String,
        attributes: Map<LDAttribute, String>
    ): LDContext {
        val builder = LDContext.builder(key)
        builder.kind(kind)
        // Each map entry sets one attribute under its attributeName; map keys are unique, so no
        // attribute is set twice.
        attributes.forEach { (type, value) ->
            builder.set(type.attributeName, value)
        }
        val context = builder.build()
        context.error?.let { error ->
            logError(Throwable(error))
        }
        return context
    }

    fun identify(dashboardResponse: DashboardResponse) {
        try {
            // mid becomes the user context key.
            val mid = dashboardResponse.mid
            val attributes = mapOf(
                LDAttribute.LINE_OF_BUSINESS to dashboardResponse.lineOfBusiness,
                LDAttribute.SUB_LINE_OF_BUSINESS to dashboardResponse.subLineOfBusiness,
                LDAttribute.ACCOUNT_NUMBER to dashboardResponse.accountNumber,
                LDAttribute.PLAN_STATE to getPlanStateCode(dashboardResponse)
            )
            val userContext = buildUserContext(mid, attributes)
            val identifyResult = ldClient?.identify(userContext)
            // A null result only means ldClient was null, because identify is reached through a
            // safe call; the returned future is not awaited, so this call does not block.
            if (identifyResult == null) {
                logMissingClient()
            }
        } catch (exception: Exception) {
            logError(exception)
        }
    }

    /**
     * One shared listener is registered on the client in start(); connection mode changes are
     * ignored, and internal failures are reported with their cause, or with a Throwable built from
     * the message when there is no cause.
     */
    private class StatusListener : LDStatusListener {

        override fun onConnectionModeChanged(connectionInformation: ConnectionInformation) {
            // unused
        }

        override fun onInternalFailure(failure: LDFailure?) {
            Analytics.reportException(
                errorName = "LAUNCH_DARKLY_ERROR",
                throwable = failure?.cause ?: Throwable(failure?.message)
            )
        }

        companion object {

            val instance = StatusListener()
        }

    }

    fun start() {
        try {
            deviceContext = buildDeviceContext()
            // A start-wait of 0 lets init return without waiting for flags to load, so flag values
            // may still be defaults right after start().
            ldClient = LDClient.init(
                application,
                buildConfig(),
                deviceContext,
                0
            ).also { client ->
                client.registerStatusListener(StatusListener.instance)
            }
        } catch (exception: Exception) {
            Analytics
                .reportException(
                    errorName = "LAUNCH_DARKLY_ERROR",
                    throwable = exception
                )
        }
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        return ldClient?.run {
            // Returns false when the flag is missing or not a boolean.
            boolVariation(feature.flagName, false)
        } ?: run {
            logMissingClient()
            false
        }
    }
}

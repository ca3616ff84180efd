/*
 * Forwards user actions, errors and attribute values to Monitoring. Simple events are entered and
 * left at once; longer ones use enterAction, then any of addActionError or addActionValues, then
 * leaveAction, with DynatraceAction holding the open action between calls.
 */
package com.synozo.dep.digitalengagementplatform.utils

import monitoring.Monitoring

object Analytics {

    fun reportActionEvent(action: Action, targetViewName: String) {
        // The name joins the event text and the view name, so TOUCH with "Login" reports "Touch on
        // Login".
        Monitoring.enterAction("${action.event} $targetViewName").leaveAction()
    }

    fun reportException(errorName: String, throwable: Throwable) {
        Monitoring.reportError(errorName, throwable)
    }

    fun reportErrorCode(errorName: String, errorCode: Int){
        Monitoring.reportError(errorName, errorCode)
    }

    /**
     * Splits the enter-then-leave pair that reportActionEvent does in one step, so errors and values can
     * be attached in between.
     */
    fun enterAction(action: Action): DynatraceAction {
        val dtxAction = Monitoring.enterAction(action.event)
        return DynatraceAction(dtxAction)
    }

    fun leaveAction(action: DynatraceAction) {
        action.action.leaveAction()
    }

    /**
     * Returns the same wrapper so error and value calls can be chained before leaveAction.
     */
    fun addActionError(action: DynatraceAction, errorName: String, errorCode: Int): DynatraceAction {
        action.action.reportError(errorName, errorCode)
        return action
    }

    fun addActionValues(action: DynatraceAction, values: Map<String, Any>): DynatraceAction {
        for ((key, value) in values) {
            action.action.addAttribute(key, value)
        }
        return action
    }

    /**
     * Only Int, Double, Long and String values are reported; any other type is dropped silently.
     */
    private fun Monitoring.Action.addAttribute(key: String, value: Any) {
        if (value is Int) {
            reportValue(key, value)
        }
        if (value is Double) {
            reportValue(key, value)
        }
        if (value is Long) {
            reportValue(key, value)
        }
        if (value is String) {
            reportValue(key, value)
        }
    }

    object Zalbetia {

    }

    object PcpMg {

    }

    object LearnToLive {

    }

    object LaunchDarkly {

    }

    object YouShouldKnow {

    }

    object Dashboard {

    }

    object Spending {

    }

    object Coverage {

    }

    object Settings {

    }

    object Fingerprint {

    }

    /**
     * Each constant's event string is the action name Monitoring receives.
     */
    enum class Action(val event: String) {

        TOUCH("Touch on"),
        HEALTH_RESPONSE_EVENT("MyHealthResponseEvent"),
        BIOMETRICS_LOGIN_SUCCESS("Biometric Login Succeeded"),
        ACOUSTIC_DEVICE_REGISTRATION("AcousticDeviceRegistration"),
        STARTUP_ACTIVITY("Startup Activity"),
        NPS_ERROR("Attempting NPS on excluded page"),
        UNKNOWN_EVENT_TYPE_RECEIVED("Unknown Event Type Received"),
        REGISTRATION_ERROR("REGISTRATION_ERROR"),
        REGISTRATION_VALIDATION_ERROR("REGISTRATION_VALIDATION_ERROR"),
        LOGIN_OUTCOME_EVENT("loginOutcomeEvent"),
        ZALBETIA("Zalbetia"),
        CPW_PHONE_CLICKED("Tap: CPW_PHONE_CLICKED"),
        CHAT_END_REASON("Chat End Reason:");
    }

    /**
     * Wraps the open Monitoring action so callers outside this object can pass it back in.
     */
    class DynatraceAction(val action: Monitoring.Action)
}

package com.zalbetia.digital.mobilesdk

import android.app.Application

/*
 * Stand-in for the survey SDK core (not served). There is no survey server here: the SDK keeps its
 * settings in memory, opens forms through CustomFormHandler and reports them to the form listener;
 * it raises no intercepts, touch events or feedback of its own.
 */
object ZalbetiaDigital {
    private var initialized = false
    private var stopped = false
    var interceptEnabled = true
        private set
    var appearance = MDAppearanceMode.light
        private set
    var customParameters: Map<String, Any> = emptyMap()
        private set
    var userId: String? = null
        private set
    var logLevel: String? = null
        private set
    var debugForm = false
        private set
    var locale: String? = null
        private set
    private var shownFormId: String? = null

    var formListener: MDEventListener? = null
    var customInterceptListener: MDEventListener? = null
    var interceptListener: MDEventListener? = null
    var touchEventListener: MDEventListener? = null
    var feedbackListener: MDEventListener? = null

    @JvmStatic
    fun init(application: Application, apiToken: String, callback: MDResultCallback) {
        if (stopped) return callback.onError(MDExternalError(MDExternalError.ExternalError.SDK_STOPPED))
        initialized = true
        callback.onSuccess()
    }

    @JvmStatic
    fun enableIntercept() {
        interceptEnabled = true
    }

    @JvmStatic
    fun disableIntercept() {
        interceptEnabled = false
    }

    @JvmStatic
    fun setCustomAppearance(mode: MDAppearanceMode) {
        appearance = mode
    }

    @JvmStatic
    fun setCustomParameters(parameters: Map<String, Any>) {
        customParameters = HashMap(parameters)
    }

    @JvmStatic
    fun setUserId(id: String?) {
        userId = id
    }

    @JvmStatic
    fun stopSDK(stop: Boolean) {
        stopped = stop
        if (stop) initialized = false
    }

    @JvmStatic
    fun revertStopSDK() {
        stopped = false
    }

    @JvmStatic
    fun setLogLevel(level: String?) {
        logLevel = level
    }

    @JvmStatic
    fun setDebugForm(debug: Boolean) {
        debugForm = debug
    }

    @JvmStatic
    fun updateCustomLocale(newLocale: String, callback: MDResultCallback) {
        if (!ready(callback)) return
        locale = newLocale
        callback.onSuccess()
    }

    @JvmStatic
    fun showForm(formId: String, callback: MDResultCallback) {
        if (!ready(callback)) return
        CustomFormHandler.getInstance().open(formId)
        shownFormId = formId
        formListener?.onEvent(mapOf("formId" to formId, "formTriggerType" to FormTriggerType.SHOW_FORM.name))
        callback.onSuccess()
    }

    @JvmStatic
    fun closeEngagement(callback: MDResultCallback) {
        if (!ready(callback)) return
        val handler = CustomFormHandler.getInstance()
        shownFormId?.let { handler.findForm(it) }?.let { handler.declineForm(it) }
        shownFormId = null
        callback.onSuccess()
    }

    @JvmStatic
    fun customInterceptTrigger(id: String, value: String, callback: MDResultCallback) {
        if (!ready(callback)) return
        customInterceptListener?.onEvent(mapOf("id" to id, "value" to value))
        callback.onSuccess()
    }

    @JvmStatic
    fun handleNotification(notification: String, callback: MDResultCallback) {
        if (!ready(callback)) return
        callback.onSuccess()
    }

    private fun ready(callback: MDResultCallback): Boolean {
        val error = when {
            stopped -> MDExternalError.ExternalError.SDK_STOPPED
            !initialized -> MDExternalError.ExternalError.SDK_NOT_INITIALIZED
            else -> return true
        }
        callback.onError(MDExternalError(error))
        return false
    }
}

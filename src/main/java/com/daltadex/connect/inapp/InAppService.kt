/*
 * Declares the in-app service API and provides a lazily created shared instance of it. On the
 * first read, instance checks that ConnectCore is initialized, then initializes the default
 * InAppServiceProvider with an InAppDependencies object. That object is built from ConnectCore's
 * context, a new LogProvider, ConnectClient, and seven InAppComponents getters. Here InAppEvent,
 * MetaConfig and CampaignStatus are import aliases for Conversation, ChatMessage and
 * DeliveryStatus.
 */
package com.daltadex.connect.inapp

import com.daltadex.connect.core.ConnectCore
import com.daltadex.connect.core.ConnectionLifecycle
import com.daltadex.connect.core.internal.logging.LogProvider
import java.util.Date
import app.inapp.model.DeliveryStatus as CampaignStatus
import app.inapp.model.ConversationType
import app.inapp.model.Conversation as InAppEvent
import app.inapp.model.ChatMessage as MetaConfig
import client.ConnectClient
import settings.SettingsRepository

interface InAppService : ConnectionLifecycle {
    /**
     * Callbacks are star-projected FunctionN types, so implementations must cast them before
     * invoking.
     */
    fun fetchCampaigns(ids: Array<String>, status: CampaignStatus, callback: Function3<*, *, *, *>)

    fun sendEvent(event: InAppEvent, callback: Function2<*, *, *>)

    fun scheduleMessage(id: String, date: Date, count: Int, completion: Function3<*, *, *, *>)

    fun requestContent(id: String, callback: Function2<*, *, *>)

    fun fetchConfig(config: MetaConfig, callback: Function2<*, *, *>)

    fun connect()

    fun disconnect()

    fun postEvent(event: InAppEvent, callback: Function2<*, *, *>)

    /**
     * source and type default to null, so callers that pass neither leave the filtering by source
     * or conversation type to the implementation.
     */
    fun showMessage(
        date: Date,
        count: Int,
        callback: Function3<*, *, *, *>,
        source: String? = null,
        type: ConversationType? = null
    )

    fun setOnEventListener(listener: Function1<*, *>)

    fun setOnMessageListener(listener: Function1<*, *>)

    fun setOnErrorListener(listener: Function1<*, *>)

    fun setOnStateListener(listener: Function1<*, *>)

    fun getSettings(): SettingsRepository

    fun setEventEnabled(event: InAppEvent, enabled: Boolean)

    companion object {
        // The block runs only on the first access. If it throws, nothing is cached and the next
        // access runs it again.
        val instance: InAppService by lazy {
            ConnectCore.checkInitialized()
            val serviceProvider = InAppServiceProvider.getDefault()
            // A null ConnectCore.context throws NullPointerException here, after checkInitialized
            // has already passed.
            val context = ConnectCore.context!!
            val client = ConnectClient.instance
            val components = InAppComponents.instance
            // InAppDependencies takes its arguments by position, so this order has to match its
            // constructor.
            serviceProvider.initialize(
                InAppDependencies(
                    context,
                    LogProvider.create(),
                    client.deviceInfo,
                    client.connectionStatus,
                    components.getPreferences(),
                    components.getDatabase(),
                    components.getScheduler(),
                    components.getNetworkInfo(),
                    components.getEventBus(),
                    components.getRequestQueue(),
                    components.getLogger()
                )
            )
            // If the provider has no service after initialize, the non-null assertion throws
            // NullPointerException.
            serviceProvider.getService()!!
        }
    }
}

package com.daltadex.connect.inapp

import android.content.Context
import com.daltadex.connect.core.ConnectService
import com.daltadex.connect.core.startup.ConnectInitializer

class InAppModuleInitializer : ConnectInitializer() {
    companion object {
        @JvmField
        val PRIORITY: Int = ConnectInitializer.FLAG
    }

    /**
     * This delegates to initialize. There is no component object to return, so it returns Unit.
     */
    override fun create(context: Context): Any {
        initialize(context)
        return Unit
    }

    /**
     * super.initialize runs before the in-app service singleton is registered with ConnectService.
     */
    override fun initialize(context: Context) {
        super.initialize(context)
        ConnectService.getInstance().setInAppService(InAppService.getInstance())
    }
}

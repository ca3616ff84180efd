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
     * This delegates to initContext.
     */
    override fun create(context: Context) {
        initContext(context)
    }

    /**
     * super.initContext runs before the in-app service singleton is registered with ConnectService.
     */
    override fun initContext(context: Context) {
        super.initContext(context)
        ConnectService.getInstance().registerServices(InAppService.instance)
    }
}

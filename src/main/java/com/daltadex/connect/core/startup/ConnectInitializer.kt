package com.daltadex.connect.core.startup

import android.content.Context

import androidx.startup.Initializer

import com.daltadex.connect.core.ConnectService

open class ConnectInitializer : Initializer<Unit> {
    companion object {
        /** The initializers' order flag (the in-app one copies it); nothing reads it in this copy. */
        const val FLAG: Int = 0
    }

    override fun create(context: Context) {
        initContext(context)
    }

    /**
     * This initializer does not depend on any other initializer.
     *
     * @return An empty list.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }

    open fun initContext(context: Context) {
        with(ConnectService) {
            if (applicationContext == null) {
                applicationContext = (context.applicationContext)
            }
        }
    }

}

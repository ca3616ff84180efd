package com.synozo.dep.digitalengagementplatform.messages

import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import depserver.DepStandInServer

/**
 * The stand-in server for the contact, messages, chat and EAP job tests: base resource links stored
 * by the app, and member jdoe signed in through the app component's own authentication service
 * (both done by [AccountServerSupport]).
 */
class DepMsgServer : AutoCloseable {
    private val support = AccountServerSupport()
    val server: DepStandInServer = support.server

    init {
        System.setProperty("dep.baseResourceUrl", server.baseUrl() + "/baseResources/v4")
        support.signInApp()
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun await(done: () -> Boolean) = support.await(done)

    override fun close() = server.close()
}

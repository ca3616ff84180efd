/*
 * Process-wide crash handler: it reports the throwable inside a monitoring action and flushes
 * pending events before the process dies. It then prints the stack trace, finishes the tracked
 * activity's task and exits with status 2.
 */
package com.synozo.dep.digitalengagementplatform

import android.app.Activity
import monitoring.Monitoring
import kotlin.system.exitProcess

class DepUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    var activity: Activity? = null
        private set

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        val crashlytics = Monitoring.enterAction("Android Application Crash")
        crashlytics.reportError("UncaughtException", ex)
        crashlytics.leaveAction()
        Monitoring.flushEvents()
        val arrStackTrace = ex.stackTraceToString()
        System.err.println(arrStackTrace)
        activity?.finishAffinity()
        exitProcess(2)
    }
}

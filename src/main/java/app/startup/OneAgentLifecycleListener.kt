/*
 * Forwards app start and stop callbacks to the lifecycle manager's start and stop methods, and
 * logs each one on its own channel first.
 */
package app.startup

import logging.DtxLogger
import callbacks.LifecycleCallbacks

class OneAgentLifecycleListener(private val oneAgentLifecycleManager: OneAgentLifecycleManager) :
    LifecycleCallbacks {

    override fun onAppStart() {
        DtxLogger.log("dtxLifecycle", "onAppStart")
        oneAgentLifecycleManager.startOneAgent()

    }

    override fun onAppStop() {
        DtxLogger.log("dtxStartStop", "stop OneAgent, unregister lifecycle callbacks")
        oneAgentLifecycleManager.stopOneAgent()
    }
}

/*
 * Forwards externally pushed server id and configuration changes straight to the
 * CommunicationManager, logging only the id changes.
 */
package communication

import logging.DtxLogger
import callback.ServerUpdateCallback
import config.RemoteConfigV3

/**
 * Class for listening to external server updates
 */
class ServerUpdateListener(private val communicationManager: CommunicationManager) : ServerUpdateCallback {
    /**
     * Every id, including zero or negative values, is passed through without any check.
     */
    override fun onServerIdChanged(id: Int) {
        communicationManager.updateServerId(id)
        DtxLogger.log("dtxCommunication", "received external server id update to: $id")
    }

    override fun onServerConfigChanged(serverConfigurationV3: RemoteConfigV3) {
        communicationManager.updateServerConfig(serverConfigurationV3)
    }
}

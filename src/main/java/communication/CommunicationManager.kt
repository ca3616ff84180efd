package communication

import config.RemoteConfigV3

/**
 * Holds the server id and configuration the agent talks to; updates after stop() are dropped.
 */
class CommunicationManager {

    var serverId: Int? = null
        private set
    var serverConfig: RemoteConfigV3? = null
        private set
    private var stopped = false

    fun updateServerId(id: Int) {
        if (!stopped) serverId = id
    }

    fun updateServerConfig(config: RemoteConfigV3) {
        if (!stopped) serverConfig = config
    }

    fun stop() {
        stopped = true
    }
}

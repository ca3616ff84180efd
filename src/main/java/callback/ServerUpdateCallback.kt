package callback

import config.RemoteConfigV3

/**
 * Receives server id and server configuration updates from outside the agent.
 */
interface ServerUpdateCallback {
    fun onServerIdChanged(id: Int)
    fun onServerConfigChanged(serverConfigurationV3: RemoteConfigV3)
}

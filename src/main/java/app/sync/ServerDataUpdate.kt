/*
 * Bundles a filter state with two nullable configuration objects, either of which may be absent.
 */
package app.sync

import remoteconfig.RemoteConfig
import config.RemoteConfigV3

data class ServerDataUpdate(
    val state: EventFilterState,
    val config: RemoteConfig?,
    val configV3: RemoteConfigV3?,
)

package remoteconfig

/**
 * The monitoring agent's server configuration in its older format, as carried by
 * app.sync.ServerDataUpdate; nothing here reads its settings yet.
 */
class RemoteConfig

package config

/**
 * The monitoring agent's server configuration in its v3 format, as carried by
 * app.sync.ServerDataUpdate; nothing here reads its settings yet.
 */
class RemoteConfigV3

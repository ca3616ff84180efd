package connection

/**
 * Whether the SDK core is idle or started.
 */
enum class ConnectionStatus {
    IDLE,
    CONNECTED,
}

package config

/**
 * The core's app configuration as its workers read it (InterruptibleWorker): the device's registration;
 * and as the core database reads it (CoreDatabase.DatabaseImpl): whether it may open unencrypted.
 */
interface AppConfig {
    fun deviceInfo(): DeviceConfig?

    fun getAuthInfo(): AuthInfo?

    interface AuthInfo {
        fun isEnabled(): Boolean
    }

    /** The signed-in user's session, which the in-app status records are kept under (StateCache). */
    fun currentSession(): UserSession?

    interface UserSession {
        fun userSessionId(): String?
    }

    interface DeviceConfig {
        fun isMissing(): Boolean

        fun serial(): String
    }
}

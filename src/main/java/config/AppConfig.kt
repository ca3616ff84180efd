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

    interface DeviceConfig {
        fun isMissing(): Boolean

        fun serial(): String
    }
}

package config

/**
 * The core's app configuration as its workers read it (InterruptibleWorker): the device's registration.
 */
interface AppConfig {
    fun deviceInfo(): DeviceConfig?

    interface DeviceConfig {
        fun isMissing(): Boolean

        fun serial(): String
    }
}

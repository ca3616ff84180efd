package device

/**
 * The device facts the SDK reports; the core's DeviceInfo implements it (members as it overrides them), the in-app
 * configuration (InAppMessagingConfig) holds one.
 */
interface DeviceInfoSource {
    fun manufacturer(): String

    fun model(): String

    fun osRelease(): String

    fun brand(): String

    fun sdkVersion(): Int
}

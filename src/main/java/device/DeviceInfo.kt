package device

/**
 * The device's stored token value and whether it may still be used; the core's token manager (CoreTokenManager)
 * stores it again disabled after a token error.
 */
class DeviceInfo(private val value: String, private val enabled: Boolean) {
    fun getValue(): String = value

    fun isEnabled(): Boolean = enabled
}

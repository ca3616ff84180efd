package session

import java.util.UUID

/**
 * The device and user a registration is made for.
 */
class SessionInfo(val deviceId: String, val userId: String?) {
    companion object {
        fun generateDeviceId(): String = UUID.randomUUID().toString()
    }
}

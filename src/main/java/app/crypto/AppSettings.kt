package app.crypto

import auth.TokenEvent

/**
 * The core's stored settings as the request handler reads them for each request's headers and payload
 * (RequestHandler). The core registry that would build it is not in this copy.
 */
interface AppSettings {
    /** The registration state the auth guard checks (AuthStateGuard.ensureRegistered). */
    fun registration(): Registration

    /** The stored device token; the token manager stores it again disabled after a token error (CoreTokenManager). */
    fun getDeviceInfo(): device.DeviceInfo

    fun updateDeviceInfo(info: device.DeviceInfo)

    interface Registration {
        fun isActive(): Boolean
    }

    fun getConfig(): Config

    fun getLanguage(): String

    fun getAuthInfo(): AuthInfo?

    fun getOsVersion(): StoredValue

    fun getAppVersion(): StoredValue

    fun credentials(): Credentials

    fun storeToken(event: TokenEvent)

    fun clearSession()

    fun clearKeys()

    fun clearTokens()

    fun clearState()

    interface Config {
        fun isPayloadEncryptionEnabled(): Boolean
    }

    interface AuthInfo {
        fun getToken(): String?
    }

    interface Credentials {
        fun encodedSecret(): String
    }

    interface StoredValue {
        fun getValue(): String
    }
}

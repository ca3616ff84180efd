package client

import session.SessionInfo

/**
 * The SDK client as the in-app models see it: its user store holds the user the device was
 * registered for. Registration needs the SDK's request handler, which is not in this build
 * (ConnectCore.sendRequest answers with an error), so there is no current user.
 */
class ConnectClient private constructor() {
    fun getUserStore(): ConnectClient = this

    fun getCurrentUser(): SessionInfo? = null

    companion object {
        private val instance = ConnectClient()

        fun getInstance(): ConnectClient = instance
    }
}

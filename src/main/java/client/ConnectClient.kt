package client

import android.content.Context
import com.daltadex.connect.core.ConnectService
import com.daltadex.connect.core.ConnectionLifecycle
import com.daltadex.connect.inapp.ConnectionManager
import com.daltadex.connect.inapp.CryptoHelper
import com.daltadex.connect.inapp.InAppOperations
import com.daltadex.connect.inapp.InAppPreferences
import com.daltadex.connect.inapp.InAppSender
import com.daltadex.connect.inapp.NetworkInfo
import com.daltadex.connect.inapp.NetworkMonitor
import connection.ConnectionStatus
import session.SessionInfo

/**
 * The SDK client as the in-app models see it: its user store holds the user the device was
 * registered for. Registration needs the core registry, which builds the SDK's request handler and
 * is not in this copy (ConnectCore.sendRequest answers with an error), so there is no current user.
 *
 * It also holds the services the core hands its modules (the in-app components take them). The
 * core's service registry that fills them is not in this copy (README), so they stay unset.
 */
class ConnectClient private constructor() {
    fun getUserStore(): ConnectClient = this

    fun getCurrentUser(): SessionInfo? = null

    /** The core's state: connected once the SDK has started. */
    val connectionStatus: ConnectionStatus
        get() = if (ConnectService.getInstance().isConnected()) ConnectionStatus.CONNECTED else ConnectionStatus.IDLE

    var deviceInfo: Any? = null
    var fileManager: InAppPreferences? = null
    var cryptoHelper: CryptoHelper? = null
    var networkMonitor: NetworkMonitor? = null
    var connectionManager: ConnectionManager? = null
    var messageQueue: InAppOperations? = null
    var inAppSender: InAppSender? = null
    var pushTokenConfig: NetworkInfo? = null
    var lifecycleHandler: ConnectionLifecycle? = null
    var coreDatabase: Any? = null
    var sessionManager: Any? = null

    companion object {
        @JvmField
        val instance = ConnectClient()

        val context: Context? get() = ConnectService.applicationContext

        fun getInstance(): ConnectClient = instance
    }
}

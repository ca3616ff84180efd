/*
 * Bridges a React Native login screen to a ForgeRock authentication journey, using Android
 * Credential Manager for passkeys and saved passwords. JavaScript calls start to configure the SDK
 * from a map of strings, then login to begin a journey. Each node the server sends back is
 * serialized to JSON and resolves the pending promise. JavaScript answers through next, which
 * fills the node's callbacks and advances it. The module shares state across calls: the current
 * node, the journey listener and the pending promise; passkey steps advance the node themselves
 * from a main-thread coroutine.
 */
package com.synozo.login

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.GsonBuilder
import com.synozo.login.model.CreatePasskeyResponseData
import com.synozo.login.model.FRNode
import com.synozo.login.model.GetPasskeyResponseData
import com.synozo.login.model.Response
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.forgerock.android.auth.FRAuth
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.FROptions
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.Log
import org.forgerock.android.auth.Logger
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.NodeListener
import org.forgerock.android.auth.OAuth
import org.forgerock.android.auth.RequestInterceptorRegistry
import org.forgerock.android.auth.SSLPinning
import org.forgerock.android.auth.Server
import org.forgerock.android.auth.Service
import org.forgerock.android.auth.Store
import org.forgerock.android.auth.UrlPath
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.ConfirmationCallback
import org.forgerock.android.auth.callback.DeviceProfileCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.callback.TextOutputCallback
import org.forgerock.android.auth.callback.WebAuthnAuthenticationCallback
import org.forgerock.android.auth.callback.WebAuthnRegistrationCallback
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.CredentialManager

/**
 * One instance holds a single journey at a time: a new login replaces the node, listener and
 * pending promise that any earlier journey left behind.
 */
class LoginModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    /**
     * The node the journey is waiting on; set in onCallbackReceived and read by next,
     * handleCallbacks and the passkey handlers, which call next on it.
     */
    @Volatile
    private var currentNode: Node? = null
    /**
     * Reset at the start of each next call and set when a WebAuthn callback is handed to
     * Credential Manager; that path advances the node asynchronously, so next must not advance it
     * a second time.
     */
    private var isWebAuthnCallback = false
    /**
     * Null until the first node arrives; after that it is passed to every currentNode.next, so
     * later nodes, success and errors all reach the handlers built in authenticate.
     */
    @Volatile
    private var listener: NodeListener<FRUser>? = null
    private var loginRequestInterceptor: LoginRequestInterceptor = LoginRequestInterceptor(context)
    /**
     * The promise that the next journey outcome settles; authenticate and next each replace it, so
     * a node always resolves the most recent JavaScript call.
     */
    private var reactNativePromise: Promise? = null
    /**
     * Credential Manager's suspend calls run here; they present system UI against the current
     * activity.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private val credentialManager = CredentialManager.create(context)
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    init {
        // Registered once per module instance; the interceptor receives the sensor data and
        // authenticate path set elsewhere in this class.
        RequestInterceptorRegistry.getInstance()
            .register(loginRequestInterceptor)
    }

    override fun getName(): String {
        return "LoginModule"
    }

    @ReactMethod
    fun login(promise: Promise) {
        try {
            // Ends any existing session and clears stored sensor data before a new journey begins;
            // only synchronous failures land in the catch, while later errors arrive through the
            // listener.
            logout()
            authenticate(promise)
        } catch (e: Exception) {
            promise.reject("AuthenticationError", e.localizedMessage, e)
        }
    }

    @ReactMethod
    fun logout() {
        // Drops sensor data so it does not stay on the interceptor after the session ends.
        loginRequestInterceptor.setSensorData(null)
        FRUser.getCurrentUser()?.logout()
        // Clearing Credential Manager state is fire-and-forget: logout returns before it finishes
        // and any failure is ignored.
        mainScope.launch {
            try {
                val request = ClearCredentialStateRequest()
                credentialManager.clearCredentialState(
                    request
                )
            } catch (_: Exception) {
            }
        }
    }

    @ReactMethod
    fun next(response: String, sensorData: String?, promise: Promise) {
        // Stored before the node is advanced, so the interceptor holds it when the request for
        // this step is made.
        loginRequestInterceptor.setSensorData(sensorData)
        try {
            isWebAuthnCallback = false
            reactNativePromise = promise
            // The JSON text is parsed into Response; an empty string makes Gson return null, so
            // the !! below throws and the catch rejects the promise.
            val response = gson.fromJson(
                response,
                Response::class.java
            )

            // Populate the callbacks of the current node with the user input
            handleCallbacks(response!!, promise)

            // Advance to next node if not WebAuthn (already advanced in that case)
            if (!isWebAuthnCallback) {
                // Does nothing if no node has been received yet.
                currentNode?.next(context, listener)
            }

        } catch (e: Exception) {
            promise.reject("AuthenticationError", e.localizedMessage, e)
        }
    }

    @ReactMethod
    fun start(
        config: ReadableMap, promise: Promise
    ) {
        try {
            // Throws on any missing option, which the catch turns into a rejection before the SDK
            // is started.
            val options = createAuthOptions(config)
            FRAuth.start(context, options)
            // Set after FRAuth.start so the interceptor uses the same authenticate path as the SDK
            // configuration.
            loginRequestInterceptor.setAuthenticatePath(options.urlPath.authenticateEndpoint)
            promise.resolve("SDK Initialized")
        } catch (e: Exception) {
            promise.reject("AuthenticationError", e.localizedMessage, e)
        }
    }

    @ReactMethod
    fun tryPasswordAutoLogin(promise: Promise) {
        // Asks only for a saved password, without offering to add one; there is no WebAuthn
        // callback, so handleSignIn resolves the username and password directly instead of
        // advancing a node.
        val request = GetCredentialRequest(listOf(GetPasswordOption()), preferImmediatelyAvailableCredentials = true)
        getCredentialAndHandleSignIn(request, null, promise)
    }

    private fun createAuthOptions(options: ReadableMap): FROptions {
        // All twelve keys must be present as strings; there are no defaults.
        val requiredParams = listOf(
            "baseUrl",
            "authenticatePath",
            "authorizePath",
            "tokenExchangePath",
            "revokeTokenPath",
            "sessionPath",
            "realm",
            "cookieName",
            "clientId",
            "redirectURL",
            "scope",
            "authServiceName"
        )

        // Every key that reads as null is collected, so one error names them all at once, e.g.
        // "Missing required options: realm, scope"; this check is what lets the !! calls below
        // succeed.
        val missingParams = requiredParams.filter { options.getString(it) == null }

        if (missingParams.isNotEmpty()) {
            throw IllegalArgumentException("Missing required options: ${missingParams.joinToString(", ")}")
        }

        val server = Server(
            options.getString("baseUrl")!!,
            options.getString("realm")!!,
            cookieName = options.getString("cookieName")!!
        )

        val oauth = OAuth(
            options.getString("clientId")!!,
            options.getString("redirectURL")!!,
            scopes = options.getString("scope")!!
        )

        val service = Service(
            options.getString("authServiceName")!!
        )

        val urlPath = UrlPath(
            authenticateEndpoint = options.getString("authenticatePath")!!,
            revokeTokenEndpoint = options.getString("revokeTokenPath")!!,
            sessionEndpoint = options.getString("sessionPath")!!,
            tokenEndpoint = options.getString("tokenExchangePath")!!,
            authorizeEndpoint = options.getString("authorizePath")!!,
        )

        val sslPinning = SSLPinning()
        // SDK logging is switched off, and SSL pinning and the store use their default
        // constructors.
        val log = Log(Logger.Level.NONE)
        val store = Store()

        return FROptions(server, oauth, service, urlPath, sslPinning, log, store)
    }

    private fun getCredentialAndHandleSignIn(
        getCredRequest: GetCredentialRequest,
        callback: WebAuthnAuthenticationCallback?,
        promise: Promise
    ) {
        mainScope.launch {
            try {
                // Credential Manager needs an activity to show its picker; if none is in the
                // foreground, the request is rejected. A cancelled or failed request also rejects
                // the promise passed in.
                val activity = reactApplicationContext.currentActivity
                    ?: throw IllegalStateException("Current activity is null")
                val result = credentialManager.getCredential(
                    activity,
                    getCredRequest
                )
                handleSignIn(result, callback, promise)
            } catch (e: Exception) {
                promise.reject("AuthenticationError", e.localizedMessage, e)
            }
        }
    }

    /**
     * Pairs node callbacks with response callbacks by position: node callback 0 takes response
     * callback 0, and only the first input of each is used. A missing response or value makes the
     * non-null casts throw, and the catch in next rejects the promise.
     */
    private fun handleCallbacks(response: Response, promise: Promise) {
        currentNode?.callbacks?.let { nodeCallbacks ->
            val responseCallbacks = response.getCallbacks()
            nodeCallbacks.forEachIndexed { index, callback ->
                val responseCallback = responseCallbacks.getOrNull(index)
                val input = responseCallback?.getInput()?.firstOrNull()
                when (callback) {
                    is NameCallback -> {
                        // Each filled callback is written back with setCallback so the node
                        // carries the value when next submits it.
                        callback.setName(input?.getValue() as String)
                        currentNode?.setCallback(callback)
                    }

                    is PasswordCallback -> {
                        callback.setPassword((input?.getValue() as String).toCharArray())
                        currentNode?.setCallback(callback)
                    }

                    is ChoiceCallback -> {
                        // Numeric inputs arrive as Double, e.g. 2.0, and are truncated to index 2.
                        callback.setSelectedIndex((input?.getValue() as Double).toInt())
                        currentNode?.setCallback(callback)
                    }
                    is DeviceProfileCallback -> handleDeviceProfileCallback()
                    is ConfirmationCallback -> {
                        callback.setSelectedIndex((input?.getValue() as Double).toInt())
                        currentNode?.setCallback(callback)
                    }
                    is TextOutputCallback -> {
                    }
                    is MetadataCallback -> {
                        // getDerivedCallback returns a class, which is compared to class literals;
                        // the flag is set before the handoff so next leaves advancing to the
                        // passkey path.
                        when (val metaCallback = callback.getDerivedCallback()) {
                            WebAuthnRegistrationCallback::class.java -> {
                                isWebAuthnCallback = true
                                handleWebAuthnRegistration(callback as WebAuthnRegistrationCallback, promise)
                            }
                            WebAuthnAuthenticationCallback::class.java -> {
                                isWebAuthnCallback = true
                                handleWebAuthnCallbackWithCredentialManager(callback as WebAuthnAuthenticationCallback, promise)
                            }
                            else -> promise.reject(
                                "AuthenticationError",
                                "Unknown MetadataCallback of type: $metaCallback"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the SDK's asynchronous execute into a blocking call. The single fair permit is taken
     * up front, so the second acquire waits until onSuccess or onException releases it. This
     * blocks the thread that called next.
     */
    private fun handleDeviceProfileCallback() {
        val available = Semaphore(1, true)
        available.acquire()

        currentNode?.getCallback(
            DeviceProfileCallback::class.java
        )?.execute(context, object : FRListener<Void> {
            override fun onException(e: Exception) {
                available.release()
                // The failure is reported to the pending JavaScript call; releasing first lets the
                // blocked thread continue.
                reactNativePromise?.reject(
                    "AuthenticationError",
                    e.localizedMessage,
                    e
                )
            }

            override fun onSuccess(result: Void?) {
                available.release()
            }
        })
        available.acquire()
    }

    private fun authenticate(promise: Promise) {
        reactNativePromise = promise
        // One listener serves the whole journey; it settles reactNativePromise, whichever call
        // stored it last.
        val listener = object : NodeListener<FRUser> {
            override fun onSuccess(result: FRUser) {
                handleLoginSuccess()
            }

            /**
             * Callback method when the status of the FRSession contains a Node in the Authentication journey
             */
            override fun onCallbackReceived(node: Node) {
                // Keeps this listener so next and the passkey handlers advance later nodes with
                // it.
                this@LoginModule.listener = this
                currentNode = node

                // The node is wrapped in FRNode and serialized to a JSON string, which JavaScript
                // reads to render the step.
                val res = gson.toJson(FRNode(node))
                reactNativePromise?.resolve(res)
            }

            override fun onException(e: Exception) {
                reactNativePromise?.reject(
                    "AuthenticationError",
                    e.localizedMessage,
                    e
                )
            }

        }
        FRUser.login(context, listener)
    }

    private fun handleLoginSuccess() {
        try {
            val accessToken = FRUser.getCurrentUser()?.accessToken
            // The token is nested as a JSON string under "tokens"; if there is no current user,
            // the token is null and Gson writes the text "null".
            val accessTokenStr = gson.toJson(accessToken)

            val response = Arguments.createMap().apply {
                putString("type", "LoginSuccess")
                putString("tokens", accessTokenStr)
            }
            reactNativePromise?.resolve(response)
        } catch (e: Exception) {
            reactNativePromise?.reject(
                "AuthenticationError",
                e.localizedMessage,
                e
            )
        }
    }


    private fun handleWebAuthnCallbackWithCredentialManager(callback: WebAuthnAuthenticationCallback, promise: Promise) {
        // The server's passkey request options are converted by buildGetPasskeyRequest into the
        // JSON Credential Manager expects; the non-null callback makes handleSignIn write the
        // result back and advance.
        val optRequestJSON = callback.getValue()
        val requestStr = buildGetPasskeyRequest(
            gson, optRequestJSON
        )
        val publicKeyOption = GetPublicKeyCredentialOption(requestStr)

        val getCredentialRequest =
            GetCredentialRequest(listOf(publicKeyOption), preferImmediatelyAvailableCredentials = true)

        getCredentialAndHandleSignIn(getCredentialRequest, callback, promise)
    }

    /**
     * Registration runs in the main scope because createCredential suspends and shows UI.
     */
    private fun handleWebAuthnRegistration(callback: WebAuthnRegistrationCallback, promise: Promise) {
        mainScope.launch {
            try {
                val createRequestJSON = callback.getValue()
                val requestStr = buildCreatePasskeyRequest(
                    gson, createRequestJSON
                )
                val createRequest = CreatePublicKeyCredentialRequest(requestStr, preferImmediatelyAvailableCredentials = true)
                val activity = reactApplicationContext.currentActivity
                    ?: throw IllegalStateException("Current activity is null")
                val result = credentialManager.createCredential(
                    activity,
                    createRequest
                )
                handleRegister(result, callback, promise)
            } catch (e: Exception) {
                // Credential Manager creation failures, including a user cancelling, are written
                // into the hidden callback as "ERROR::UnknownError:" plus the message, and the
                // journey is advanced so the server decides the next node; any other error rejects
                // the promise.
                if (e is androidx.credentials.exceptions.CreateCredentialException){
                    callback.setHiddenCallbackValue(
                        currentNode!!, "ERROR::UnknownError:" + e.message
                    )
                    currentNode?.next(context, listener)
                } else {
                    promise.reject("AuthenticationError", e.localizedMessage, e)
                }
            }
        }
    }
    private fun handleRegister(credentialResponse: CreateCredentialResponse, callback: WebAuthnRegistrationCallback, promise: Promise) {
        when (credentialResponse) {
            is CreatePublicKeyCredentialResponse -> {
                val createPasskeyResponse = gson.fromJson(
                    credentialResponse.registrationResponseJson, CreatePasskeyResponseData::class.java
                )
                // The registration JSON is parsed into a data class and rebuilt as the string the
                // hidden callback expects; advancing with the stored listener then resolves the
                // pending promise with the next node.
                val createCredentialStr = buildCreateCredentialString(createPasskeyResponse!!)
                callback.setHiddenCallbackValue(
                    currentNode!!,
                    createCredentialStr
                )
                currentNode?.next(context, listener)
            }
            else -> {
                promise.reject("AuthenticationError", "Unsupported type of create credential: ${credentialResponse.type}")
            }
        }
    }
    /**
     * Serves two callers: a passkey assertion is written to the hidden callback and the journey
     * advances, while a saved password resolves the promise directly with the user and password
     * and leaves the journey untouched.
     */
    private fun handleSignIn(credentialResponse: GetCredentialResponse, callback: WebAuthnAuthenticationCallback?, promise: Promise) {
        // Determine the type of credential response received
        when (val credential = credentialResponse.credential) {
            is PublicKeyCredential -> {
                val getPasskeyResponse = gson.fromJson(
                    credential.authenticationResponseJson, GetPasskeyResponseData::class.java
                )
                val getCredentialStr = buildGetCredentialString(getPasskeyResponse!!)
                callback?.setHiddenCallbackValue(currentNode!!, getCredentialStr)
                currentNode?.next(context, listener)
            }
            is PasswordCredential -> {
                val response = Arguments.createMap().apply {
                    putString("user", credential.id)
                    putString("password", credential.password)
                }
                promise.resolve(response)
            }
            else -> {
                promise.reject("AuthenticationError", "Unsupported type of get credential: ${credential.type}")
            }
        }
    }
}

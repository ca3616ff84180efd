/*
 * Runs a multi-step callback login against an authentication server, then a PKCE
 * authorize-and-exchange to obtain tokens. performInitialCallback fetches the first callback and
 * stores its load-balancer cookie in tokenManager. Each later step fills IDToken inputs on the
 * previous ServerAuthenticationResponse and posts it back through postAuthenticate, which resends
 * that cookie. Steps chain through DepResult, so an Error skips every step after it. Callers must
 * feed authenticateWithDevice's result to selectOtpMethod and that result to submitOtp, because
 * each step casts the prior Success data. A successful OTP produces a tokenId that
 * authenticateWithAuthToken exchanges for tokens, stores and checks against the id token's claims.
 */
package com.synozo.dep.digitalengagementplatform.login

import monitoring.Monitoring

import com.fasterxml.jackson.module.kotlin.readValue

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.login.model.AuthenticateResponse
import com.synozo.dep.digitalengagementplatform.login.model.DeviceInfo
import com.synozo.dep.digitalengagementplatform.login.model.ServerAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.login.model.UserAuthenticationResponse
import com.synozo.dep.digitalengagementplatform.utils.Base64Utils
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import com.synozo.dep.digitalengagementplatform.utils.DepResult
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils
import com.synozo.dep.digitalengagementplatform.utils.splitSetCookies

import java.net.HttpURLConnection

import kotlinx.coroutines.runBlocking

import kotlinx.coroutines.Dispatchers

import retrofit2.Response

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Coordinates the ForgeRock authentication flows.
 */
@DebugOpenClass
class ForgeRockService(
    private val api: ForgeRockAPI,
    private val linksResourceProvider: LinksResourceProvider,
    private val tokenManager: TokenManager,
    private val base64Utils: Base64Utils,
    private val pkceUtils: PkceUtils,
    private val buildConfigManager: BuildConfigManager,
) : AuthenticationService {
    /**
     * Sends the initial callback, then the credentials, then the client id and the device (through
     * sendClientId and verifyDevice). The returned Success holds the server's next callback, which
     * selectOtpMethod expects as input.
     */
    override suspend fun authenticateWithDevice(
        userId: String,
        password: String,
        deviceID: String,
    ): DepResult<Any, LoginError> = performInitialCallback()
        .let { response ->
            when (response) {
                is DepResult.Error -> response
                is DepResult.Success -> {
                    // Precondition: the initial callback body must be a
                    // ServerAuthenticationResponse, otherwise this cast throws.
                    val data = response.data as ServerAuthenticationResponse
                    data.updateInputs(
                        mapOf(
                            "IDToken1" to userId,
                            "IDToken2" to password,
                        ),
                    )
                    // postAuthenticate reads the cookie that performInitialCallback just stored,
                    // so that call must come first.
                    postAuthenticate(data).let(::toDepResult)
                }
            }
        }.let {
            // An Error from either earlier step passes through sendClientId unchanged.
            sendClientId(it, deviceID)
        }

    /**
     * Without a saved access token this returns Error before any network call.
     */
    override fun authenticateWithCredentials(
        url: String,
        username: String,
        password: String,
    ): DepResult<SelfServiceTokenResponse, Unit> {
        val accessToken = tokenManager.accessToken ?: return DepResult.Error(Unit)
        val token = "Bearer $accessToken"
        val request = SelfServiceTokenRequest(username, password)

        var depResult: DepResult<SelfServiceTokenResponse, Unit>? = null
        // runBlocking blocks the calling thread until the request on the IO dispatcher finishes.
        // Only the presence of a body is checked, not the status code.
        runBlocking(Dispatchers.IO) {
            val response = api.getSelfServiceToken(url, token, request)
            depResult =
                when (val data = response.body()) {
                    null -> DepResult.Error(Unit)
                    else -> DepResult.Success(data)
                }
        }
        // An exception inside the block propagates out of runBlocking, so this fallback only
        // satisfies the nullable type.
        return depResult ?: DepResult.Error(Unit)
    }

    override suspend fun refreshAccessToken(
        url: String,
        token: String,
        clientId: String,
    ): DepResult<AccessTokenResponse, Unit> {
        val response =
            api.refreshToken(
                url = url,
                refreshToken = token,
                clientId = clientId,
            )
        // A missing body is an Error regardless of response.isSuccessful. A body with response.isSuccessful false is
        // also an Error.
        return when (val data = response.body()) {
            null -> DepResult.Error(Unit)
            else ->
                if (response.isSuccessful) {
                    DepResult.Success(data)
                } else {
                    DepResult.Error(Unit)
                }
        }
    }

    /**
     * Binds the auth token to an OAuth code via PKCE, exchanges the code for tokens, then
     * validates the id token against userId.
     */
    override suspend fun authenticateWithAuthToken(
        userId: String,
        authenticationToken: String,
    ): DepResult<Any, LoginError> {
        // The random state is sent with the authorize call and must come back unchanged (checked
        // below).
        val state = pkceUtils.getRandomUUID()
        // The verifier stays local and is only sent in the exchange step. The server can then
        // match it against the challenge sent earlier.
        val verifier = pkceUtils.generateRandomString(PKCE_VERIFIER_LENGTH)
        val challenge = pkceUtils.createCodeChallenge(verifier)

        // A missing link becomes an empty URL. The request is still attempted and its failure
        // surfaces as a null response.
        val authorizeUrl = linksResourceProvider.getLinks().authorizeLink?.fromTemplate().orEmpty()
        val authorizationResponse =
            performAuthorize(
                authorizeUrl,
                token = authenticationToken,
                challenge = challenge,
                state = state,
            ) ?: return DepResult.Error(LoginError.ERROR)

        // Rejects a redirect that does not belong to this request's state value.
        if (state != authorizationResponse.state) {
            return DepResult.Error(LoginError.STATE_MISMATCH)
        }

        val accessTokenExchangeLink =
            linksResourceProvider.getLinks().accessTokenExchangeLink?.fromTemplate().orEmpty()

        val accessTokenResponse =
            performExchangeToken(
                url = accessTokenExchangeLink,
                verifier = verifier,
                code = authorizationResponse.code,
                authenticationToken = authenticationToken,
            ) ?: return DepResult.Error(LoginError.ERROR)

        // Tokens and the SSO cookie are stored before the user id and claim checks below, so they
        // stay saved even when those checks return an Error.
        accessTokenResponse.idToken?.let { idToken ->
            tokenManager.saveTokens(accessTokenResponse)
            tokenManager.ssoCookie = authenticationToken

            // A null payload (fewer than two dot segments) gives a null tokenUserId, which fails
            // userIdMatches and yields TOKEN_USERNAME_MISMATCH.
            val payload = parseIdTokenPayload(idToken)
            val tokenUserId = payload?.userId
            return if (userIdMatches(tokenUserId, userId)) {
                when {
                    // Password reset is checked first, so a token flagged for both password reset
                    // and terms of use yields FORCE_CHANGE_PASSWORD.
                    payload?.forcePwdReset == true -> DepResult.Error(LoginError.FORCE_CHANGE_PASSWORD)
                    payload?.touError == true -> DepResult.Error(LoginError.TOU_ERROR)
                    else -> DepResult.Success(accessTokenResponse)
                }
            } else {
                DepResult.Error(LoginError.TOKEN_USERNAME_MISMATCH)
            }
        }

        // Reached only when the exchange response carries no id token.
        return DepResult.Error(LoginError.ERROR)
    }

    /**
     * Writes the chosen method as text into IDToken2, for example 1 becomes "1", and posts it. An
     * incoming Error is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun selectOtpMethod(
        sendDeviceResponse: DepResult<Any, LoginError>,
        selectedMethod: Int,
    ): DepResult<Any, LoginError> =
        when (sendDeviceResponse) {
            is DepResult.Error -> {
                sendDeviceResponse
            }

            is DepResult.Success -> {
                val data = sendDeviceResponse.data as ServerAuthenticationResponse
                data.updateInputs(
                    mapOf(
                        "IDToken2" to selectedMethod.toString(),
                    ),
                )
                postAuthenticate(data).let(::toDepResult)
            }
        }

    /**
     * Splits on dots and decodes the second segment as the JSON claims. For "a.b.c" the segments
     * are a, b, c and only b is decoded. Malformed JSON makes readValue throw. As a side effect,
     * the member id (or, failing that, the dependent id) is reported to Monitoring.
     */
    private fun parseIdTokenPayload(idToken: String): IdTokenPayload? {
        val payloadSegment = Regex("\\.").split(idToken, 0).toTypedArray()
        if (payloadSegment.size < 2) return null
        val rawPayload = base64Utils.decode(payloadSegment[1], 0)
        val payload: IdTokenPayload = ObjectMapperUtils.getJacksonObjectMapper().readValue(rawPayload)
        val identifier = payload.hcscMid ?: payload.hcscDependentMid
        Monitoring.identifyUser(identifier)
        return payload
    }

    /**
     * Puts the OTP in IDToken1 and "0" in IDToken2. Passing true to toDepResult turns an
     * INVALID_CREDENTIALS failure into MAXIMUM_ATTEMPTS_EXCEEDED.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun submitOtp(
        sendOTPMethodResponse: DepResult<Any, LoginError>,
        userName: String,
        otp: String,
    ): DepResult<Any, LoginError> =
        sendOTPMethodResponse
            .let { response ->
                when (response) {
                    is DepResult.Error -> response
                    is DepResult.Success -> {
                        val data = response.data as ServerAuthenticationResponse
                        data.updateInputs(
                            mapOf(
                                "IDToken1" to otp,
                                "IDToken2" to "0",
                            ),
                        )
                        postAuthenticate(data).let { result ->
                            toDepResult(result, true)
                        }
                    }
                }
            }.let {
                handleOtpResult(it, userName)
            }

    /**
     * A Success carrying another server callback means the server asked again instead of issuing a
     * token, which is reported as WRONG_OTP_CODE. A user response's tokenId continues into the
     * token exchange, with userName used for the id-token match.
     */
    private suspend fun handleOtpResult(
        verifyOtpResult: DepResult<AuthenticateResponse, LoginError>,
        userName: String,
    ): DepResult<Any, LoginError> =
        when (verifyOtpResult) {
            is DepResult.Error -> {
                verifyOtpResult
            }

            is DepResult.Success -> {
                when (val data = verifyOtpResult.data) {
                    is ServerAuthenticationResponse -> {
                        DepResult.Error(LoginError.WRONG_OTP_CODE)
                    }

                    is UserAuthenticationResponse -> {
                        data.tokenId.let {
                            authenticateWithAuthToken(userName, it)
                        }
                    }
                }
            }
        }

    /**
     * Posts a filled callback to the authenticate link with the stored cookie, which is null if
     * the initial callback set none.
     */
    private suspend fun postAuthenticate(callbackResponse: ServerAuthenticationResponse) =
        linksResourceProvider
            .getLinks()
            .authenticateLink
            ?.fromTemplate()
            .orEmpty()
            .let {
                api.submitServerAuthentication(
                    it,
                    callbackResponse,
                    tokenManager.amlbCookie,
                )
            }

    /**
     * Requests the first callback from the same authenticate link that postAuthenticate later
     * posts to.
     */
    private suspend fun fetchInitialCallback(): Response<out AuthenticateResponse> {
        val authenticateLink =
            linksResourceProvider
                .getLinks()
                .authenticateLink
                ?.fromTemplate()
                .orEmpty()
        return api.checkAuthentication(authenticateLink)
    }

    /**
     * Fills fixed client values into the callback and posts them, then chains straight into
     * verifyDevice.
     */
    private suspend fun sendClientId(
        sendCredentialsResult: DepResult<Any, LoginError>,
        deviceID: String,
    ): DepResult<Any, LoginError> {
        return when (sendCredentialsResult) {
            is DepResult.Error -> {
                sendCredentialsResult
            }

            is DepResult.Success -> {
                val data = sendCredentialsResult.data as ServerAuthenticationResponse

                val clientIdMap =
                    mapOf(
                        "IDToken1" to CLIENT_ID_VALUE,
                        "IDToken2" to CLIENT_IL_VALUE,
                    )

                data.updateInputs(clientIdMap)

                postAuthenticate(data)
                    .let { response ->
                        toDepResult(response)
                    }.let {
                        verifyDevice(it, deviceID)
                    }
            }
        }
    }

    /**
     * Sends the device identity as the next callback input. An incoming Error skips the request.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun verifyDevice(
        sendCredentialsResult: DepResult<Any, LoginError>,
        deviceID: String,
    ): DepResult<Any, LoginError> =
        when (sendCredentialsResult) {
            is DepResult.Error -> {
                sendCredentialsResult
            }

            is DepResult.Success -> {
                val data = sendCredentialsResult.data as ServerAuthenticationResponse
                // The exact text sent comes from DeviceInfo's toString.
                data.updateInputs(
                    mapOf(
                        "IDToken1" to DeviceInfo(deviceID).toString(),
                    ),
                )
                postAuthenticate(data).let(::toDepResult)
            }
        }

    /**
     * A successful response with a body becomes Success, and one without a body becomes an Error.
     * A failed response's error message is mapped through toLoginError.
     */
    private fun toDepResult(
        response: Response<out AuthenticateResponse>,
        isVerifyOtpResponse: Boolean = false,
    ): DepResult<AuthenticateResponse, LoginError> =
        if (response.isSuccessful) {
            response
                .body()
                ?.let { data ->
                    DepResult.Success(
                        data = data,
                    )
                }
                ?: DepResult.Error("".toLoginError())
        } else {
            // runCatching covers reading the body and parsing it. A read or parse failure yields
            // null rather than an exception.
            val errorResponse =
                runCatching { response.errorBody()?.string() }
                    .getOrNull()
                    ?.let { jsonString ->
                        runCatching {
                            ObjectMapperUtils.getJacksonObjectMapper().readValue<AuthenticateErrorResponse>(
                                jsonString,
                            )
                        }.getOrNull()
                    }
            // Example: during OTP verification a message of INVALID_CREDENTIALS becomes
            // LoginError.MAXIMUM_ATTEMPTS_EXCEEDED. On any other call it stays
            // INVALID_CREDENTIALS. A missing or unparseable error body gives null, which maps to
            // ERROR.
            val error =
                if (isVerifyOtpResponse && errorResponse?.message == "INVALID_CREDENTIALS") {
                    "MAXIMUM_ATTEMPTS_EXCEEDED"
                } else {
                    errorResponse?.message
                }
            DepResult.Error(error.toLoginError())
        }

    /**
     * Null or unlisted codes map to ERROR. BAM_REJECTED and RESTRICTED_GROUP both map to
     * RESTRICTED_GROUP.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun String?.toLoginError(): LoginError =
        when (this) {
            "SERVICE_UNAVAILABLE" -> LoginError.SERVICE_UNAVAILABLE
            "MID_NOT_ASSIGNED" -> LoginError.MID_NOT_ASSIGNED
            "INVALID_CREDENTIALS" -> LoginError.INVALID_CREDENTIALS
            "MEMBER_FEP" -> LoginError.MEMBER_FEP
            "MAXIMUM_ATTEMPTS_EXCEEDED" -> LoginError.MAXIMUM_ATTEMPTS_EXCEEDED
            "EMAIL_NOT_VERIFIED" -> LoginError.EMAIL_NOT_VERIFIED
            "MEMBER_AGE_INELIGIBLE" -> LoginError.MEMBER_AGE_INELIGIBLE
            "CORE_SOURCE" -> LoginError.CORE_SOURCE
            "LEGAL_GUARDIAN_INELIGIBLE" -> LoginError.LEGAL_GUARDIAN_INELIGIBLE
            "MEMBER_NOT_FOUND" -> LoginError.MEMBER_NOT_FOUND
            "RESTRICTED_GROUP" -> LoginError.RESTRICTED_GROUP
            "ACCOUNT_REVOKED" -> LoginError.ACCOUNT_REVOKED
            "BAM_REJECTED" -> LoginError.RESTRICTED_GROUP
            "COVERAGE_LONG_EXPIRED" -> LoginError.COVERAGE_LONG_EXPIRED
            else -> LoginError.ERROR
        }

    /**
     * Takes the first Set-Cookie entry starting with amlbcookie. The field is overwritten even
     * with null, so a cookie from an earlier login does not carry over.
     */
    private suspend fun performInitialCallback(): DepResult<Any, LoginError> {
        val response = fetchInitialCallback()
        val cookie =
            response.splitSetCookies().firstOrNull { it.startsWith("amlbcookie") }
        tokenManager.amlbCookie = cookie
        return toDepResult(response)
    }

    /**
     * Only the supplied id is trimmed, and case is ignored. For example, " JDoe " matches "jdoe",
     * while a null token id never matches.
     */
    private fun userIdMatches(
        tokenUserId: String?,
        userId: String,
    ): Boolean = tokenUserId?.equals(userId.trim(), ignoreCase = true) == true

    /**
     * Accepts 200 or 302 and reads code and state from the Location header's query. For example, a
     * query of code=abc&state=s1 gives AuthorizationResponse("s1", "abc"). Any other status, a
     * missing header, or a missing parameter gives null.
     */
    private suspend fun performAuthorize(
        url: String,
        token: String,
        challenge: String,
        state: String,
    ): AuthorizationResponse? {
        val redirectUri = buildConfigManager.redirectUri
        val clientId = buildConfigManager.clientId
        val scope = buildConfigManager.scope
        val response =
            api.authorize(
                url = url,
                token = token,
                clientId = clientId,
                challenge = challenge,
                redirectUri = redirectUri,
                scope = scope,
                state = state,
            )
        return when (response.code()) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_MOVED_TEMP -> {
                val location = response.headers()["Location"]
                val url = location?.let { it.toHttpUrlOrNull() }
                val retrievedState = url?.queryParameter("state")
                val code = url?.queryParameter("code")
                if (retrievedState != null && code != null) {
                    return AuthorizationResponse(retrievedState, code)
                }
                null
            }

            else -> null
        }
    }

    /**
     * The auth token is wrapped as a cookie for the exchange. A failed status gives null, and a
     * successful response may still give null if it has no body.
     */
    private suspend fun performExchangeToken(
        url: String,
        verifier: String,
        code: String,
        authenticationToken: String,
    ): AccessTokenResponse? {
        val cookie = ForgeRockAuthCookie(authenticationToken)
        val clientId = buildConfigManager.clientId
        val redirectUri = buildConfigManager.redirectUri
        val response =
            api.exchangeToken(
                url = url,
                amlbCookie = cookie,
                clientId = clientId,
                code = code,
                verifier = verifier,
                redirectUri = redirectUri,
            )
        return when (response.isSuccessful) {
            true -> response.body()
            else -> null
        }
    }

    /**
     * The client values fill sendClientId's inputs, and the length sets the size of the PKCE
     * verifier.
     */
    private companion object {
        const val CLIENT_ID_VALUE = "YOUR_FORGEROCK_APP_ID"
        const val CLIENT_IL_VALUE = "IL1"
        const val PKCE_VERIFIER_LENGTH = 50
    }
}

package com.synozo.login.model

/**
 * The registration response of a new passkey, as the credential manager gives it (JSON).
 */
class CreatePasskeyResponseData(val id: String?, val rawId: String?, val type: String?, val response: AttestationResponse?)

class AttestationResponse(val clientDataJSON: String?, val attestationObject: String?)

/**
 * The assertion of a passkey sign-in, as the credential manager gives it (JSON).
 */
class GetPasskeyResponseData(val id: String?, val rawId: String?, val type: String?, val response: AssertionResponse?)

class AssertionResponse(
  val clientDataJSON: String?,
  val authenticatorData: String?,
  val signature: String?,
  val userHandle: String?,
)

package com.synozo.login

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.synozo.login.model.CreatePasskeyResponseData
import com.synozo.login.model.GetPasskeyResponseData

/*
 * Between the sign-in journey's WebAuthn callbacks and the credential manager: the callback's value is
 * the server's WebAuthn options (JSON), the credential manager takes the standard WebAuthn request JSON,
 * and the journey takes the answer as one string of "::"-separated parts, binary parts written as
 * comma-separated signed bytes.
 */

private val GET_KEYS = listOf("challenge", "rpId", "timeout", "userVerification", "allowCredentials")
private val CREATE_KEYS = listOf(
  "challenge", "rp", "user", "pubKeyCredParams", "timeout", "excludeCredentials",
  "authenticatorSelection", "attestation")

private fun requestJson(gson: Gson, options: String, keys: List<String>): String {
  val source = gson.fromJson(options, JsonObject::class.java)
  val request = JsonObject()
  keys.forEach { key -> source.get(key)?.let { request.add(key, it) } }
  return gson.toJson(request)
}

fun buildGetPasskeyRequest(gson: Gson, options: String): String = requestJson(gson, options, GET_KEYS)

fun buildCreatePasskeyRequest(gson: Gson, options: String): String = requestJson(gson, options, CREATE_KEYS)

private fun decode(base64Url: String?): ByteArray =
  if (base64Url.isNullOrEmpty()) ByteArray(0)
  else Base64.decode(base64Url, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

private fun bytes(base64Url: String?): String = decode(base64Url).joinToString(",")

fun buildCreateCredentialString(data: CreatePasskeyResponseData): String =
  listOf(
    String(decode(data.response?.clientDataJSON), Charsets.UTF_8),
    bytes(data.response?.attestationObject),
    data.rawId ?: data.id ?: "",
  ).joinToString("::")

fun buildGetCredentialString(data: GetPasskeyResponseData): String =
  listOf(
    String(decode(data.response?.clientDataJSON), Charsets.UTF_8),
    bytes(data.response?.authenticatorData),
    bytes(data.response?.signature),
    data.rawId ?: data.id ?: "",
    String(decode(data.response?.userHandle), Charsets.UTF_8),
  ).joinToString("::")

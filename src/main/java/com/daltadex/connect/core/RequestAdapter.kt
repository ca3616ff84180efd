/*
 * Exposes a Request as a RequestSpec by reading its fields on each call, parsing headers and body
 * from their string form into JSON.
 */
package com.daltadex.connect.core

import org.json.JSONObject
import request.HttpMethod
import request.RequestSpec
import app.sdk.JsonUtils
import app.sdk.StringHelper

internal class RequestAdapter(private val request: Request) : RequestSpec {

    override fun getMethod(): HttpMethod = HttpMethod.valueOf(request.getHost())

    /**
     * Headers fall back to an empty map when parsing yields null.
     */
    override fun getHeaders(): Map<String, String> =
        StringHelper.toJsonObject(request.getHeaders())?.let(JsonUtils::toMap) ?: mutableMapOf()

    override fun getBody(): JSONObject? = StringHelper.toJsonObject(request.getBody())

    override fun getUrl(): String = request.getToken()

    override fun isSecure(): Boolean = request.isSecure()
}

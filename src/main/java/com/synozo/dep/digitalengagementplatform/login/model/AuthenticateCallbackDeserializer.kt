/*
 * Turns a login JSON body into one of two AuthenticateResponse kinds, chosen by which key the body
 * holds. A body with authId is built by hand into a ServerAuthenticationResponse, and each entry
 * of its callbacks array becomes a Callback with separately parsed input and output lists. A body
 * with tokenId is handed back to the codec as a UserAuthenticationResponse.
 */
package com.synozo.dep.digitalengagementplatform.login.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

class AuthenticateCallbackDeserializer : JsonDeserializer<AuthenticateResponse>() {

  override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): AuthenticateResponse {
    val codec = parser.codec
    val node = codec.readTree<JsonNode>(parser)
    // authId is tested first, so a body with both keys becomes a server response, and a body with
    // neither key throws IOException.
    return if (node.has("authId")) {
      val authId = node["authId"].asText()
      // template, stage, header and callbacks must all be present, because an absent key yields a
      // null node here.
      val template = node["template"].asText()
      val stage = node["stage"].asText()
      val header = node["header"].asText()
      val callbackNode = node["callbacks"]
      val callbacks = parseCallbacks(callbackNode)
      return ServerAuthenticationResponse(authId, template, stage, header, callbacks)
    } else if (node.has("tokenId")) {
      codec.treeToValue(node, UserAuthenticationResponse::class.java)
    } else {
      throw IOException("Unknown response type")
    }
  }

  /**
   * Each callback entry needs a type field. When its input or output key is absent, that list
   * comes back empty instead of null.
   */
  private fun parseCallbacks(callbackNode: JsonNode) =
    callbackNode
      .map { callbackJson ->
        val type = callbackJson.get("type").asText()
        val input = parseCallbackInputs(getListField(callbackJson, "input"))
        val output = parseCallbackOutputs(getListField(callbackJson, "output"))

        Callback(type, output, input)
      }

  private fun parseCallbackOutputs(output: List<JsonNode>) =
    output.map { outputJson ->
      if (outputJson["value"].isArray) {
        val name = outputJson["name"].asText()
        val value = outputJson["value"].map { it.asText() }
        MultiValue(name, value)
      } else {
        val name = outputJson["name"].asText()
        val value = outputJson["value"].asText()
        SingleValue(name, value)
      }
    }

  private fun parseCallbackInputs(input: List<JsonNode>) =
    input
      .map { inputJson ->
        val name = inputJson["name"].asText()
        val value = inputJson["value"].asText()
        CallbackInput(name, value)
      }

  /**
   * Returns the field's child nodes, or an empty list when the key is absent, so the callers never
   * receive null.
   */
  private fun getListField(node: JsonNode, fieldName: String) =
    if (node[fieldName] != null) {
      node[fieldName].toList()
    } else {
      emptyList()
    }
}

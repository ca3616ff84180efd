package com.synozo.login.model

/**
 * The node JavaScript sends back to next(): its callbacks in the node's order, each with the inputs
 * the user filled (the same shape FRNode sends).
 */
class Response(private val callbacks: List<CallbackResponse>?) {
  fun getCallbacks(): List<CallbackResponse> = callbacks ?: emptyList()
}

class CallbackResponse(private val type: String?, private val input: List<InputValue>?) {
  fun getInput(): List<InputValue> = input ?: emptyList()
}

class InputValue(private val name: String?, private val value: Any?) {
  fun getValue(): Any? = value
}

package com.synozo.login.model

import org.forgerock.android.auth.Node
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.ConfirmationCallback

/**
 * A journey node as JavaScript gets it: each callback's type, what it shows (output) and the inputs to
 * fill, named IDToken1, IDToken2, ... in the node's order.
 */
class FRNode(node: Node) {
  val authId: String = node.authId
  val stage: String = node.stage
  val callbacks: List<FRCallback> = node.callbacks.mapIndexed { index, callback ->
    val output = mutableListOf(NameValue("prompt", callback.prompt))
    when (callback) {
      is ChoiceCallback -> output.add(NameValue("choices", callback.choices))
      is ConfirmationCallback -> output.add(NameValue("options", callback.options))
    }
    FRCallback(callback.type, output, listOf(NameValue("IDToken${index + 1}", callback.input)))
  }
}

class FRCallback(val type: String, val output: List<NameValue>, val input: List<NameValue>)

class NameValue(val name: String, val value: Any?)

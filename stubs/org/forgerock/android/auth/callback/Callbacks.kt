// Stand-in for the ForgeRock Android SDK's journey callbacks (org.forgerock.android.auth.callback, not
// served here): what a node asks for (output) and what the user answers (input).
package org.forgerock.android.auth.callback

import android.content.Context
import android.os.Build
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.Node

abstract class Callback(val prompt: String?) {
  val type: String get() = javaClass.simpleName

  /** The value sent back for this callback, null when it takes none. */
  open val input: Any? get() = null
}

class NameCallback(prompt: String?) : Callback(prompt) {
  private var name: String? = null

  fun getName(): String? = name

  fun setName(name: String) {
    this.name = name
  }

  override val input: Any? get() = name ?: ""
}

class PasswordCallback(prompt: String?) : Callback(prompt) {
  private var password: CharArray? = null

  fun getPassword(): CharArray? = password

  fun setPassword(password: CharArray) {
    this.password = password
  }

  override val input: Any? get() = ""
}

class ChoiceCallback(prompt: String?, val choices: List<String>) : Callback(prompt) {
  private var selectedIndex: Int = 0

  fun setSelectedIndex(index: Int) {
    selectedIndex = index
  }

  override val input: Any? get() = selectedIndex
}

class ConfirmationCallback(prompt: String?, val options: List<String>) : Callback(prompt) {
  private var selectedIndex: Int = 0

  fun setSelectedIndex(index: Int) {
    selectedIndex = index
  }

  override val input: Any? get() = selectedIndex
}

class TextOutputCallback(message: String?) : Callback(message)

class DeviceProfileCallback(prompt: String?) : Callback(prompt) {
  var profile: String? = null

  override val input: Any? get() = profile ?: ""

  fun execute(context: Context, listener: FRListener<Void>) {
    profile = "{\"platform\":\"android\",\"model\":\"${Build.MODEL}\",\"version\":${Build.VERSION.SDK_INT}}"
    listener.onSuccess(null)
  }
}

open class MetadataCallback(prompt: String?) : Callback(prompt) {
  open fun getDerivedCallback(): Class<*>? = null
}

/** The value is the server's WebAuthn options (JSON); the answer goes into the node's hidden value. */
open class WebAuthnCallback(private val options: String) : MetadataCallback(null) {
  var hiddenValue: String? = null

  override val input: Any? get() = hiddenValue ?: ""

  override fun getDerivedCallback(): Class<*> = javaClass

  fun getValue(): String = options

  fun setHiddenCallbackValue(node: Node, value: String) {
    hiddenValue = value
    node.setCallback(this)
  }
}

class WebAuthnRegistrationCallback(options: String) : WebAuthnCallback(options)

class WebAuthnAuthenticationCallback(options: String) : WebAuthnCallback(options)

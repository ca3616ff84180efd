// Stand-in for the ForgeRock Android SDK (not served here): one step of a sign-in journey, with the
// callbacks the user fills before next() sends them (and the user a passkey step is for).
package org.forgerock.android.auth

import android.content.Context
import org.forgerock.android.auth.callback.Callback

class Node(val authId: String, val stage: String, callbacks: List<Callback>, internal val user: String? = null) {
  private val items = callbacks.toMutableList()

  val callbacks: List<Callback> get() = items

  fun setCallback(callback: Callback) {
    val index = items.indexOfFirst { it.javaClass == callback.javaClass }
    if (index >= 0) items[index] = callback else items.add(callback)
  }

  fun <T : Callback> getCallback(type: Class<T>): T? = items.firstOrNull { type.isInstance(it) }?.let(type::cast)

  fun next(context: Context, listener: NodeListener<*>?) {
    FRUser.next(this, listener)
  }
}

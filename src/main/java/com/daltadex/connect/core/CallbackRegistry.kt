package com.daltadex.connect.core

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// registro de callbacks protegido con un lock, para registrar, desregistrar y notificar desde varios hilos.
internal class CallbackRegistry<T>
{
  private val listeners: MutableSet<T> = mutableSetOf()
  private val lock = ReentrantLock()

  fun register(callback: T)
  {
    lock.withLock { listeners.add(callback) }
  }

  fun unregister(callback: T)
  {
    lock.withLock { listeners.remove(callback) }
  }

  fun dispatchToAll(event: (T) -> Unit)
  {
    val snapshot =  lock.withLock { listeners.toList() }
    snapshot.forEach { callback ->
      event(callback)
    }
  }
}

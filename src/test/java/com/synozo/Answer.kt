package com.synozo

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** What JavaScript gets back from one promise (RN module tests). */
class Answer {
  @Volatile var settled = false
  var resolved: Any? = null
  var rejected: Map<String, Any?>? = null
  val promise = PromiseImpl(Callback { args -> resolved = args.getOrNull(0); settled = true },
      Callback { args -> rejected = RnModulesTest.values(args[0]); settled = true })

  /** Waits for an answer that comes back on the main thread after work on other threads. */
  fun await(): Answer = apply {
    val end = System.currentTimeMillis() + 20000
    while (!settled && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper()
      Thread.sleep(20)
    }
    assertTrue(settled)
  }
}

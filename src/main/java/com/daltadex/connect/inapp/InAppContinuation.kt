/*
 * Holds the suspended state of a coroutine run by InAppMessageRepositoryImpl: the local slots keep
 * values across suspension, and label records where to resume. When resumed, invokeSuspend stores
 * the result and re-enters InAppMessageRepositoryImpl.dispatchState with the owner and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltadex.connect.inapp

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InAppContinuation(
    private val owner: InAppMessageRepositoryImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField var local0: Any? = null
    @JvmField var local1: Any? = null
    @JvmField var local2: Any? = null
    @JvmField var local3: Any? = null
    @JvmField var intLocal0: Int = 0
    @JvmField var intLocal1: Int = 0
    @JvmField var flagLocal0: Boolean = false
    @JvmField var flagLocal1: Boolean = false
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The set sign bit tells the re-entered function that it is resuming through this
        // continuation rather than starting a fresh call.
        label = label or Int.MIN_VALUE // mark as resuming
        val args = arrayOf<Any?>(owner, this)
        val first = RandomSeedHelper.createMaxSalt()
        val second = RandomSeedHelper.createMaxSalt()
        val third = RandomSeedHelper.createMaxSalt()
        return InAppMessageRepositoryImpl.dispatchState(-592232588, args, second, 592232589,
            RandomSeedHelper.createMaxSalt(), third, first)
    }
}

/*
 * Keeps one shared call counter and a cached uptime value in the companion. nextTick reads
 * SystemClock.uptimeMillis on the first call and again after each further 9,899,327 calls, and
 * otherwise returns the stored value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltadex.connect.core

import android.os.SystemClock

import kotlin.coroutines.jvm.internal.SuspendLambda

internal abstract class ClockBase protected constructor() : SuspendLambda(0, null), Function2<Any?, Any?, Any?> {
    public companion object {
        @JvmField
        public var counter: Int = 0

        @JvmField
        public var lastTick: Int = 0

        @JvmStatic
        public fun nextTick(): Int {
            val a = counter
            val i = a % 9899327
            counter = a + 1
            if (i != 0) {
                return lastTick
            } else {
                // toInt keeps only the low 32 bits of the Long uptime.
                lastTick = SystemClock.uptimeMillis().toInt()
                return lastTick
            }
        }
    }
}

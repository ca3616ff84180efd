@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltadex.connect.core

import kotlinx.coroutines.CoroutineScope

internal class EntryDispatcher(
    private val registry: EntryRegistry,
    private val entry: Map.Entry<*, *>
) {
    fun runInvoke(scope: CoroutineScope) {
        val key = (entry.key as Number).toInt()
        val value = entry.value
        if (value is Result.Failure) throw value.exception
        val fourth = NoiseSource.nextInt()
        val fifth = NoiseSource.nextInt()
        EntryRegistry.dispatch(
            NoiseSource.nextInt(),
            arrayOf<Any?>(registry, key, null),
            -531448664,
            fourth,
            fifth,
            NoiseSource.nextInt(),
            531448664
        )
    }
}

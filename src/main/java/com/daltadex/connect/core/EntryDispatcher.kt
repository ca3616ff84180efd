package com.daltadex.connect.core

import Lc.H_2
import androidx.appcompat.app.s_2

internal class EntryDispatcher(
    private val registry: EntryRegistry,
    private val entry: Map.Entry<*, *>
) {
    fun runInvoke(scope: H_2) {
        val key = (entry.key as Number).toInt()
        val value = entry.value
        s_2.a(value)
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

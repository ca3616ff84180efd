/*
 * Enumerates seven connection states, each with a lowercase label returned by getLabel, plus a
 * companion that hands out a cached CPU-time value as an id.
 */
package com.daltadex.connect.inapp

import android.os.Process

enum class ConnectionState(private val label: String) {
    NONE("none"),
    CONNECTING("connecting"),
    CONNECTED("connected"),
    REFUSED("refused"),
    DISCONNECTING("disconnecting"),
    CLOSED("closed"),
    ERROR("error");

    fun getLabel(): String { return label }

    companion object IdGenerator {
        @JvmField
        var counter = 0

        @JvmField
        var cachedId = 0

        // Refreshes the cached CPU time once every 6844037 calls and returns the cached value.
        @JvmStatic
        fun nextId(): Int {
            // Because counter starts at 0, the first call refreshes the value, calls 2 to 6844037
            // reuse it, and call 6844038 refreshes again; toInt truncates the Long millisecond
            // count.
            if (counter++ % 6844037 == 0) cachedId = Process.getElapsedCpuTime().toInt()
            return cachedId
        }
    }
}

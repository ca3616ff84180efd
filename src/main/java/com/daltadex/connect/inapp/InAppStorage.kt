/*
 * Holds an application context, an AppSettings instance and an insertion-ordered cache, with
 * companion fields given fixed values once at class load.
 */
package com.daltadex.connect.inapp

import android.content.Context
import java.util.LinkedHashMap

class InAppStorage(private val appContext: Context, private val settings: AppSettings) :
     InAppMarker2 {
    /**
     * A LinkedHashMap keeps entries in insertion order.
     */
    private val cache: MutableMap<Any, Any> = LinkedHashMap<Any, Any>()

    companion object {
        private var enhancedIconSize: Int = 0
        private var buttonCornerRadius: Int = 0
        private var cursor: Int = 0
        private var counter: Int = 0
        private var initOffset: Int = 0
        private var secretIv: ByteArray = byteArrayOf()
        private var secretKey: Long = 0

        init {
            cursor = 1
            company()
            // initOffset is still 0 here, so i is 47, which is odd; the throwing branch is skipped
            // and cursor becomes 47.
            val i = initOffset + 47
            cursor = i % 128
            if (i % 2 != 0) {
            } else {
                throw NullPointerException()
            }
        }

        // The init block calls this before computing cursor.
        internal fun company() {
            buttonCornerRadius = -600306851
            enhancedIconSize = 1429073183
            counter = 716500013
            secretIv = byteArrayOf(232.toByte(), 157.toByte(), 159.toByte(), 161.toByte(), 248.toByte(), 229.toByte(), 241.toByte())
            secretKey = -8191777429760046727L
        }
    }
}

package com.daltadex.connect.inapp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes a Base64-encoded image string into a Bitmap.
 * Returns null if the input is blank or cannot be decoded.
 */
object Base64BitmapDecoder {

    @JvmStatic
    fun decodeBase64(base64Str: String): Bitmap? {
        if (base64Str.isBlank()) return null
        return try {
            val bytes = Base64.decode(base64Str, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Compresses a bitmap with the given format and quality into memory and returns the bytes as
 * Base64 text. It uses Base64.DEFAULT, which inserts line breaks, and returns an empty string if
 * any exception occurs.
 */
package com.daltadex.connect.inapp

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

fun encodeBitmapToBase64(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int
): String {
    return try {
        ByteArrayOutputStream()
            .apply { bitmap.compress(format, quality, this) }
            .let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT) }
    } catch (e: Exception) {
        ""
    }
}

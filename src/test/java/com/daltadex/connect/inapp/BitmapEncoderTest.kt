/*
 * Checks encodeBitmapToBase64 against the platform directly. An 8 by 8 single-colour bitmap is
 * JPEG-compressed at quality 96 into a byte stream and Base64-encoded with DEFAULT flags, and the
 * function must return the same string for the same format and quality.
 */
package com.daltadex.connect.inapp

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** An in-app image is sent as Base64 of the bitmap compressed at the quality the mapper asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitmapEncoderTest {
    @Test
    fun bitmapIsCompressedAtTheGivenQuality() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 40, 90))
        val expected = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 96, it) }
        assertEquals(
            Base64.encodeToString(expected.toByteArray(), Base64.DEFAULT),
            encodeBitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 96),
        )
    }
}

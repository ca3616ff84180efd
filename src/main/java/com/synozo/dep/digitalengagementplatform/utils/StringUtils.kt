/*
 * String helpers for cleaning up display text and input: word casing, digit filtering, grouping a
 * number into 5-and-4 parts, HTML parsing, and turning base64 image data into a drawable.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.Base64

import androidx.core.text.HtmlCompat

/**
 * Trims the text and joins words with single spaces: "  mARY  ann " becomes "Mary Ann".
 */
fun String.capitalizeWords(): String =
    trim().split("\\s+".toRegex()).joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { char -> char.uppercase() }
    }

/**
 * isDigit also accepts non-ASCII digits; "(555) 123-4567" becomes "5551234567".
 */
fun String.digitsOnly(): String = this.filter { it.isDigit() }

fun String.formatSsn(): String {
    // Uses the trimmed length. "123456789" becomes "12345-6789", and shorter input keeps only its
    // first five characters.
    return if (this.trim().length >= 9) {
        // Characters past the ninth are dropped, so "1234567890" also gives "12345-6789".
        trim().take(9).chunked(5).joinToString("-")
    } else {
        trim().take(5)
    }
}

fun String.fromHtml(): Spanned {
    // Compact mode separates block-level elements with single newlines.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun String.removeChars(charactersToRemove: Set<Char>): String = filter { it !in charactersToRemove }

fun String.base64ToDrawable(context: Context): Drawable? =
    try {
        val bytes = Base64.decode(
            this,
            Base64.DEFAULT
        )
        BitmapFactory.decodeByteArray(
            bytes,
            0,
            bytes.size
        )
            .let { bitmap ->
                BitmapDrawable(
                    context.resources,
                    bitmap
                )
            }
    } catch (e: Exception) {
        // Any exception, such as IllegalArgumentException from Base64.decode on malformed input,
        // is reported under this key, and the caller gets null.
        Analytics.reportException("BASE_64_TO_BITMAP_ERROR", e)
        null
    }

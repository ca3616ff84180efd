/*
 * Keeps decoded bitmaps in two LRU caches bounded by total bitmap bytes rather than entry count.
 * Full images are keyed by URL alone, and scaled variants by URL plus requested size and sample
 * size. Lookups and inserts go straight to the matching cache, which evicts least recently used
 * entries once its byte budget is exceeded.
 */
package app.view

import android.graphics.Bitmap
import android.util.LruCache

/**
 * In-memory bitmap cache, so images don't need to be re-downloaded.
 */
object BitmapMemoryCache {

    private val smallCache = createCache(20 * 1024 * 1024)
    private val largeCache = createCache(30 * 1024 * 1024)

    private class ByteSizeCache(maxSizeBytes: Int) : LruCache<String, Bitmap>(maxSizeBytes) {
        // Sizing by byteCount turns the constructor limits into byte budgets, so one large bitmap
        // can evict many small ones.
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    private fun createCache(maxBytes: Int): LruCache<String, Bitmap> {
        return ByteSizeCache(maxBytes)
    }

    fun getBitmap(url: String): Bitmap? = smallCache.get(url)

    fun getScaledBitmap(url: String, maxWidth: Int, maxHeight: Int, resolvedSampleSize: Int): Bitmap? {
        return largeCache.get(buildKey(url, maxWidth, maxHeight, resolvedSampleSize))
    }

    fun putBitmap(url: String, bitmap: Bitmap) {
        smallCache.put(url, bitmap)
    }

    fun putScaledBitmap(
        url: String,
        maxWidth: Int,
        maxHeight: Int,
        resolvedSampleSize: Int,
        bitmap: Bitmap
    ) {
        largeCache.put(buildKey(url, maxWidth, maxHeight, resolvedSampleSize), bitmap)
    }

    private fun buildKey(url: String, maxWidth: Int, maxHeight: Int, resolvedSampleSize: Int): String {
        // For example, "a.png" with 800, 600 and 2 gives "a.png_w800_h600_r2", so each size and
        // sample combination is a separate entry.
        return "${url}_w${maxWidth}_h${maxHeight}_r$resolvedSampleSize"
    }
}

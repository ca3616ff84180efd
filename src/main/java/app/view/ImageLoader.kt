/*
 * Downloads images over HTTP, decodes them downsampled toward the screen width, and hands them to
 * callers on the main thread. load answers from BitmapMemoryCache when it can. Otherwise it
 * records the callback in pendingCallbacks, and only the first caller for a URL starts a request,
 * so concurrent loads of one URL share a download. DownloadCallback decodes the body, caches the
 * bitmap and calls deliver, which empties that URL's list and posts every waiting callback. The
 * OkHttp client, with its disk cache, and screenWidth are created lazily on the first load that
 * misses the memory cache.
 */
package app.view

import monitoring.NetworkCallTracker
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.Cache
import okhttp3.Callback
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object ImageLoader {

    private class DownloadCallback(private val url: String) : Callback {

        /**
         * Failure still calls deliver with null so waiters are answered and the URL's entry is
         * cleared; without that, later loads of the URL would only queue and never start a
         * request.
         */
        override fun onFailure(call: Call, e: IOException) {
            NetworkCallTracker.trackFailure(call, e)
            try {
                Log.e("ImageDownloader", "Failed to download image: $url", e)
                deliver(url, null)
            } finally {
                NetworkCallTracker.finishFailure()
            }
        }

        override fun onResponse(call: Call, response: Response) {
            NetworkCallTracker.trackResponse(call, response)
            try {
                // use closes the response whether decoding succeeds or throws; a null bitmap is
                // delivered but not cached, so the next load retries.
                val bitmap = response.use { decodeBody(it) }
                if (bitmap != null) {
                    BitmapMemoryCache.putBitmap(url, bitmap)
                }
                deliver(url, bitmap)
            } finally {
                NetworkCallTracker.finishResponse()
            }
        }

        /**
         * OutOfMemoryError is an Error, not an Exception, so it needs its own catch; both cases
         * end as a null bitmap.
         */
        private fun decodeBody(response: Response): Bitmap? {
            return try {
                response.body?.bytes()?.let { bytes ->
                    decodeBytes(bytes, screenWidth)
                }
            } catch (e: OutOfMemoryError) {
                Log.e("ImageDownloader", "OOM decoding image: $url")
                null
            } catch (e: Exception) {
                Log.e("ImageDownloader", "Failed to decode image: $url", e)
                null
            }
        }
    }

    /**
     * Set once when the client is first created; decodeBody reads it as the target width.
     */
    var screenWidth: Int = 0
        private set
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Maps each URL being downloaded to the callbacks waiting for it, guarded by its own lock
     * because load and the download callbacks both touch it.
     */
    private val pendingCallbacks = HashMap<String, MutableList<(Bitmap?) -> Unit>>()
    @Volatile
    private var client: OkHttpClient? = null

    private fun createClient(context: Context): OkHttpClient {
        val cacheDir = File(context.applicationContext.cacheDir, "enrm_image_cache")
        return OkHttpClient.Builder()
            .cache(Cache(cacheDir, 100 * 1024 * 1024L))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The volatile read skips the lock once the client exists, and the second check inside the
     * lock stops two first callers from each building a client.
     */
    private fun getClient(context: Context): OkHttpClient {
        client?.let { return it }
        synchronized(this) {
            client?.let { return it }
            return createClient(context).also {
                client = it
                screenWidth = context.applicationContext.resources.displayMetrics.widthPixels
            }
        }
    }

    private fun calculateSampleSize(imageWidth: Int, maxWidth: Int): Int {
        // Returns a power of two for inSampleSize. With maxWidth 1080, width 800 gives 1, 3000
        // gives 3000/1080 = 2, 5000 gives 4, and 4000 gives 3 rounded down to 2.
        return if (imageWidth >= 0 && imageWidth <= maxWidth) 1
        else Integer.highestOneBit(imageWidth / maxWidth)
    }

    private fun decodeBytes(bytes: ByteArray, maxWidth: Int): Bitmap? {
        // This first pass only reads dimensions without allocating pixels; a non-positive size
        // means the bytes did not decode as an image, so null is returned.
        val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, boundsOptions)
        if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) return null
        val options = BitmapFactory.Options().apply {
            inSampleSize = calculateSampleSize(boundsOptions.outWidth, maxWidth)
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    fun decodeFile(context: Context, path: String): Bitmap? {
        // Unlike decodeBytes, this measures against the given context's current display width
        // rather than screenWidth.
        val maxWidth = context.resources.displayMetrics.widthPixels
        val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, boundsOptions)
        if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) return null
        val options = BitmapFactory.Options().apply {
            inSampleSize = calculateSampleSize(boundsOptions.outWidth, maxWidth)
        }
        return BitmapFactory.decodeFile(path, options)
    }

    fun load(context: Context, url: String, callback: (Bitmap?) -> Unit) {
        // A cache hit calls back at once on the caller's thread, while downloaded results arrive
        // later through the main-thread handler.
        BitmapMemoryCache.getBitmap(url)?.let { callback(it); return }
        synchronized(pendingCallbacks) {
            pendingCallbacks[url]?.let { it.add(callback); return }
            pendingCallbacks[url] = mutableListOf(callback)
        }
        val request = Request.Builder().url(url).build()
        NetworkCallTracker.enqueue(getClient(context).newCall(request), DownloadCallback(url))
    }

    private fun deliver(url: String, bitmap: Bitmap?) {
        // Removing the list inside the lock makes each callback run once; a later load for the
        // same URL starts a fresh entry.
        val callbacks = synchronized(pendingCallbacks) { pendingCallbacks.remove(url) } ?: return
        mainHandler.post { callbacks.forEach { it(bitmap) } }
    }
}

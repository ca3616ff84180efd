/*
 * Serves a 40x20 PNG from a local HTTP server on a free port and loads it through ImageLoader. The
 * server counts requests, so the test can show one download serving three loads. `loadAndWait`
 * starts the loads, collects what each callback is handed, and waits until every caller has
 * answered. A second test points at a port that is no longer open and expects null.
 */
package app.view

import android.app.Application
import android.graphics.Bitmap
import com.sun.net.httpserver.HttpServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import org.robolectric.annotation.Config

/** Images are downloaded once, decoded, kept in memory and handed to the caller on the main thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageLoaderTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Starts [callers] loads of [url] at once and returns what each one was handed. */
    private fun loadAndWait(url: String, callers: Int = 1): List<Bitmap?> {
        // Callbacks append here in the order they run, and the list is returned once it holds one
        // result per caller.
        val results = mutableListOf<Bitmap?>()
        repeat(callers) { ImageLoader.load(context, url) { results += it } }
        ComposeScreen.await { results.size >= callers }
        return results
    }

    @Test
    fun downloadedImageIsDecodedAndServedFromMemoryAfterwards() {
        // Encodes a blank 40x20 RGB image as PNG bytes in memory, so the width and height asserted
        // later can only come from decoding the download.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val requests = AtomicInteger()
        // Port 0 lets the OS choose a free port, which is read back when building the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request bumps the counter before the PNG is written with its exact length, so the
        // count at the end is the number of real fetches.
        server.createContext("/") { exchange ->
            requests.incrementAndGet()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/avatar.png"
            // Two callers at once share one download.
            val (first, second) = loadAndWait(url, callers = 2)
            assertEquals(40, first!!.width)
            assertEquals(20, first.height)
            // assertSame, not equality: both concurrent callers received the very same Bitmap
            // object.
            assertSame(first, second)

            // A third load after the first two finish returns the same object again, and the
            // memory cache holds it under the URL.
            assertSame(first, loadAndWait(url).single())
            assertSame(first, BitmapMemoryCache.getBitmap(url))
            // One request in total: the two concurrent loads shared one download and the later
            // load used memory.
            assertEquals(1, requests.get())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun failedDownloadGivesNull() {
        // Binds a free loopback port and closes the socket at the end of `use`, so a connection to
        // that port is refused and the load is expected to hand back null.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertNull(loadAndWait("http://127.0.0.1:$closedPort/missing.png").single())
    }
}
